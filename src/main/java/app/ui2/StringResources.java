/*
 * Declares two non-final public static int fields, stringA and stringB.
 */
package app.ui2;

public final class StringResources {
  public static int stringA = 2131886084;
  public static int stringB = 2131886085;
}
