// Stand-in for the PrineRel ad SDK's network-adapter base class (outside SDK, not served).
package prinerel.sdk.interfaces;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps only the constructor's ad types and ignores its other arguments; subclasses mark
 * initialisation done and tell each added listener of success or failure.
 */
public abstract class PrineRelAdNetworkInitInterface {
    /** Listener told when the network finished its initialisation. */
    public interface InitListener {
        void onInitialized(boolean success);
    }

    protected boolean isInitAdNetworkCompletedSuccessfully;
    private boolean initialized;
    private final List<String> adTypes;
    private final List<InitListener> listeners = new ArrayList<>();

    public PrineRelAdNetworkInitInterface(boolean enabled, int minAndroidSdk, int minAdSdk, boolean async, String... adTypes) {
        this.adTypes = Arrays.asList(adTypes);
    }

    public abstract String getAdapterVersion();

    public abstract String getAdapterFullVersion();

    public abstract String getMinSdkVersion();

    public abstract void initialize(Activity activity, String[] values);

    public List<String> getAdTypes() { return adTypes; }

    public boolean isInitialized() { return initialized; }

    public void addInitListener(InitListener listener) { listeners.add(listener); }

    protected void setAsInitialized() { initialized = true; }

    protected void sendSuccessToInitListeners() {
        for (InitListener l : listeners) l.onInitialized(true);
    }

    protected void sendFailToInitListeners() {
        for (InitListener l : listeners) l.onInitialized(false);
    }
}
