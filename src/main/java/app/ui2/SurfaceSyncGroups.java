/*
 * Wraps construction of an android.window.SurfaceSyncGroup with a caller-given name.
 */
package app.ui2;

import android.window.SurfaceSyncGroup;

public final class SurfaceSyncGroups {
  public static SurfaceSyncGroup create(String name) {
    return new SurfaceSyncGroup(name);
  }
}
