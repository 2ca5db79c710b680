/*
 * Opens a listed item's detail or listing screen, with one method per item type, each given the
 * park's name and code. openCampground, openThingsToDo and openPlace accept a null name and code.
 * openCategoryListing, openVisitorCenter and openAssetListing require both.
 */
package app.listing

import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse

/**
 * Where a category listing opens its items (CategoriesListingNavigator).
 */
interface ListingNavigator {
    fun clearActivity()

    fun openCampground(campgroundsDataResponse: CampgroundsDataResponse, parkName: String?, parkCode: String?)

    fun openCategoryListing(
        locationCategoryDataResponse: LocationCategoryDataResponse,
        parkName: String,
        parkCode: String
    )

    fun openThingsToDo(thingsToDoResponse: ThingsToDoDataResponse, parkName: String?, parkCode: String?)

    fun openPlace(placesDataResponse: PlacesDataResponse, parkName: String?, parkCode: String?)

    fun openVisitorCenter(visitorCenterDataResponse: VisitorCenterDataResponse, parkName: String, parkCode: String)

    /**
     * screenName is always required, while activityName and the category response may be null.
     */
    fun openAssetListing(
        parkName: String,
        parkCode: String,
        screenName: String,
        activityName: String?,
        response: LocationCategoryDataResponse?
    )
}
