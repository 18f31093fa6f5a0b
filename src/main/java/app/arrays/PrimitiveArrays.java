/*
 * Public final entry point that makes the inherited static array checks reachable outside the
 * package.
 */
package app.arrays;

public final class PrimitiveArrays extends ArrayEqualsBase {
}
