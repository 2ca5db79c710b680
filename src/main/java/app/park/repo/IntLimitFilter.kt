/*
 * Gates a paging stream on the shared offset rather than on the emitted value.
 */
package app.park.repo

import io.reactivex.rxjava3.functions.Predicate
import kotlin.jvm.internal.Ref

/**
 * Predicate that passes while [offset] < 1000.
 */
internal class IntLimitFilter(
    private val offset: Ref.IntRef,
) : Predicate<Int> {

    /**
     * The emitted integer is ignored.
     */
    @Throws(Throwable::class)
    override fun test(integer: Int): Boolean = offset.element < 1000
}
