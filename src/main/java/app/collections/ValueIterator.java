/*
 * Yields values from alternating key/value slots; from index 0, next moves to 2 and returns slot
 * 1.
 */
package app.collections;

public final class ValueIterator<K, V> extends ArrayIteratorBase<K, V, V> {
    @Override
    public V next() {
        kk.IterationChecks.checkHasNext(hasNextKey());
        setIndex(getIndex() + 2);
        return (V) getBuffer()[getIndex() - 1];
    }
}
