package contract

import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesResponse

/**
 * The amenities grouping screen's presenter, as its activity, fragment and adapter call it.
 */
interface AmenitiesGroupingContract {
    fun loadParkAmenities(parkCode: String?)

    fun openAmenity(amenityName: String, fromScreen: String, parkCode: String, parkName: String, amenitiesResponse: AmenitiesResponse)

    fun onDestroy()
}
