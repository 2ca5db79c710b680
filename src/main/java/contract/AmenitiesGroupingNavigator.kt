package contract

/**
 * Where a tapped amenity leads: one place or visitor center's details, or the listing of all.
 */
interface AmenitiesGroupingNavigator {
    fun openPlaceDetails(placeId: String, parkCode: String)

    fun openVisitorCenterDetails(visitorCenterId: String, parkCode: String)

    fun openAssetsListing(parkCode: String, parkName: String, amenityName: String, fromScreen: String, places: List<*>, visitorCenters: List<*>)

    fun detach()
}
