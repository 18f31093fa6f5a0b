/*
 * Iterates key-value pairs stored in alternating buffer slots; each next steps the index by two
 * and pairs the two slots just passed.
 */
package app.collections;

import java.util.Map;

public final class EntryIterator<K, V> extends ArrayIteratorBase<K, V, Map.Entry<? extends K, ? extends V>> {
    @Override
    public Map.Entry<K, V> next() {
        kk.IterationChecks.checkHasNext(hasNextKey());
        setIndex(getIndex() + 2);
        return new SimpleEntry<>((K) getBuffer()[getIndex() - 2], (V) getBuffer()[getIndex() - 1]);
    }
}
