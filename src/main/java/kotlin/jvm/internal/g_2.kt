/*
 * Copies a collection's elements into an object array while tolerating a mismatch between the
 * reported size and the number of elements the iterator actually yields. a always builds its own
 * array. b fills the caller's array when it is large enough, or otherwise creates one of the same
 * component type. Both methods share the same loop: grow by about 1.5x on overflow and trim or
 * null-terminate on underflow.
 */
package kotlin.jvm.internal

object g_2 {
    private val EMPTY_ARRAY: Array<Any?> = arrayOf()

    @JvmStatic
    fun a(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        // An empty collection returns the shared zero-length array, so repeated calls can hand
        // back the same instance.
        if (size == EMPTY_ARRAY.size) return EMPTY_ARRAY
        val iterator = collection.iterator()
        // A collection whose size is non-zero but whose iterator yields nothing is treated as
        // empty.
        if (!iterator.hasNext()) return EMPTY_ARRAY
        var result = arrayOfNulls<Any?>(size)
        var i = 0
        while (true) {
            result[i++] = iterator.next()
            if (i >= result.size) {
                if (!iterator.hasNext()) return result
                // Grow by about 1.5x when the collection yields more elements than its size reported.
                var newSize = (i * 3 + 1).ushr(1)
                // newSize can only fall to i or below when i * 3 + 1 overflows Int. The size is
                // then capped at 2147483645, and an array already that full cannot grow further.
                // For a normal case, i = 1000 gives 3001 >>> 1 = 1500.
                if (newSize <= i) {
                    newSize = 2147483645
                    if (i >= 2147483645) throw OutOfMemoryError()
                }
                result = result.copyOf(newSize)
            } else if (!iterator.hasNext()) {
                // Fewer elements than the reported size leaves unused slots at the end. For
                // example, a size of 5 with only 3 yielded returns an array of length 3.
                return result.copyOf(i)
            }
        }
    }

    @JvmStatic
    fun b(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
        val size = collection.size
        if (size == EMPTY_ARRAY.size) {
            // Nulling slot 0 of the caller's array marks that no elements were written.
            if (array.size > 0) array[0] = null
            return array
        }
        val iterator = collection.iterator()
        if (!iterator.hasNext()) {
            if (array.size > 0) array[0] = null
            return array
        }
        // The caller's array is reused when it fits. Otherwise the new array is created
        // reflectively with the caller's component type, so the result keeps that runtime array
        // type.
        var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>

        var i = 0
        while (true) {
            result[i++] = iterator.next()
            if (i >= result.size) {
                if (!iterator.hasNext()) return result
                // Grow by about 1.5x when the collection yields more elements than its size reported.
                var newSize = (i * 3 + 1).ushr(1)
                if (newSize <= i) {
                    newSize = 2147483645
                    if (i >= 2147483645) throw OutOfMemoryError()
                }
                result = result.copyOf(newSize)
            } else if (!iterator.hasNext()) {
                // A freshly made array is trimmed to the count read. The caller's array keeps its
                // length, and a null is written right after the last element to mark the end.
                if (!(result === array)) {
                    result = result.copyOf(i)
                } else {
                    array[i] = null
                }
                return result
            }
        }
    }
}
