/*
 * Adapter that initializes the SASConfiguration shared instance with an integer parsed from
 * values[0] and enables automatic location detection. It then reports the outcome to the init
 * listeners of its base class. The constructor passes fixed flags, numbers and four ad format
 * names to the base class.
 */
package prinerel.sdk.networkadapter;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.smartadserver.android.library.util.SASConfiguration;

public class PrineRelSmartadInitAdapter extends PrineRelAdNetworkInitInterface {

    @Override
    public String getAdapterVersion() {
        return ".a44";
    }

    @Override
    public String getAdapterFullVersion() {
        return "7.23.0.a44";
    }

    public PrineRelSmartadInitAdapter() {
        super(true, 1, 16, true, "fullscreen_banner", "fullscreen_video", "banner_banner", "banner_native");
    }

    @Override
    public String getMinSdkVersion() {
        return "2.9.7";
    }

    @Override
    public void initialize(Activity activity, String[] values) {
        // Called before configure, so the adapter is marked initialized even when configuration
        // throws below.
        setAsInitialized();
        SASConfiguration.getSharedInstance().setAutomaticLocationDetectionAllowed(true);
        try {
            // A missing values[0], text that does not parse as an int, or an exception from
            // configure all lead to the catch block and the failure path.
            SASConfiguration.getSharedInstance().configure(PrineRel.getInstance().getContext(), Integer.parseInt(values[0]));
            isInitAdNetworkCompletedSuccessfully = true;
            // Success listeners are posted to the main looper, so they run after initialize
            // returns. Failure listeners are called directly on the calling thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    sendSuccessToInitListeners();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            isInitAdNetworkCompletedSuccessfully = false;
            sendFailToInitListeners();
        }
    }
}
