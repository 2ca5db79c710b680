/*
 * Fills each tour stop's latitude, longitude, image and detail from the visitor center, place or
 * campground that matches its asset type and asset id. assemble passes a tour's stops and the
 * park's full asset lists to attachAssetDetails. attachAssetDetails changes the stop objects
 * themselves, so the tour that assemble returns carries the new values without using the list
 * attachAssetDetails returns.
 */
package app.data.providers

import app.tours5.PlaceType
import gov.fendabex.mobileapp.park.data.ParkContainer
import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse
import gov.fendabex.mobileapp.park.data.response.tour.TourStopsResponse

/**
 * Attaches asset-type specific details onto a list of TourStopsResponse models.
 */
class TourStopDetailsAssembler() {

    fun attachAssetDetails(
        stops: List<TourStopsResponse>,
        visitorCenters: List<VisitorCenterDataResponse>,
        places: List<PlacesDataResponse>,
        campgrounds: List<CampgroundsDataResponse>
    ): List<Any> {
        // Only matched and filled stops go in here. A stop with an unknown asset type, or with no
        // asset of its id, is left out and keeps its earlier values.
        val assets = mutableListOf<Any>()
        stops.forEach { dataResponse ->
            val item = when (dataResponse.assetType) {
                PlaceType.VISITOR_CENTER.type -> {
                    // find takes the first visitor center whose id equals assetId, so any later
                    // duplicate is never used. No match makes the whole branch null; a null or
                    // empty images list leaves image null.
                    visitorCenters.find { it.id == dataResponse.assetId }?.let { visitorCenter ->
                        dataResponse.apply {
                            latitude = visitorCenter.latitude
                            longitude = visitorCenter.longitude
                            image = visitorCenter.images?.firstOrNull()
                            detail = visitorCenter
                        }
                    }
                }

                PlaceType.PLACE.type -> {
                    places.find { it.id == dataResponse.assetId }?.let { place ->
                        dataResponse.apply {
                            latitude = place.latitude
                            longitude = place.longitude
                            image = place.images?.firstOrNull()
                            detail = place
                        }
                    }
                }

                PlaceType.CAMPGROUNDS.type -> {
                    campgrounds.find { it.id == dataResponse.assetId }?.let { campGround ->
                        dataResponse.apply {
                            latitude = campGround.latitude
                            longitude = campGround.longitude
                            image = campGround.images?.firstOrNull()
                            detail = campGround
                        }
                    }
                }
                else -> null
            }

            // Because apply returns its receiver, item is the stop itself, not a copy, so the
            // result holds the same instances as stops, in their order.
            item?.let { assets.add(it) }
        }
        return assets
    }

    /**
     * Gives the tour's stops the coordinates, image and detail of their assets from the park's
     * full data, in place, and returns the same tour.
     */
    fun assemble(tour: ToursDataResponse, parkContainer: ParkContainer.Available.Full): ToursDataResponse {
        // A tour whose stops are null is returned unchanged.
        tour.stops?.let {
            attachAssetDetails(it, parkContainer.allVisitorCenters, parkContainer.allPlaces, parkContainer.allCampgrounds)
        }
        return tour
    }
}
