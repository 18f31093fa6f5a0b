// Stand-in for Smart AdServer's SDK configuration (outside ad network SDK, not served): keeps the settings.
package com.smartadserver.android.library.util;

import android.content.Context;

public final class SASConfiguration {
    private static final SASConfiguration INSTANCE = new SASConfiguration();
    private boolean locationAllowed;
    private int siteId;
    private boolean configured;

    public static SASConfiguration getSharedInstance() { return INSTANCE; }

    public void setAutomaticLocationDetectionAllowed(boolean allowed) { locationAllowed = allowed; }

    public void configure(Context context, int siteId) {
        if (context == null) throw new IllegalArgumentException("context is null");
        this.siteId = siteId;
        configured = true;
    }

    public boolean isConfigured() { return configured; }
}
