/*
 * Declares six non-final public static int fields, layoutA to layoutF, whose values ascend in
 * declaration order.
 */
package app.ui2;

public final class LayoutResources {
  public static int layoutA = 2131558515;
  public static int layoutB = 2131558518;
  public static int layoutC = 2131558519;
  public static int layoutD = 2131558520;
  public static int layoutE = 2131558521;
  public static int layoutF = 2131558522;
}
