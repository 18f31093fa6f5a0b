/*
 * Routes a mutable set's membership test and removal through abstract entry hooks, so a subclass
 * only supplies how entries match and are removed.
 */
package app.util.collections

abstract class EntrySetBase<E : Map.Entry<K, V>, K, V> : kotlin.collections.AbstractMutableSet<E>() {

    final override operator fun contains(element: E) = containsElement(element)

    abstract fun matchesElement(entry: Map.Entry<K, V>): Boolean

    abstract fun removeElement(entry: Map.Entry<*, *>): Boolean

    fun containsElement(element: E) = matchesElement(element)

    final override fun remove(element: E) = removeElement(element)
}
