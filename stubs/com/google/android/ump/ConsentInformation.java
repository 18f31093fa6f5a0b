// Stand-in for the User Messaging Platform consent state (outside SDK, not served). Consent is
// "not required" in this region: the update succeeds on the main thread and ads may be requested.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    public static final int CONSENT_STATUS_UNKNOWN = 0;
    public static final int CONSENT_STATUS_NOT_REQUIRED = 1;
    public static final int CONSENT_STATUS_REQUIRED = 2;
    public static final int CONSENT_STATUS_OBTAINED = 3;

    public enum PrivacyOptionsRequirementStatus { UNKNOWN, NOT_REQUIRED, REQUIRED }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    private int status = CONSENT_STATUS_UNKNOWN;

    ConsentInformation() {}

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener success,
                                         OnConsentInfoUpdateFailureListener failure) {
        // Parameters and the failure listener are ignored and the status always becomes not
        // required, whereas the real SDK asks its server and may report that consent is required,
        // or fail.
        new Handler(Looper.getMainLooper()).post(() -> {
            status = CONSENT_STATUS_NOT_REQUIRED;
            success.onConsentInfoUpdateSuccess();
        });
    }

    public int getConsentStatus() { return status; }

    public boolean canRequestAds() {
        return status == CONSENT_STATUS_NOT_REQUIRED || status == CONSENT_STATUS_OBTAINED;
    }

    public boolean isConsentFormAvailable() { return false; }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return status == CONSENT_STATUS_UNKNOWN ? PrivacyOptionsRequirementStatus.UNKNOWN
                : PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }
}
