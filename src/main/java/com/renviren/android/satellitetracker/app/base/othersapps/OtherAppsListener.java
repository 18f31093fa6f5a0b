/*
 * Callback contract for receiving a loaded app list, an error message or a retry signal.
 */
package com.renviren.android.satellitetracker.app.base.othersapps;

import java.util.List;

public interface OtherAppsListener {
    void onAppsLoaded(List<MymApps> apps);
    void onError(String message);
    void onRetry();
}
