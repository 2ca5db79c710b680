/*
 * Gates a paging stream on the shared offset and ignores the emitted page value.
 */
package app.park.repo

import io.reactivex.rxjava3.functions.Predicate
import kotlin.jvm.internal.Ref

/**
 * Predicate that passes while [offset] < 1000.
 */
internal class PageLimitFilter(
    private val offset: Ref.IntRef,
) : Predicate<Int> {

    override fun test(it: Int): Boolean = offset.element < 1000
}
