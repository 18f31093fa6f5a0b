/*
 * Holds one drag's pointer id, its providers for coordinates and layout, a reference to itself,
 * and the last index, which starts at -1.
 */
package app.selection;

import h2.LayoutResult;

import kotlin.jvm.functions.Function0;

import v1.Coordinates;

public final class SelectionDragSession implements NavigationHelper {
    private final Function0<Coordinates> boundsProvider;
    private int lastIndex;
    private final Function0<LayoutResult> offsetProvider;
    private final long pointerId;
    private final Object selfRef;

    public SelectionDragSession(long pointerId, Function0<? extends Coordinates> boundsProvider, Function0<LayoutResult> offsetValue) {
        this.pointerId = pointerId;
        // The unchecked cast only drops the wildcard; the same provider object is stored.
        this.boundsProvider = (Function0<Coordinates>) boundsProvider;
        this.offsetProvider = offsetValue;
        this.selfRef = this;
        this.lastIndex = -1;
    }
}
