/*
 * Declares one non-final public static int field named textA.
 */
package app.ui2;

public final class TextResources {
  public static int textA = 2132083018;
}
