/*
 * An entry set whose contains and remove are final and pass straight to internal hooks that each
 * subclass implements.
 */
package util.collect

internal abstract class AbstractEntrySet<K, V> : AbstractMutableSet<MutableMap.MutableEntry<K, V>>() {

    final override fun contains(element: MutableMap.MutableEntry<K, V>): Boolean {
        return containsEntry(element)
    }

    /**
     * Subclasses supply entry lookup and removal only through these two hooks.
     */
    internal abstract fun containsEntry(element: MutableMap.MutableEntry<K, V>): Boolean
    internal abstract fun removeMatchingEntry(element: MutableMap.MutableEntry<K, V>): Boolean
    final override fun remove(element: MutableMap.MutableEntry<K, V>): Boolean {
        return removeMatchingEntry(element)
    }
}
