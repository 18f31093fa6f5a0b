/*
 * Wraps construction of a new SurfaceControl.Transaction in one static factory.
 */
package app.ui2;

import android.view.SurfaceControl;

public final class SurfaceTransactions {
  public static SurfaceControl.Transaction create() {
    return new SurfaceControl.Transaction();
  }
}
