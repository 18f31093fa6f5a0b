/*
 * Counts how many pointer events in a row arrived soon after, and close to, the previous one,
 * using limits from the ViewConfiguration. update must see each event in order, because the streak
 * depends on the stored last change, and getConsecutiveCount reads the current streak.
 */
package app.selection;

import androidx.compose.ui.platform.ViewConfiguration;

import r1.PointerChange;
import r1.PointerEventData;

final class ConsecutiveHitTracker {
    private int consecutiveCount;
    private PointerChange lastItem;
    private final ViewConfiguration viewConfiguration;

    public ConsecutiveHitTracker(ViewConfiguration viewConfiguration) {
        this.viewConfiguration = viewConfiguration;
    }

    public final int getConsecutiveCount() {
        return this.consecutiveCount;
    }

    public final boolean areInSameRow(PointerChange pointerInputChange, PointerChange pointerInputChange2) {
        return LazyViewModel.arePositionsClose(this.viewConfiguration, pointerInputChange, pointerInputChange2);
    }

    public final boolean isNearby(PointerChange pointerInputChange, PointerChange pointerInputChange2) {
        // The test is a strict less-than on uptime: with a() = 300, events at 100 and 250 ms are
        // nearby, but events at 100 and 400 ms are not.
        return pointerInputChange2.getUptimeMillis() - pointerInputChange.getUptimeMillis() < this.viewConfiguration.a();
    }

    public final void update(PointerEventData event) {
        PointerChange lastItem = this.lastItem;
        Object element = event.getChanges().get(0);
        // The streak grows only when both checks pass against the previous change; the first
        // event, or any break in the streak, restarts the count at 1.
        if (lastItem != null && isNearby(lastItem, (PointerChange) element) && areInSameRow(lastItem, (PointerChange) element)) {
            this.consecutiveCount++;
        } else {
            this.consecutiveCount = 1;
        }
        this.lastItem = (PointerChange) element;
    }
}
