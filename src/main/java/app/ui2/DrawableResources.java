/*
 * Declares four non-final public static int fields, drawableA through drawableD.
 */
package app.ui2;

public final class DrawableResources {
  public static int drawableA = 2131165363;
  public static int drawableB = 2131165371;
  public static int drawableC = 2131165376;
  public static int drawableD = 2131165380;
}
