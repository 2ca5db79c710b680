/*
 * Fetches location categories one page of ids at a time and collects the results in a single list.
 * The offset and lastPageSize refs and the accumulated list are shared with the caller and change
 * on every apply call, so pages must be requested in order.
 */
package app.park.repo

import android.text.TextUtils
import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.locationcategory.entity.LocationCategoryResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref

/**
 * Pager for location categories: takes a 0-based page number, slices
 * [ids] into pages of 1000, fetches that page and adds the results to
 * [accumulated].
 */
internal class LocationCategoryPager(
    private val offset: Ref.IntRef,
    private val ids: List<String>?,
    private val accumulated: MutableList<LocationCategoryDataResponse>,
    private val repository: ParkDataRepository,
    private val lastPageSize: Ref.IntRef,
) : Function<Int, ObservableSource<MutableList<LocationCategoryDataResponse>>> {

    @Throws(Throwable::class)
    override fun apply(pageNum: Int): ObservableSource<MutableList<LocationCategoryDataResponse>> {
        // The offset moves on from its previous value: pageNum 0 resets it to 0, and each later
        // call adds 1000.
        offset.element = if (pageNum == 0) 0 else offset.element + 1000
        val safeIds = ids ?: emptyList()
        // Clamped end: with 1200 ids, the second page covers ids 1000 to 1199.
        val page = safeIds
            .subList(
                offset.element,
                if (offset.element + 1000 > safeIds.size) safeIds.size else offset.element + 1000,
            )

        val subCategoryId = TextUtils.join(",", page)
        // An empty page joins to no ids, so no fetch is made and the accumulated list is emitted
        // unchanged.
        if (!subCategoryId.isNullOrEmpty()) {
            // Blocks until the fetch completes; a failure is thrown from apply into the stream.
            val response: LocationCategoryResponse =
                repository.runFetchLocationCategory(subCategoryId).blockingGet()
            val categoryList = response.locationCategory
            if (categoryList != null) {
                // Records the number of ids requested on this page, and only when the response
                // holds a list.
                lastPageSize.element = page.size
                accumulated.addAll(categoryList)
            }
        }
        // Emits the same list instance each time, so downstream sees the results of every page
        // fetched so far.
        return Observable.just(accumulated)
    }
}
