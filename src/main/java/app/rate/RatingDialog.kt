/*
 * Star-rating dialog. onCreate inflates the layout when RateConfig exists, binds views, applies
 * the config and sets a dismiss listener that calls AdController.showAd when dimColor is set. Each
 * star change updates the emoji image and the yes button's text and alpha, then forwards the
 * rating to the RateListener through onRated. Button taps forward to onSubmit or onNotNow. The
 * rating bar plays a scale-in animation, and onAnimationEnd chains a scale-out animation after it.
 */
package app.rate

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.willy.ratingbar.ScaleRatingBar
import com.willy.ratingbar.BaseRatingBar
import app.ui3.AdController
import common.BackgroundFactory
import common.DimensionResolver
import common.DrawableResolver
import ratelisteners.RateListener
import ratemodule.RateAnims
import ratemodule.RateColors
import rating.RateConfig
import ratemodule.RateDimens
import ratemodule.RateIds
import ratemodule.RateLayouts
import ratemodule.RateStrings
import ratestorage.EmojiResources
import themes.DialogThemes
import ui.helpers.setFullScreenLayout
import ui.helpers.setTrackedPressFeedback

class RatingDialog(
    private val activity: Activity,
    private val ratingDialogListener: RateListener?
) : AlertDialog(activity, DialogThemes.rating), BaseRatingBar.OnRatingChangeListener, Animation.AnimationListener {

    private var yesView: TextView? = null
    private var noView: TextView? = null
    private var closeView: ImageView? = null
    private var imageView: ImageView? = null
    private var titleView: TextView? = null
    private var ratingBar: ScaleRatingBar? = null
    private var container: View? = null
    /**
     * This array is indexed by rating.toInt() on each star change and by 5 for the first image.
     * The config can replace it in applyConfig.
     */
    private var imageResources: IntArray = EmojiResources.getImages()
    /**
     * A nonzero value pins the image, so star changes no longer swap it.
     */
    private var selectedImageRes: Int = 0

    private fun bindViews() {
        imageView = findViewById(RateIds.image)
        titleView = findViewById(RateIds.title)
        ratingBar = findViewById(RateIds.ratingBar)
        yesView = findViewById(RateIds.yes)
        noView = findViewById(RateIds.no)
        closeView = findViewById(RateIds.close)
        container = findViewById(RateIds.container)

        // The no button only reports "not now" and leaves dismissal to the listener. The close
        // button below also dismisses the dialog itself.
        noView?.setTrackedPressFeedback("rate_no_click", listener = { handleNoClick(it) })
        closeView?.setTrackedPressFeedback("rate_close_click", listener = { handleCloseClick(it) })
        yesView?.setTrackedPressFeedback("rate_yes_click", listener = { handleYesClick(it) })

        ratingBar?.setOnRatingChangeListener(this)
    }

    private fun handleNoClick(view: View) {
        ratingDialogListener?.onNotNow()
    }

    private fun handleCloseClick(view: View) {
        ratingDialogListener?.onNotNow()
        dismiss()
    }

    private fun handleYesClick(view: View) {
        ratingDialogListener?.onSubmit()
    }

    /**
     * This runs on every dismiss, whichever button or caller caused it.
     */
    private fun handleDismiss(dialog: DialogInterface) {
        val config = RateConfig.getInstance()
        if (config?.dimColor != null) {
            AdController.showAd(activity)
        }
    }

    @SuppressLint("RestrictedApi")
    private fun applyConfig() {
        // Without a config the dialog logs and closes itself before any styling.
        val config = RateConfig.getInstance() ?: run {
            Log.e("MYM", "init Rate module in Application class")
            dismiss()
            return
        }

        // Animate rating bar
        val zoomIn = AnimationUtils.loadAnimation(context, RateAnims.scaleIn)
        // With this dialog as the animation listener, onAnimationEnd starts the scale-out after
        // the scale-in.
        zoomIn.setAnimationListener(this)
        ratingBar?.startAnimation(zoomIn)

        if (config.titleRes != 0)
            titleView?.setText(config.titleRes)

        if (config.containerRes != 0)
            container?.setBackgroundResource(config.containerRes)

        if (config.emptyStarRes != 0)
            ratingBar?.setEmptyDrawableRes(config.emptyStarRes)

        if (config.filledStarRes != 0)
            ratingBar?.setFilledDrawableRes(config.filledStarRes)

        if (config.imageResources != null)
            imageResources = config.imageResources!!

        if (config.backgroundDrawable == null) {
            // The buttonRadius dimension is used only if no drawable is stored yet, for example
            // from RateStoreDialog. The result is saved in the shared config for later dialogs.
            config.backgroundDrawable = BackgroundFactory.createGradient(
                context, DimensionResolver.resolve(context, RateDimens.buttonRadius),
                RateColors.gradientStart,
                RateColors.gradientEnd
            )
        }

        if (config.backgroundDrawable != null)
            yesView?.background = config.backgroundDrawable

        if (config.backgroundRes != 0)
            // Applied after the drawable, a nonzero backgroundRes wins.
            yesView?.setBackgroundResource(config.backgroundRes)

        if (config.yesTextColor != 0)
            yesView?.setTextColor(
                ContextCompat.getColor(
                    context,
                    config.yesTextColor
                )
            )

        if (config.buttonDrawable != null)
            noView?.background = config.buttonDrawable

        if (config.buttonRes != 0)
            noView?.setBackgroundResource(config.buttonRes)

        if (config.noTextColor != 0)
            noView?.setTextColor(ContextCompat.getColor(context, config.noTextColor))

        // Title text color
        if (config.titleTextColor != 0)
            titleView?.setTextColor(ContextCompat.getColor(context, config.titleTextColor))

        // A configured image is shown and kept fixed. Otherwise imageResources[5] is shown first
        // and is replaced on star changes.
        if (config.selectedImageRes != 0) {
            selectedImageRes = config.selectedImageRes
            imageView?.setImageResource(config.selectedImageRes)
        }

        if (config.selectedImageRes == 0)
            imageView?.setImageResource(imageResources[5])
    }

    override fun onRatingChange(ratingBar: BaseRatingBar, rating: Float, fromUser: Boolean) {
        // The integer part picks the image, so 3.7 shows imageResources[3].
        val ratingIndex = rating.toInt()

        // Example with minRating 4: a user choice of 4 gives rateGood at alpha 1.0, a choice of 3
        // gives rateNeutral at 0.5, and any programmatic change gives rateNeutral at 0.5.
        val textRes =
            if (!fromUser || (rating < RateConfig.getRemoteMinRating())) RateStrings.rateNeutral else RateStrings.rateGood
        val configTextAlpha =
            if (fromUser && (rating >= RateConfig.getRemoteMinRating())) 1.0f else 0.5f

        if (selectedImageRes == 0)
            imageView?.setImageResource(imageResources[ratingIndex])

        Log.i(
            "ADM_rate", "rate from remote ->" +
                    RateConfig.getRemoteMinRating()
        )

        yesView?.setText(textRes)
        yesView?.alpha = configTextAlpha
        // The rating is forwarded after the button is updated. RateManager only stores it until
        // submit.
        ratingDialogListener?.onRated(ratingBar, rating, fromUser, yesView)
    }

    override fun onAnimationEnd(animation: Animation?) {
        val zoomOut = AnimationUtils.loadAnimation(context, RateAnims.scaleOut)
        ratingBar?.startAnimation(zoomOut)
    }

    override fun onAnimationRepeat(animation: Animation?) {}
    override fun onAnimationStart(animation: Animation?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a config no layout is set, and applyConfig then dismisses the dialog.
        setContentLayout()
        bindViews()
        applyConfig()
        setOnDismissListener { dialog -> handleDismiss(dialog) }
    }

    override fun onStart() {
        super.onStart()
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setFullScreenLayout()

            // Without a config the return leaves onStart, so only the transparent background
            // applies.
            val config = RateConfig.getInstance() ?: return

            config.gradientColor?.let { color ->
                it.setBackgroundDrawable(BackgroundFactory.create(activity, color))
            }

            // This is applied after gradientColor, so when both are set the solid color is the
            // final background.
            config.solidColor?.let { color ->
                it.setBackgroundDrawable(DrawableResolver.resolveDrawable(activity, color))
            }
        }
    }

    private fun setContentLayout() {
        if (RateConfig.getInstance() == null) return
        setContentView(RateLayouts.rating)
    }
}
