/*
 * isDisabled returns false for any argument, null included.
 */
package app.selection;


public final class NoSelectionPolicy {
    public static final boolean isDisabled(Object pointerInputChange) {
        return false;
    }
}
