/*
 * Declares one non-final public static int field named idA.
 */
package app.ui2;

public final class IdResources {
  public static int idA = 2131296266;
}
