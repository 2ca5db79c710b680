/*
 * Gates a paging stream of location category lists on the shared offset, not on the list contents.
 */
package app.park.repo

import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse
import io.reactivex.rxjava3.functions.Predicate
import kotlin.jvm.internal.Ref

/**
 * Predicate that passes while [offset] < 1000.
 */
internal class ListLimitFilter(
    private val offset: Ref.IntRef,
) : Predicate<List<LocationCategoryDataResponse>> {

    @Throws(Throwable::class)
    override fun test(list: List<LocationCategoryDataResponse>): Boolean {
        // The list is ignored; the filter passes only while the offset stays below 1000.
        return offset.element < 1000
    }
}
