/*
 * Lists what a categories listing presenter can be asked to do. Six show methods each take a
 * response with the park's name and code; showThingsToDo and showParkDetails also take a types
 * string and accept a null response. One load method is keyed by park code and category, and
 * onDestroy is a teardown hook. No state lives here; what each call opens is up to the
 * implementation.
 */
package listing

import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.thingstodo.entity.ThingsToDoResponse

/**
 * Presenter of the categories listing screen: loads a location category's assets and opens what
 * the user picks in it.
 */
interface CategoriesListingPresenter {
    /**
     * This call and showPlaces accept a null park name and code, while the other four show methods
     * require both.
     */
    fun showCampgrounds(campgroundsDataResponse: CampgroundsDataResponse, parkName: String?, parkCode: String?)

    fun showLocationCategory(locationCategoryDataResponse: LocationCategoryDataResponse, parkName: String, parkCode: String)

    fun showThingsToDo(parkName: String, parkCode: String, screenName: String, types: String?, response: ThingsToDoResponse?)

    fun loadLocationCategory(parkCode: String, locationCategory: LocationCategoryDataResponse)

    fun showPlaces(placesDataResponse: PlacesDataResponse, parkName: String?, parkCode: String?)

    fun showParkDetails(parkName: String, parkCode: String, screenName: String, types: String?, response: LocationCategoryDataResponse?)

    fun showVisitorCenter(visitorCenterDataResponse: VisitorCenterDataResponse, parkName: String, parkCode: String)

    fun onDestroy()
}
