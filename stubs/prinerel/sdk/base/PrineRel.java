// Stand-in for the PrineRel ad SDK entry point (outside SDK, not served). It never fills an ad:
// initialisation completes at once and every callback that lets the app go on is called.
package prinerel.sdk.base;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class PrineRel {
    private static PrineRel instance;
    private Context context;
    private Activity launcherActivity;
    private boolean canRequestAds;
    private boolean initialized;

    public static synchronized PrineRel getInstance() {
        if (instance == null) instance = new PrineRel();
        return instance;
    }

    /** Initialises the SDK for the app id and reports completion on the main thread. */
    public void initialize(Activity activity, String appId, Runnable onComplete) {
        context = activity.getApplicationContext();
        launcherActivity = activity;
        initialized = appId != null;
        new Handler(Looper.getMainLooper()).post(onComplete);
    }

    public boolean isInitialized() { return initialized; }

    public Context getContext() { return context; }

    public void setLauncherActivity(Activity activity) {
        launcherActivity = activity;
        if (activity != null) context = activity.getApplicationContext();
    }

    public Activity getLauncherActivity() { return launcherActivity; }

    public void setCanRequestAds(boolean canRequestAds) { this.canRequestAds = canRequestAds; }

    public boolean canRequestAds() { return canRequestAds; }

    /** Outcome of an ad request. */
    public interface AdLoadListener {
        void onAdLoaded(String zoneId);

        void onAdFailed(String zoneId, String reason);
    }

    /** Requests an ad for the zone; this stand-in has no inventory, so the request fails with "no fill". */
    public void loadAd(String zoneId, AdLoadListener listener) {
        final String reason = !initialized ? "not initialized" : !canRequestAds ? "no consent" : "no fill";
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailed(zoneId, reason));
    }
}
