package app.selection;

import r1.PointerEventData;

public final class NoSelectionPolicy {
    /**
     * Returns false for every event.
     */
    public static final boolean isDisabled(PointerEventData pointerInputChange) {
        return false;
    }
}
