// Stand-in for the Adjust attribution SDK (outside SDK, not served). Nothing is sent anywhere: events
// are kept in memory, the device id is a random id made once per process, attribution is unknown (null).
package com.adjust.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class Adjust {
    private static AdjustConfig config;
    private static String adid;
    private static String pushToken;
    private static final List<AdjustEvent> tracked = new ArrayList<>();
    private static final Handler main = new Handler(Looper.getMainLooper());

    private Adjust() {}

    public static synchronized void initSdk(AdjustConfig adjustConfig) {
        config = adjustConfig;
        if (adid == null) adid = UUID.randomUUID().toString().replace("-", "");
    }

    public static synchronized void trackEvent(AdjustEvent event) {
        if (event != null) tracked.add(event);
    }

    public static synchronized List<AdjustEvent> getTrackedEvents() { return new ArrayList<>(tracked); }

    public static void setPushToken(String token, Context context) { pushToken = token; }

    public static void isEnabled(Context context, OnIsEnabledListener listener) {
        final boolean enabled = config != null;
        main.post(() -> listener.onIsEnabledRead(enabled));
    }

    public static void getAdid(OnAdidReadListener listener) {
        final String id = config != null ? adid : null;
        main.post(() -> listener.onAdidRead(id));
    }

    public static void getAttribution(OnAttributionReadListener listener) {
        main.post(() -> listener.onAttributionRead(null));
    }
}
