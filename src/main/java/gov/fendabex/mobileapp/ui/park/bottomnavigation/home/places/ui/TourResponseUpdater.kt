/*
 * When a full park container arrives, fills the captured tour's stops with details from the park's
 * visitor centers, places and campgrounds, then asks the view model's router to open the tour with
 * the park codes and tour name.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui

import gov.fendabex.mobileapp.park.data.ParkContainer
import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse
import io.reactivex.rxjava3.functions.Consumer

internal class TourResponseUpdater(
    private val response: ToursDataResponse,
    private val viewModel: PlaceDetailsViewModel,
    private val parkCode: String,
    private val relatedParkCode: String,
    private val tourName: String
) : Consumer<ParkContainer.Available.Full> {
    override fun accept(t: ParkContainer.Available.Full) {

        val mapper = this@TourResponseUpdater.viewModel.tourStopsMapper
        // Null stops become an empty list, so the mapper always gets a list and returns stops for
        // the copy below.
        val stops = mapper.attachAssetDetails(
            response.stops ?: emptyList(), t.allVisitorCenters, t.allPlaces, t.allCampgrounds
        )
        // This local shadows the field, so the router receives the copy with enriched stops and
        // not the original response.
        val response = response.copy(stops = stops)
        // If the router is null, the safe call opens nothing and the enriched response is
        // discarded.
        this@TourResponseUpdater.viewModel.router?.openTour(
            parkCode,
            relatedParkCode,
            response,
            tourName,
        )
    }
}
