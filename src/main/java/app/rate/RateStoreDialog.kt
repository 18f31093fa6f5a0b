/*
 * Second dialog, shown after a submitted rating meets the minimum. It shows the rating on a
 * ScaleRatingBar and offers yes, no and close buttons. showWithCallbacks shows the dialog and
 * keeps the application, the RatingDialog and the lifecycle callbacks. onClick uses them only for
 * the yes button: it opens the store, registers the callbacks and dismisses the RatingDialog.
 * onCreate styles the buttons from the shared RateConfig.
 */
package app.rate

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.willy.ratingbar.ScaleRatingBar
import common.BackgroundFactory
import ratemodule.RateColors
import rating.RateConfig
import ratemodule.RateIds
import ratemodule.RateLayouts
import themes.DialogThemes
import ui.helpers.setFullScreenLayout
import ui.helpers.setTrackedPressFeedback
import utils.ActivityUtils

class RateStoreDialog(private val activity: Activity, private val rating: Float) : Dialog(activity, DialogThemes.rating), View.OnClickListener {

    private var yesView: TextView? = null
    private var noView: TextView? = null
    private var closeView: ImageView? = null
    private var dialog: RatingDialog? = null
    private var application: Application? = null
    private var lifecycleCallbacks: Application.ActivityLifecycleCallbacks? = null

    /**
     * Every button routes here. Only the yes id opens the store, registers the callbacks and
     * closes the rating dialog, while no and close just close this dialog.
     */
    override fun onClick(view: View) {
        if (view.id == RateIds.yes) {
            ActivityUtils.openStore(context, context.packageName)
            // Registration happens on the tap, before the activity pauses for the store, so the
            // resume on return reaches RateManager.
            application?.registerActivityLifecycleCallbacks(lifecycleCallbacks)
            dialog?.dismiss()
        }
        dismiss()
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(RateLayouts.store)

        val ratingView = findViewById<ScaleRatingBar>(RateIds.ratingBar)
        yesView = findViewById(RateIds.yes)
        noView = findViewById(RateIds.no)
        closeView = findViewById(RateIds.close)

        // The bar is preset to the submitted rating.
        ratingView?.rating = rating

        yesView?.setTrackedPressFeedback("popup_rate_go_to_store_yes_click", listener = this)
        noView?.setTrackedPressFeedback("popup_rate_go_to_store_no_click", listener = this)
        closeView?.setTrackedPressFeedback("popup_rate_go_to_store_close_click", listener = this)

        val config = RateConfig.getInstance()

        // Create the default background when none is configured
        if (config?.backgroundDrawable == null && config != null) {
            // The gradient with radius 100f is written back into the shared config. Because
            // RatingDialog builds its own gradient only when this is null, it will reuse this one
            // afterwards.
            config.backgroundDrawable =
                BackgroundFactory.createGradient(context, 100.0f, RateColors.gradientStart, RateColors.gradientEnd)
        }

        if (config?.backgroundDrawable != null) {
            yesView?.background = config.backgroundDrawable
        }

        // Optionally apply background resource
        if (config != null && config.backgroundRes != 0) {
            // This runs after the drawable above, so a nonzero backgroundRes replaces it on the
            // yes button.
            yesView?.setBackgroundResource(config.backgroundRes)
        }

        // Apply button drawable
        if (config?.buttonDrawable != null) {
            noView?.background = config.buttonDrawable
        }

        if (config != null && config.buttonRes != 0) {
            // In the same way, a nonzero buttonRes replaces buttonDrawable on the no button.
            noView?.setBackgroundResource(config.buttonRes)
        }
    }

    override fun onStart() {
        super.onStart()
        window?.let {
            // The transparent window background leaves only the layout visible.
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setFullScreenLayout()
        }
    }

    fun showWithCallbacks(
        app: Application?,
        ratingDialog: RatingDialog?,
        callback: Application.ActivityLifecycleCallbacks?
    ) {
        // The fields are set after show(). onCreate does not read them, and onClick can only run
        // after this call returns.
        super.show()
        this.application = app
        this.dialog = ratingDialog
        this.lifecycleCallbacks = callback
    }
}
