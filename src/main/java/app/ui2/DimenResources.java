/*
 * Declares one non-final public static int field, named dimenA.
 */
package app.ui2;

public final class DimenResources {
  public static int dimenA = 2131099791;
}
