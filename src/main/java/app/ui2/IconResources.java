/*
 * Declares nineteen public static int fields whose values rise in declaration order. The fields
 * are not final, so they are not compile-time constants: Java reads them at run time, they cannot
 * serve as switch case labels, and any code may reassign them.
 */
package app.ui2;

public final class IconResources {
  public static int drawable7f0800ef = 2131230959;
  public static int drawable7f080128 = 2131231016;
  public static int drawable7f08012b = 2131231019;
  public static int drawable7f08012c = 2131231020;
  public static int drawable7f08012d = 2131231021;
  public static int drawable7f080130 = 2131231024;
  public static int drawable7f080131 = 2131231025;
  public static int drawable7f080132 = 2131231026;
  public static int drawable7f080133 = 2131231027;
  public static int iconJ = 2131231028;
  public static int iconK = 2131231029;
  public static int iconL = 2131231032;
  public static int iconM = 2131231033;
  public static int iconN = 2131231034;
  public static int drawable7f08013b = 2131231035;
  public static int drawable7f08013c = 2131231036;
  public static int drawable7f08013d = 2131231037;
  public static int drawable7f08013e = 2131231038;
  public static int drawable7f08013f = 2131231039;
}
