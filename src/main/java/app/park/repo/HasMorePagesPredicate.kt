package app.park.repo

import io.reactivex.rxjava3.functions.Predicate
import kotlin.jvm.internal.Ref

/**
 * Tests whether the tracked count is still below the 1000-item page size.
 */
class HasMorePagesPredicate(
    private val offset: Ref.IntRef
) : Predicate<Int> {

    override fun test(pageNum: Int): Boolean {
        return hasMore(pageNum)
    }

    /**
     * pageNum is ignored. The result is true only while the offset shared with the page loader is
     * below 1000.
     */
    fun hasMore(pageNum: Int): Boolean {
        return offset.element < 1000
    }
}
