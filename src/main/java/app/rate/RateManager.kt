/*
 * Drives the rating flow from request to result. The constructors bind an activity and an optional
 * listener, create a RatingDialog with this manager as its RateListener, and read the enable flag,
 * minimum rating, application and prefs once. showRateDialog calls AdController.loadAd and then
 * decides in updateVisibility whether the dialog appears. The RatingDialog reports star changes to
 * onRated and button taps to onSubmit or onNotNow. A rating at or above the minimum leads to a
 * RateStoreDialog, which registers lifecycleCallbacks when the user goes to the store, so the
 * listener hears the result on the next activity resume.
 */
package app.rate

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import com.willy.ratingbar.BaseRatingBar
import app.ui3.AdController
import util.LogTracker
import common.SafeRunner
import ratelisteners.RateListener
import rating.RatingDialogListener
import rating.RateConfig
import ratemodule.RateStrings
import ratestorage.RatePrefs
import app.remoteconfig.RemoteConfigHelper
import utils.ActivityUtils

/** The listener hears the result as onRatingDone(showRateStore, isDone, ratingValue). */
private fun RatingDialogListener.onRatingResult(showRateStore: Boolean, isDone: Boolean, ratingValue: Int) =
    onRatingDone(showRateStore, isDone, ratingValue)

class RateManager : RateListener {

    private val TAG = "MYM_RateDialog"
    // Threshold for rating in submitRating and onActivityResumed. It is read once in init.
    private var minRating: Int = 0
    private var activity: Activity? = null
    private var listener: RatingDialogListener? = null
    private var rateEnabled: Boolean = false
    private var dialog: RatingDialog? = null
    private var application: Application? = null
    // Last value passed to onRated. It starts at 0f, so a submit with no star change compares 0
    // against minRating.
    private var rating: Float = 0f
    // Set by updateVisibility before the dialog shows. isDialogEnabled and saveDismissed both
    // branch on it, so it chooses which pair of prefs gates the dialog and records dismissal.
    private var fromRemote: Boolean = false
    private var prefs: RatePrefs? = null

    // RateStoreDialog registers this only after its yes button is tapped, so the resume handled
    // here is the first one after leaving for the store.
    private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            if (rating >= minRating) {
                listener?.let {
                    // The prefs are checked again here. If they still allow rating, the listener
                    // gets showRateStore=true and the dismissal is stored for the current source
                    // (remote or local).
                    if (isDialogEnabled()) {
                        listener?.onRatingResult(
                            showRateStore = true,
                            isDone = false,
                            ratingValue = rating.toInt()
                        )
                        saveDismissed(true)
                    } else {
                        listener?.onRatingResult(
                            showRateStore = false,
                            isDone = false,
                            ratingValue = rating.toInt()
                        )
                    }
                } ?: Log.d(
                    TAG, "onActivityResumed: if you pass listener as null, you can't use some functions properly"
                )

                // Unregistering inside the threshold branch makes the result arrive once per store
                // visit.
                application?.unregisterActivityLifecycleCallbacks(this)
            }
        }

        // Unused lifecycle methods
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    constructor(activity: Activity, ratingDialogListener: RatingDialogListener?) {
        init(activity, ratingDialogListener)
    }

    // With a null listener, every listener call is skipped, and only onActivityResumed and onRated
    // log that.
    constructor(activity: Activity) {
        init(activity, null)
    }

    private fun init(
        activity: Activity,
        ratingDialogListener: RatingDialogListener?,
    ) {
        this.activity = activity
        this.listener = ratingDialogListener
        // The dialog gets this manager as its RateListener, so its star and button events come
        // back to onRated, onSubmit and onNotNow.
        this.dialog = RatingDialog(activity, this)
        // Stored once, so later changes to the remote value do not reach this instance.
        this.rateEnabled = RemoteConfigHelper.getInstance().getBoolean("rate_enable")
        this.minRating = RateConfig.getRemoteMinRating()
        this.application = RateConfig.getInstance()?.application
        this.prefs = RatePrefs.from(activity.baseContext)
    }

    // Region: Dialog visibility logic
    private fun isDialogEnabled(): Boolean {
        // Example: rateEnabled true, fromRemote false and isLocalRatingAllowed true give true. A
        // null prefs makes the comparison false, so the dialog counts as disabled.
        val allowShow = if (fromRemote) {
            prefs?.isRemoteRatingAllowed() == true
        } else {
            prefs?.isLocalRatingAllowed() == true
        }
        return rateEnabled && allowShow
    }

    private fun submitRating() {
        activity?.baseContext?.let {
            // The event name holds the float's text, for example "rated_rating=4.0".
            LogTracker.track(
                it,
                "rated_rating=$rating",
                null
            )
        }
        // Example with minRating 4: a rating of 4.0 takes this branch, while 3.5 goes to the else
        // branch, which records dismissal and shows the thank-you toast.
        if (rating >= minRating) {
            if (isDialogEnabled()) {
                val storeDialog = activity?.let { activity ->
                    RateStoreDialog(activity, rating)
                }
                // The RatingDialog stays open under the store dialog. The store dialog dismisses
                // it only when yes is tapped.
                storeDialog?.showWithCallbacks(application, dialog, lifecycleCallbacks)
            } else {
                listener?.onRatingResult(
                    showRateStore = false,
                    isDone = false,
                    ratingValue = rating.toInt()
                )
                dialog?.dismiss()
            }
        } else {
            // A low rating records dismissal before the listener is told, so both happen even
            // though no store dialog appears.
            saveDismissed(true)
            listener?.onRatingResult(
                showRateStore = false,
                isDone = false,
                ratingValue = rating.toInt()
            )
            showToast()
            dialog?.dismiss()
        }
    }

    fun showRateDialog(fromRemote: Boolean) {
        // updateVisibility is passed as the finallyBlock, separate from the ad-loading block.
        SafeRunner.execute(
            risky = {
                val config = RateConfig.getInstance()
                activity?.let { act ->
                    config?.dimColor?.let {
                        AdController.loadAd(
                            act,
                            it,
                            config.dimAlpha
                        )
                    }
                }
            },
            finallyBlock = { updateVisibility(fromRemote) }
        )
    }

    private fun updateVisibility(fromRemote: Boolean) {
        // When ActivityUtils.isDestroyed reports true, nothing is shown and no listener call is
        // made.
        if (ActivityUtils.isDestroyed(activity)) return

        // This must be stored before isDialogEnabled runs below, because isDialogEnabled reads it.
        this.fromRemote = fromRemote

        when {
            // A remote request needs only rateEnabled. A local one also needs
            // isLocalRatingAllowed.
            fromRemote && rateEnabled -> dialog?.show()
            isDialogEnabled() -> dialog?.show()
            else -> {
                // Dismissing a visible dialog fires its dismiss listener, which calls
                // AdController.showAd when dimColor is set. The direct showAd call covers only the
                // case where no dialog is showing.
                if (dialog?.isShowing == true) dialog?.dismiss()
                else RateConfig.getInstance()?.let { config -> config.dimColor?.let {
                    activity?.let { activity -> AdController.showAd(activity) }
                    }
                }
                // A ratingValue of -1 tells the listener that the dialog was not shown for rating.
                listener?.onRatingResult(showRateStore = false, isDone = false, ratingValue = -1)
            }
        }
    }

    private fun saveDismissed(value: Boolean) {
        if (fromRemote) prefs?.setRemoteDismissed(value)
        else prefs?.setLocalDismissed(value)
    }

    // Region: UI helpers
    private fun showToast() {
        Toast.makeText(
            activity?.applicationContext,
            activity?.applicationContext?.resources?.getString(RateStrings.thanksToast),
            Toast.LENGTH_SHORT
        ).show()
    }

    // Region: RateListener implementation
    override fun onNotNow() {
        // isDone=true with ratingValue 0 separates "not now" from the rating results, which all
        // send isDone=false.
        listener?.onRatingResult(showRateStore = false, isDone = true, ratingValue = 0)
        dialog?.dismiss()
    }

    override fun onSubmit() = submitRating()

    override fun onRated(baseRatingBar: BaseRatingBar?, ratingValue: Float, fromUser: Boolean, yesView: View?) {
        listener?: Log.d(
            TAG, "if you pass listener as null, you can't use some functions properly")
        // Only the value is stored here. The threshold decision waits for onSubmit.
        this.rating = ratingValue
        Log.d(TAG, "onRated: $ratingValue")
    }
}
