/*
 * Empty interface with no methods, so implementing it adds only the type itself.
 */
package com.renviren.android.satellitetracker.app.base.othersapps;

public interface OtherAppsMarker {
}
