// Stand-in for the User Messaging Platform request parameters (outside SDK, not served).
package com.google.android.ump;

public class ConsentRequestParameters {
    private final boolean underAgeOfConsent;

    private ConsentRequestParameters(boolean underAge) { underAgeOfConsent = underAge; }

    public boolean isTagForUnderAgeOfConsent() { return underAgeOfConsent; }

    public static final class Builder {
        private boolean underAge;

        public Builder setTagForUnderAgeOfConsent(boolean value) { underAge = value; return this; }

        public ConsentRequestParameters build() { return new ConsentRequestParameters(underAge); }
    }
}
