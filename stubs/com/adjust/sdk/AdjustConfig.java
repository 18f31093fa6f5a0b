// Stand-in for the Adjust SDK's configuration (outside SDK, not served).
package com.adjust.sdk;

import android.content.Context;

/**
 * Keeps the app token and environment unchecked, unlike the Adjust SDK, which validates both.
 */
public class AdjustConfig {
    public static final String ENVIRONMENT_SANDBOX = "sandbox";
    public static final String ENVIRONMENT_PRODUCTION = "production";

    final Context context;
    final String appToken;
    final String environment;
    LogLevel logLevel = LogLevel.INFO;
    OnAttributionChangedListener attributionListener;
    String fbAppId;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setLogLevel(LogLevel level) { logLevel = level; }

    public void setOnAttributionChangedListener(OnAttributionChangedListener listener) { attributionListener = listener; }

    public void setFbAppId(String id) { fbAppId = id; }
}
