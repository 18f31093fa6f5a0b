/*
 * Long-keyed selection with select, deselect, toggle, query and clear; select, deselect and toggle
 * return booleans.
 */
package app.selection;

public interface SelectionController {
    void clear();

    boolean deselect(long keyToDeselect);

    boolean isSelected(long value);

    boolean select(long keyToSelect, SelectionState selectionState, int groupId);

    boolean toggle(long keyToToggle, SelectionState currentState);
}
