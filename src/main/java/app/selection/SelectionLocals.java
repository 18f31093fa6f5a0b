/*
 * Provides a composition local for the SelectionManager, whose default is null, and a
 * null-tolerant check of whether a key is selected.
 */
package app.selection;

import n0.Locals;
import n0.ProvidedLocal;

import q.LongKeyMap;

public final class SelectionLocals {
    private static final ProvidedLocal<SelectionManager> LocalSelection = Locals.newLocal(null, () -> defaultSelection(), 1, null);

    private static final SelectionManager defaultSelection() {
        return null;
    }

    public static final ProvidedLocal<SelectionManager> getLocalSelection() {
        return LocalSelection;
    }

    public static final boolean isKeySelected(SelectionManager manager, long value) {
        LongKeyMap<SelectionKey> selectedKeys;
        // Returns false if the manager, its key map or the key is missing.
        return (manager == null || (selectedKeys = manager.getSelectedKeys()) == null || !selectedKeys.containsKey(value)) ? false : true;
    }
}
