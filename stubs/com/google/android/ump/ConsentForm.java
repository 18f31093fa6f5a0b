// Stand-in for the User Messaging Platform consent form callbacks (outside SDK, not served).
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
