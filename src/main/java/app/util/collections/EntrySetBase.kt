package app.util.collections

import fj.i_2

abstract class EntrySetBase<E : Map.Entry<K, V>, K, V> : i_2<E>() {

    /**
     * contains and remove are final, so subclasses change them only through matchesElement and
     * removeElement.
     */
    final override operator fun contains(element: E) = containsElement(element)

    abstract fun matchesElement(entry: Map.Entry<K, V>): Boolean

    abstract fun removeElement(entry: Map.Entry<*, *>): Boolean

    fun containsElement(element: E) = matchesElement(element)

    final override fun remove(element: E) = removeElement(element)
}
