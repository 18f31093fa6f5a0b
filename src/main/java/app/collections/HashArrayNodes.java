package app.collections;

public final class HashArrayNodes {
    public static final Object[] insertEntry(Object[] $this$insertEntry, int i, Object key, Object value) {
        return insertEntryInternal($this$insertEntry, i, key, value);
    }

    public static final Object[] removeEntry(Object[] $this$removeEntry, int i) {
        return removeEntryInternal($this$removeEntry, i);
    }

    public static final Object[] removeElementAt(Object[] $this$removeElementAt, int i) {
        return removeElementInternal($this$removeElementAt, i);
    }

    public static final Object[] replaceEntryWithNode(Object[] $this$replaceEntryWithNode, int positionToRemove, int positionToInsert, Node node) {
        return replaceEntryInternal($this$replaceEntryWithNode, positionToRemove, positionToInsert, node);
    }

    /**
     * Takes the 5 bits of hash starting at shift, giving 0..31. For example, 0x7A3 >> 5 is 61, and
     * 61 & 0x1f is 29. The mask keeps negative hashes in range too.
     */
    public static final int hashFragment(int hash, int shift) {
        return (hash >> shift) & 0x1f;
    }

    /**
     * Returns a new array two slots longer, with key at i and value at i+1. Old slots from i
     * onward move right by two. i must be in 0..length.
     */
    private static final <K, V> Object[] insertEntryInternal(Object[] $this$insertEntryInternal, int i, K key, V value) {
        Object[] elements = new Object[$this$insertEntryInternal.length + 2];
        fj.ArrayCopies.copyIntoDefault($this$insertEntryInternal, elements, 0, 0, i, 6, null);
        fj.ArrayCopies.copyInto($this$insertEntryInternal, elements, i + 2, i, $this$insertEntryInternal.length);
        elements[i] = key;
        elements[i + 1] = value;
        return elements;
    }

    /**
     * Returns a new array two slots shorter, dropping the key/value pair at indexToRemove and
     * indexToRemove+1.
     */
    private static final Object[] removeEntryInternal(Object[] $this$removeEntryInternal, int indexToRemove) {
        Object[] elements = new Object[$this$removeEntryInternal.length - 2];
        fj.ArrayCopies.copyIntoDefault($this$removeEntryInternal, elements, 0, 0, indexToRemove, 6, null);
        fj.ArrayCopies.copyInto($this$removeEntryInternal, elements, indexToRemove, indexToRemove + 2, $this$removeEntryInternal.length);
        return elements;
    }

    /**
     * Drops a single slot, not a pair, so the result is one shorter.
     */
    private static final Object[] removeElementInternal(Object[] $this$removeElementInternal, int indexToRemove) {
        Object[] elements = new Object[$this$removeElementInternal.length - 1];
        fj.ArrayCopies.copyIntoDefault($this$removeElementInternal, elements, 0, 0, indexToRemove, 6, null);
        fj.ArrayCopies.copyInto($this$removeElementInternal, elements, indexToRemove, indexToRemove + 1, $this$removeElementInternal.length);
        return elements;
    }

    /**
     * Removes the pair at positionToRemove and puts node among the later slots, so the result is
     * one slot shorter. positionToInsert is an index into the old array and must be at least
     * positionToRemove+2. Example: length 8, remove 2, insert 6. Old 4-5 move to 2-3, node goes to
     * 4, old 6-7 move to 5-6, and the new length is 7.
     */
    private static final Object[] replaceEntryInternal(Object[] $this$replaceEntryInternal, int positionToRemove, int positionToInsert, Node<?, ?> node) {
        Object[] elements = new Object[$this$replaceEntryInternal.length - 1];
        fj.ArrayCopies.copyIntoDefault($this$replaceEntryInternal, elements, 0, 0, positionToRemove, 6, null);
        fj.ArrayCopies.copyInto($this$replaceEntryInternal, elements, positionToRemove, positionToRemove + 2, positionToInsert);
        // Subtract 2 because the removed pair sits before this point.
        elements[positionToInsert - 2] = node;
        // Later slots land one lower: two were removed and one was added.
        fj.ArrayCopies.copyInto($this$replaceEntryInternal, elements, positionToInsert - 1, positionToInsert, $this$replaceEntryInternal.length);
        return elements;
    }
}
