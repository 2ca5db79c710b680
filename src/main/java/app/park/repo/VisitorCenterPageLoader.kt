/*
 * Loads one page of visitor centers per page number for a paging loop. It advances the shared
 * offset and sends up to 1000 ids from there in one blocking repository call. Each returned
 * visitor center is attached to assets with the same id, or, when assets are null or empty,
 * replaces matching entries in the visitor center lists of the amenities' parks. Offset and
 * pageSize are references shared with the caller, so pages must be requested one after another,
 * starting at 0.
 */
package app.park.repo

import android.text.TextUtils
import gov.fendabex.mobileapp.park.data.response.AmenitiesDataResponse
import gov.fendabex.mobileapp.park.data.response.AssetsResponse
import gov.fendabex.mobileapp.park.data.response.PlaceRelatedParks
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.visitorcenters.entity.VisitorCenterResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref

/**
 * Chunked paginated fetch of Visitor Center data, 1000 visitor center ids per page.
 * Fetched visitor centers are attached to the matching assets or amenities.
 */
class VisitorCenterPageLoader(
    private val offset: Ref.IntRef,
    private val visitorCenterIds: List<String>?,
    private val repo: ParkDataRepository,
    private val pageSize: Ref.IntRef,
    private val assets: List<AssetsResponse>?,
    private val amenities: List<AmenitiesDataResponse>?
) : Function<Int, ObservableSource<Int>> {

    override fun apply(pageNum: Int): ObservableSource<Int> {
        return loadPage(pageNum)
    }

    fun loadPage(pageNum: Int): ObservableSource<Int> {
        // Any nonzero page number advances the offset by exactly 1000, whatever its value, so the
        // caller must number pages 0, 1, 2 in sequence.
        if (pageNum == 0) offset.element = 0 else offset.element += 1000
        val finalVisitorCenterList = mutableListOf<VisitorCenterDataResponse>()
        val tempPageResponses = visitorCenterIds.orEmpty()

        // With 1200 ids, page 1 starts at 1000 and ends at the size, 1200, giving a 200-id slice.
        val endx = if (offset.element + 1000 > tempPageResponses.size) {
            tempPageResponses.size
        } else {
            offset.element + 1000
        }
        val subList = tempPageResponses.subList(offset.element, endx)

        val visitorCenters = TextUtils.join(",", subList)
        // An empty slice skips the network call, and the emitted count is then 0.
        if (visitorCenters.isNotEmpty()) {
            val fetchVisitorCenterResponse =
                repo.runFetchVisitorCenter(visitorCenters).blockingGet() as VisitorCenterResponse
            fetchVisitorCenterResponse.visitorCenters?.let { vcList ->
                pageSize.element = subList.size
                vcList.forEach { visitorCenter: VisitorCenterDataResponse ->
                    finalVisitorCenterList.add(visitorCenter)
                    if (!assets.isNullOrEmpty()) {
                        assets.forEach { assetsResponse: AssetsResponse ->
                            if (assetsResponse.id == visitorCenter.id) {
                                assetsResponse.visitorCenterDetails = visitorCenter
                            }
                        }
                    } else if (!amenities.isNullOrEmpty()) {
                        amenities.forEach { amenities: AmenitiesDataResponse ->
                            amenities.parks?.forEach { parks: PlaceRelatedParks ->
                                parks.visitorCenters?.forEachIndexed { index, dataResponse ->
                                    if (dataResponse.id == visitorCenter.id) {
                                        // Matching entries are replaced in place by index, so the
                                        // amenities' lists end up holding the fetched objects.
                                        parks.visitorCenters!![index] = visitorCenter
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        if (!visitorCenterIds.isNullOrEmpty())
            return Observable.just(finalVisitorCenterList.size)
        else
            return Observable.just(0)
    }
}
