/*
 * Fetches one page of campgrounds by id and attaches each result to the asset with the same id.
 * The offset and lastPageSize refs are shared with the caller and carry state from one apply call
 * to the next, so pages must be requested in order.
 */
package app.park.repo

import android.text.TextUtils
import gov.fendabex.mobileapp.park.data.response.AssetsResponse
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.wheretostay.entity.CampgroundsResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref

/**
 * Pager for campgrounds. Same 1000-offset paging as [LocationCategoryPager]
 * but writes matched campgrounds into the external [assets] list (side effect)
 * and emits the number of campgrounds on the page (0 when [ids] is null or empty).
 */
internal class CampgroundPager(
    private val offset: Ref.IntRef,
    private val ids: List<String>?,
    private val repository: ParkDataRepository,
    private val lastPageSize: Ref.IntRef,
    private val assets: List<AssetsResponse>,
) : Function<Int, ObservableSource<Int>> {

    @Throws(Throwable::class)
    override fun apply(pageNum: Int): ObservableSource<Int> {
        // The offset moves on from its previous value, not from pageNum: pageNum 0 gives 0, and
        // the next two calls give 1000 and then 2000, whatever their pageNum values.
        offset.element = if (pageNum == 0) 0 else offset.element + 1000
        val campList = ArrayList<CampgroundsDataResponse>()
        val safeIds = ids ?: emptyList()
        // The end index is clamped to the list size: with 2500 ids and offset 2000, the page
        // covers ids 2000 to 2499.
        val page = safeIds
            .subList(
                offset.element,
                if (offset.element + 1000 > safeIds.size) safeIds.size else offset.element + 1000,
            )

        // An empty page joins to no ids, so no fetch is made and campList stays empty.
        val list = TextUtils.join(",", page)
        if (!list.isNullOrEmpty()) {
            // Blocks the calling thread until the fetch completes; a failed fetch throws out of
            // apply and into the stream.
            val response: CampgroundsResponse = repository.runFetchCampground(list).blockingGet()
            val campgrounds = response.campgrounds
            if (campgrounds != null) {
                // Records how many ids were requested, not how many campgrounds came back, and
                // only when the response holds a list.
                lastPageSize.element = page.size
                for (campgroundsDataResponse in campgrounds) {
                    campList.add(campgroundsDataResponse)
                    // Every asset whose id matches gets the details, so duplicate ids are all
                    // filled; each campground is checked against every asset.
                    for (asset in assets) {
                        if (asset.id == campgroundsDataResponse.id) {
                            asset.campgroundDetails = campgroundsDataResponse
                        }
                    }
                }
            }
        }

        // campList counts the campgrounds returned, which can differ from the number of ids in the
        // page.
        return if (ids != null && ids.isNotEmpty()) {
            Observable.just(campList.size)
        } else {
            Observable.just(0)
        }
    }
}
