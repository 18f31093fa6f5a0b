/*
 * Gives the paywall bindings two shared string resource ids.
 */
package common;

import com.renviren.android.satellitetracker.app.R;

/** Strings the paywall bindings share (app/paywall/databinding). */
public final class CommonStrings {
    /**
     * Public and non-final, so any caller can reassign it.
     */
    public static int trialDisabled = R.string.paywall_trial_disabled;
    public static int periodUnit = R.string.paywall_period_week;

    private CommonStrings() {
    }
}
