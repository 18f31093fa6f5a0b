/*
 * Declares one non-final public static int field named spinnerLayout.
 */
package app.ui2;

public final class SpinnerResources {
  public static int spinnerLayout = 2130903040;
}
