/*
 * Manages selected long keys kept in a LongKeyMap: anchor, single and range selection, toggling,
 * release and reset, plus a swappable NavigationHelper.
 */
package app.selection;

import q.LongKeyMap;

import v1.Coordinates;

public interface SelectionManager {
    long getAnchor();

    LongKeyMap<SelectionKey> getSelectedKeys();

    void reset();

    void selectKey(long keyToSelect);

    boolean selectRange(Coordinates anchorChange, long anchorKey, long ignoredRangeStart, boolean isNewRangeStart, SelectionState ignoredRangeEnd, boolean ignoredInclusive);

    void setHandler(NavigationHelper handler);

    void toggleKey(Coordinates changes, long keyToToggle, SelectionState state, boolean currentlySelected);

    NavigationHelper withHandler(NavigationHelper navigationHandler);

    void releaseKey(long key);
}
