/*
 * Yields keys from a buffer of alternating keys and values, stepping two slots per call.
 */
package app.collections;

public final class KeyIterator<K, V> extends ArrayIteratorBase<K, V, K> {
    @Override
    public K next() {
        kk.IterationChecks.checkHasNext(hasNextKey());
        setIndex(getIndex() + 2);
        return (K) getBuffer()[getIndex() - 2];
    }
}
