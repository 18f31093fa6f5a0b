/*
 * Shows a dialog that offers to open an app when its package is installed, or to install it
 * otherwise. The look comes from the layout and default resources, optionally overridden by a
 * DrawableBuilder. Dialog.show triggers onCreate once, then onStart. show first passes the
 * builder's tint and opacity to AdController.showAd when a tint is set. The dismiss listener calls
 * AdController.release under the same condition. Taps on the open and close buttons arrive in
 * onClick, which acts on the button's id and then dismisses.
 */
package dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import ads.DefaultImages
import ads.DrawableIds
import ads.LayoutIds
import ads.StringIds
import ads.ViewIds
import app.tutorial.DrawableBuilder
import themes.DialogThemes
import utils.ActivityUtils
import ui.helpers.setFullScreenLayout
import ui.helpers.setPressFeedback
import ui.helpers.setTrackedPressFeedback
import app.ui3.AdController
import common.BackgroundFactory
import common.ColorResolver
import common.SafeRunner

/**
 * OpenAppDialog
 *
 * Dialog for prompting opening or installing an app.
 *
 * Responsibilities:
 * - Detect whether target app is installed
 * - Display install/open CTA
 * - Launch app, or open the given URL or the store page
 * - Handle close action
 * - Optionally dim the screen behind it
 *
 * Design notes:
 * - The screen is dimmed only if configured
 * - The dimming is removed on dismiss
 */
open class OpenAppDialog(
    private val activity: Activity,
    private val packageName: String,
    private val options: DrawableBuilder?,
    private val storeUrl: String?
) : Dialog(activity, DialogThemes.dialog), View.OnClickListener {

    /**
     * Starts as true. onCreate sets it to choose the title and icon, and each open tap sets it
     * again, so the action follows the install state at tap time, not at creation.
     */
    private var installed = true

    /**
     * Checks installation state of target package.
     */
    private fun isAppInstalled(packageName: String): Boolean {
        val pm = activity.packageManager
        // getPackageInfo throws NameNotFoundException for a package that is not found, which is
        // reported as not installed; flags of 0 request no extra details.
        return try {
            pm.getPackageInfo(packageName, 0)
            true
        } catch (_: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Handles open/install and close actions.
     */
    override fun onClick(v: View) {
        when (v.id) {
            ViewIds.openButton -> {
                // The state is checked again here, so an app installed while the dialog was open
                // is launched instead of sent to the store.
                installed = isAppInstalled(packageName)
                if (installed) {
                    val launchIntent = activity.packageManager
                        .getLaunchIntentForPackage(packageName)
                    // getLaunchIntentForPackage returns null for a package with no launchable
                    // activity; then nothing starts, but the dialog still dismisses.
                    launchIntent?.let { activity.startActivity(it) }
                } else {
                    // A non-null storeUrl takes priority; only when it is null does openStore
                    // receive the package name.
                    storeUrl?.let {
                        ActivityUtils.openUrl(activity, it)
                    } ?: run {
                        ActivityUtils.openStore(activity, packageName)
                    }
                }
                dismiss()
            }
            ViewIds.closeButton -> dismiss()
        }
    }

    /**
     * Configures layout and UI state.
     */
    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before any content is set, so this call must stay
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(LayoutIds.openAppDialog)
        installed = isAppInstalled(packageName)

        // Calls AdController.release only when a tint is configured, the same condition under
        // which show called AdController.showAd.
        setOnDismissListener {
            options?.getTint()?.let {
                AdController.release(activity)
            }
        }

        val installedImage = DefaultImages.installedImage
        val notInstalledImage = DefaultImages.notInstalledImage
        val titleRes = if (installed) StringIds.openText else StringIds.installText
        val openButton = findViewById<TextView>(ViewIds.openButton)
        val title = findViewById<TextView>(ViewIds.titleText)
        title.setText(titleRes)
        // A default image id of 0 means none; both ids must be positive, otherwise the layout's
        // own icon stays.
        if (installedImage > 0 && notInstalledImage > 0) {
            val appIcon = findViewById<ImageView>(ViewIds.appIcon)
            appIcon.setImageResource (
                if (installed) installedImage else notInstalledImage
            )
        }

        val close = findViewById<View>(ViewIds.closeButton)
        // Both buttons receive this dialog as the third argument, which is how their taps reach
        // onClick.
        close.setTrackedPressFeedback(
            "open_app_cancel_click",
            null,
            this
        )

        openButton.setTrackedPressFeedback(
            "open_app_yes_click",
            null,
            this
        )

        val radius = 100.0f
        val gradient = BackgroundFactory.gradient(
            activity,
            radius,GradientDrawable.Orientation.TR_BL,
            DrawableIds.openButtonBackground
        )

        // The gradient is the default background; a non-null getBackground below replaces it.
        openButton.background = gradient
        options?.let {
            // When both resolved ids below are positive, the setImageResource call there replaces
            // this drawable.
            if (it.getIcon() != null) {
                val appIcon = findViewById<ImageView>(ViewIds.appIcon)
                appIcon.setImageDrawable(it.getIcon())
            }
            if (it.getStartIcon() != null) {
                val closeIcon = findViewById<ImageView>(ViewIds.closeButton)
                closeIcon.setImageDrawable(it.getStartIcon())
            }
            if (it.getStartColor() != null) {
                val appName = findViewById<TextView>(ViewIds.titleText)
                // The value goes straight to setTextColor as a colour int.
                appName.setTextColor(it.getStartColor()!!)
            }

            if (options.getBackground() != null) {
                openButton.background = it.getBackground()
            }

            if (options.getEndColor() != null) {
                openButton.setTextColor(it.getEndColor()!!)
            }

            // Each builder value wins over its default. For example, with getTertiaryColor null
            // and installedImage 0, installedIcon is 0, so this block is skipped and the icon
            // chosen earlier stays.
            val installedIcon = it.getTertiaryColor() ?: installedImage
            val notInstalledIcon = it.getSecondaryColor() ?: notInstalledImage
            if (installedIcon > 0 && notInstalledIcon > 0) {
                val appIcon = findViewById<ImageView>(ViewIds.appIcon)
                appIcon.setImageResource (
                    if (installed) installedIcon else notInstalledIcon
                )
            }
        }

    }

    /**
     * Configures window background; with a dimmed backdrop configured, a tap on the root view dismisses.
     */
    override fun onStart() {
        super.onStart()
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        window?.setFullScreenLayout()

        options?.apply {

            // With a tint set, a tap anywhere on the root view dismisses the dialog.
            if (getTint() != null) {
                window?.decorView?.rootView?.setPressFeedback {
                    dismiss()
                }
            }

            // The transparent background set above is the fallback. When getDrawable and getColor
            // are both non-null, the colour drawable is set last and wins.
            getDrawable()?.let {
                window?.setBackgroundDrawable(it)
            }

            getColor()?.let {
                window?.setBackgroundDrawable (
                    ColorResolver.resolveDrawable(activity, it)
                )
            }
        }
    }

    /**
     * Dims the screen behind, if configured, before showing the dialog.
     */
    override fun show() {
        // The tint step is the tryBlock and the display is the finallyBlock; super.show() runs
        // only when ActivityUtils.isInvalid reports the activity as valid.
        SafeRunner.run(
            tryBlock = {
                val tint = options?.getTint()
                if (options != null && tint != null) {
                    AdController.showAd(
                        activity,
                        tint,
                        options.getOpacity()
                    )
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
