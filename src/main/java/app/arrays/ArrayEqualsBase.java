/*
 * Static equality checks for four primitive array types, each made through Arrays.equals.
 */
package app.arrays;

import java.util.Arrays;

class ArrayEqualsBase extends ArrayBase {
    /**
     * Both null, or equal length with equal elements, gives true; exactly one null gives false.
     */
    public static boolean equalsShorts(short[] a, short[] b) {
        return Arrays.equals(a, b);
    }

    public static boolean equalsInts(int[] a, int[] b) {
        return Arrays.equals(a, b);
    }

    public static boolean equalsBytes(byte[] a, byte[] b) {
        return Arrays.equals(a, b);
    }

    public static boolean equalsLongs(long[] a, long[] b) {
        return Arrays.equals(a, b);
    }
}
