/*
 * Maps each tour to its stops list, keeping null lists and tour order, so TourStopAssetZipper
 * receives one entry per tour to flatten.
 */
package gov.fendabex.mobileapp.data.repository.parks

import gov.fendabex.mobileapp.park.data.response.tour.TourStopsResponse
import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse
import io.reactivex.rxjava3.functions.Function

internal object TourStopsExtractor : Function<List<ToursDataResponse>, List<List<TourStopsResponse>?>> {
    override fun apply(it: List<ToursDataResponse>): List<List<TourStopsResponse>?> {
        return it.map(ToursDataResponse::stops)
    }
}
