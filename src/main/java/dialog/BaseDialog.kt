package dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.ui3.AdController
import common.SafeRunner
import themes.DialogThemes
import utils.ActivityUtils

/**
 * BaseDialog
 *
 * Full-screen dialog base class with integrated ad lifecycle handling.
 *
 * Responsibilities:
 * - Manages window layout and system bar styling
 * - Releases ad resources on dismiss
 * - Prepares the ad controller before displaying dialog content safely
 */
abstract class BaseDialog(
    private val activity: Activity
) : Dialog(activity, DialogThemes.dialog) {

    /**
     * Releases ad resources when dialog is dismissed.
     */
    override fun dismiss() {
        AdController.release(activity)
        super.dismiss()
    }

    /**
     * Configures window appearance (full-screen, hidden system bars, background).
     */
    override fun onStart() {
        super.onStart()
        setCancelable(true)
        window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.CENTER)
            WindowCompat.setDecorFitsSystemWindows(this, false)
            WindowInsetsControllerCompat(this, decorView).apply {
                hide(WindowInsetsCompat.Type.systemBars())
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT
        }
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Prepares the ad controller, then presents dialog unless the activity is no longer valid.
     */
    override fun show() {
        SafeRunner.run(
            tryBlock = { AdController.prepare(activity) },
            finallyBlock = {
                if (!ActivityUtils.isInvalid(activity)) {
                    super.show()
                }
            }
        )
    }
}
