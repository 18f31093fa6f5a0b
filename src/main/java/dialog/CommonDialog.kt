/*
 * Shows a dialog that offers to open an app when its package is installed, or to install it
 * otherwise. The look comes from the layout and default resources, optionally overridden by a
 * DrawableBuilder. Dialog.show triggers onCreate once, then onStart. show first passes the
 * builder's tint and opacity to AdController.showAd when a tint is set. The dismiss listener calls
 * AdController.release under the same condition. Taps on the open and close buttons arrive in
 * onClick, which acts on the button's id and then dismisses.
 */
package dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import databinding.CommonDialogBinding
import themes.DialogThemes
import utils.ActivityUtils
import ui.helpers.setFullScreenLayout
import ui.helpers.setTrackedPressFeedback
import app.ui3.AdController
import common.ColorResolver
import common.SafeRunner

/**
 * CommonDialog
 *
 * Reusable themed dialog with optional title,message, icon, and dual CTA buttons.
 *
 * Responsibilities:
 * - Render UI via a generated view binding
 * - Apply DialogBuilder customization (colors, background, sizes, fonts)
 * - Dispatch user actions to DialogListener
 * - Support an optional dimmed backdrop behind the dialog
 *
 * Design notes:
 * - The backdrop is optional and safely applied
 * - Dismiss removes the backdrop if one was applied
 */
open class CommonDialog(
    private val activity: Activity,
    private val config: DialogBuilder?,
    @StringRes private val titleRes: Int?,
    @StringRes private val messageRes: Int,
    @StringRes private val leftTextRes: Int,
    @StringRes private val rightTextRes: Int
) : Dialog(activity, DialogThemes.dialog) {

    /**
     * Holds the binding inflated in setupViews; it stays null until onCreate has run.
     */
    private var binding: CommonDialogBinding? = null
    /**
     * The button handlers read this at tap time, so setListener may be called at any point before
     * a tap; with no listener set, taps only dismiss.
     */
    private var listener: DialogListener? = null

    /**
     * Registers listener for dialog actions.
     */
    fun setListener(dialogListener: DialogListener) {
        listener = dialogListener
    }

    /**
     * Inflates and configures view, bindings, and styling.
     */
    private fun setupViews() {
        val inflater = LayoutInflater.from(context)
        val dataBinding = CommonDialogBinding.inflate(inflater)
        binding = dataBinding
        setContentView(dataBinding.root)

        // Calls AdController.release only when a dim colour is configured, the same condition
        // under which show called AdController.showAd. Dialog keeps a single dismiss listener, so
        // a later setOnDismissListener from a caller replaces this one.
        setOnDismissListener {
            config?.getDimColor()?.let {
                AdController.release(activity)
            }
        }

        dataBinding.leftButton.setTrackedPressFeedback (
            "common_dialog_left_button_click"
        ) {
            // The listener runs before dismiss, while the dialog is still showing; dismiss then
            // fires the dismiss listener above.
            listener?.onLeftClicked()
            dismiss()
        }

        dataBinding.rightButton.setTrackedPressFeedback(
            "common_dialog_right_button_click"
        ) {
            listener?.onRightClicked()
            dismiss()
        }

        dataBinding.closeButton.setTrackedPressFeedback(
            "common_dialog_close_click"
        ) {
            listener?.onCloseClicked()
            dismiss()
        }

        // Without a title, the title view is removed and the icon view is made INVISIBLE, keeping
        // its space; the config block below makes the icon VISIBLE again when getImageRes is
        // non-null.
        titleRes?.let {
            dataBinding.titleText.visibility = View.VISIBLE
            dataBinding.titleText.text = activity.getString(it)
        } ?: run {
            dataBinding.titleText.visibility = View.GONE
            dataBinding.iconView.visibility = View.INVISIBLE
        }

        dataBinding.messageText.text = activity.getString(messageRes)
        dataBinding.leftButton.text = activity.getString(leftTextRes)
        dataBinding.rightButton.text = activity.getString(rightTextRes)

        // Runs after the defaults above, so any value set here overrides them; null getters and
        // zero sizes keep the layout's own values.
        config?.apply {

            getTopBackground()?.let {
                dataBinding.topView.background = it
            }

            getBottomBackground()?.let {
                dataBinding.bottomView.background = it
            }

            // The view is hidden after its background is set, so a custom bottom background is not
            // seen while the divider is off.
            if (!isDividerVisible()) {
                dataBinding.bottomView.visibility = View.GONE
            }

            // The colour getters return values that ColorResolver has already resolved from the
            // colour resource ids stored in DialogBuilder.
            getTitleColor()?.let {
                dataBinding.titleText.setTextColor(it)
            }

            getMessageColor()?.let {
                dataBinding.messageText.setTextColor(it)
            }

            getLeftBackground()?.let {
                dataBinding.leftButton.background = it
            }

            getRightBackground()?.let {
                dataBinding.rightButton.background = it
            }

            getLeftTextColor()?.let {
                dataBinding.leftButton.setTextColor(it)
            }

            getRightTextColor()?.let {
                dataBinding.rightButton.setTextColor(it)
            }

            getIconRes()?.let {
                dataBinding.closeButton.setImageResource(it)
            }

            dataBinding.closeButton.visibility =
                if (isIconVisible()) View.VISIBLE else View.GONE

            getImageRes()?.let {
                dataBinding.iconView.visibility = View.VISIBLE
                dataBinding.iconView.setImageResource(it)
            }

            // A size of 0 is DialogBuilder's default and means unset; a size of 18, for example,
            // becomes 18f, which TextView.textSize reads as scaled pixels.
            if (getTitleTextSize() > 0) {
                dataBinding.titleText.textSize = getTitleTextSize().toFloat()
            }

            if (getMessageTextSize() > 0) {
                dataBinding.messageText.textSize = getMessageTextSize().toFloat()
            }

            // A font id of 0 means no font; a positive id is loaded synchronously through
            // ResourcesCompat.getFont.
            if (getTitleFont() > 0) {
                dataBinding.titleText.typeface =
                    ResourcesCompat.getFont(activity, getTitleFont())
            }

            if (getMessageFont() > 0) {
                dataBinding.messageText.typeface =
                    ResourcesCompat.getFont(activity, getMessageFont())
            }
        }

    }

    /**
     * Prepares dialog before display.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dialog runs onCreate on the first show, so setupViews runs once per instance, after show
        // has already passed the dim colour on.
        setupViews()
    }

    /**
     * Configures window styling and background.
     */
    override fun onStart() {
        super.onStart()
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.CENTER)
        }
        window?.setFullScreenLayout()
        config?.apply {
            // When getBackground and getBackgroundColor are both non-null, the colour drawable is
            // set last and wins.
            getBackground()?.let {
                window?.setBackgroundDrawable(it)
            }
            getBackgroundColor()?.let {
                window?.setBackgroundDrawable (
                    ColorResolver.resolveDrawable(activity, it)
                )
            }
        }
    }

    /**
     * Applies the optional backdrop before displaying dialog content.
     */
    override fun show() {
        // The dim step is the tryBlock and the display is the finallyBlock; super.show() runs only
        // when ActivityUtils.isInvalid reports the activity as valid.
        SafeRunner.run(
            tryBlock = {
                val dimColor = config?.getDimColor()
                if (config != null && dimColor != null) {
                    AdController.showAd(activity, dimColor, config.getDimAlpha())
                }
            },
            finallyBlock = {
                if (!ActivityUtils.isInvalid(activity)) {
                    super.show()
                }
            }
        )
    }
}
