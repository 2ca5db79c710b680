/*
 * Each call loads one page for a loop driven by page numbers. It moves the shared offset and
 * fetches the ids from that offset in one blocking repository call. Each returned place is set on
 * assets with the same id, or, only when assets are null or empty, into matching slots of the
 * amenities' park place lists. Offset and pageSize are shared references, so calls must run one at
 * a time in page order. It emits how many places came back, or 0 when there are no ids.
 */
package app.park.repo

import android.text.TextUtils
import gov.fendabex.mobileapp.park.data.response.AmenitiesDataResponse
import gov.fendabex.mobileapp.park.data.response.AssetsResponse
import gov.fendabex.mobileapp.park.data.response.PlaceRelatedParks
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.PlacesResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref

/**
 * Chunked paginated fetch of Place data, 1000 place ids per page.
 * Fetched places are attached to the matching assets or amenities.
 */
class PlacePageLoader(
    private val offset: Ref.IntRef,
    private val placeIds: List<String>?,
    private val repo: ParkDataRepository,
    private val pageSize: Ref.IntRef,
    private val assets: List<AssetsResponse>?,
    private val amenities: List<AmenitiesDataResponse>?
) : Function<Int, ObservableSource<Int>> {

    override fun apply(pageNum: Int): ObservableSource<Int> {
        return loadPage(pageNum)
    }

    fun loadPage(pageNum: Int): ObservableSource<Int> {
        // Page 0 resets the offset and any other number adds 1000, so pages must arrive in order
        // from 0: pages 0, 1 and 2 read from offsets 0, 1000 and 2000.
        if (pageNum == 0) offset.element = 0 else offset.element += 1000
        val finalPlaceList: MutableList<PlacesDataResponse> = mutableListOf()
        val tempPageResponses = placeIds.orEmpty()

        // Clamp the end to the list size: with 2500 ids at offset 2000, the slice is ids 2000 to
        // 2499.
        val endx = if (offset.element + 1000 > tempPageResponses.size) {
            tempPageResponses.size
        } else {
            offset.element + 1000
        }
        val subList: List<String> = tempPageResponses.subList(offset.element, endx)

        val places: String = TextUtils.join(",", subList)
        if (places.isNotEmpty()) {
            val fetchPlaceResponse: PlacesResponse =
                repo.runFetchPlace(places).blockingGet() as PlacesResponse
            // pageSize records the number of ids sent, not places returned, and stays unchanged
            // when the response has no place list.
            fetchPlaceResponse.places?.let { placesList: List<PlacesDataResponse> ->
                pageSize.element = subList.size
                placesList.forEach { place: PlacesDataResponse ->
                    finalPlaceList.add(place)
                    if (!assets.isNullOrEmpty()) {
                        assets.forEach { assetsResponse: AssetsResponse ->
                            if (assetsResponse.id == place.id) {
                                assetsResponse.placesDetails = place
                            }
                        }
                    } else if (!amenities.isNullOrEmpty()) {
                        amenities.forEach { amenities: AmenitiesDataResponse ->
                            amenities.parks?.forEach { parks: PlaceRelatedParks ->
                                parks.places?.forEachIndexed { index, dataResponse ->
                                    if (dataResponse.id == place.id) {
                                        parks.places!![index] = place
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        if (!placeIds.isNullOrEmpty())
            return Observable.just(finalPlaceList.size)
        else
            return Observable.just(0)
    }

}
