/*
 * Builds new copies of a flat node array in which each key and its value sit in adjacent slots.
 * The helpers insert or remove a pair, remove a single slot, or fold a pair into one child Node,
 * and each returns a fresh array sized for that change. hashFragment picks the 5-bit slice of a
 * hash at a given shift.
 */
package app.collections;

public final class HashArrayNodes {
    public static final Object[] insertEntry(Object[] array, int i, Object key, Object value) {
        return insertEntryInternal(array, i, key, value);
    }

    public static final Object[] removeEntry(Object[] array, int i) {
        return removeEntryInternal(array, i);
    }

    public static final Object[] removeElementAt(Object[] array, int i) {
        return removeElementInternal(array, i);
    }

    public static final Object[] replaceEntryWithNode(Object[] array, int positionToRemove, int positionToInsert, Node node) {
        return replaceEntryInternal(array, positionToRemove, positionToInsert, node);
    }

    public static final int hashFragment(int hash, int shift) {
        // An arithmetic shift followed by the mask keeps five bits, so the result is always 0 to
        // 31; for hash 864 and shift 5, 864 >> 5 gives 27.
        return (hash >> shift) & 0x1f;
    }

    private static final <K, V> Object[] insertEntryInternal(Object[] array, int i, K key, V value) {
        // Two extra slots hold the new pair; for [k0,v0] and i = 2 the result is
        // [k0,v0,key,value].
        Object[] elements = new Object[array.length + 2];
        fj.ArrayCopies.copyIntoDefault(array, elements, 0, 0, i, 6, null);
        fj.ArrayCopies.copyInto(array, elements, i + 2, i, array.length);
        elements[i] = key;
        elements[i + 1] = value;
        return elements;
    }

    private static final Object[] removeEntryInternal(Object[] array, int indexToRemove) {
        Object[] elements = new Object[array.length - 2];
        fj.ArrayCopies.copyIntoDefault(array, elements, 0, 0, indexToRemove, 6, null);
        fj.ArrayCopies.copyInto(array, elements, indexToRemove, indexToRemove + 2, array.length);
        return elements;
    }

    private static final Object[] removeElementInternal(Object[] array, int indexToRemove) {
        Object[] elements = new Object[array.length - 1];
        fj.ArrayCopies.copyIntoDefault(array, elements, 0, 0, indexToRemove, 6, null);
        fj.ArrayCopies.copyInto(array, elements, indexToRemove, indexToRemove + 1, array.length);
        return elements;
    }

    private static final Object[] replaceEntryInternal(Object[] array, int positionToRemove, int positionToInsert, Node<?, ?> node) {
        // The result is one slot shorter, because the pair at positionToRemove goes and one node
        // slot is added. positionToInsert is an index in the old array, hence the -2 shift when
        // the node is placed. For [k0,v0,k1,v1,A], removing at 0 and inserting at 4 gives
        // [k1,v1,node,A].
        Object[] elements = new Object[array.length - 1];
        fj.ArrayCopies.copyIntoDefault(array, elements, 0, 0, positionToRemove, 6, null);
        fj.ArrayCopies.copyInto(array, elements, positionToRemove, positionToRemove + 2, positionToInsert);
        elements[positionToInsert - 2] = node;
        fj.ArrayCopies.copyInto(array, elements, positionToInsert - 1, positionToInsert, array.length);
        return elements;
    }
}
