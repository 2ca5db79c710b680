/*
 * Declares what an assets listing asks of its presenter. Each loader takes a park code, except
 * loadLocationCategory and loadAmenities, which take an already loaded response. The open calls
 * take one picked response and lead to its details. onDestroy is the teardown call.
 */
package contract

import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse
import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesResponse

/** The assets listing's presenter: loads one kind of park asset and opens the one picked. */
interface AssetsPresenter {
    fun loadVisitorCenters(parkCode: String)

    /**
     * Besides the park code it takes a ready category response, an optional item list and an
     * isSearch flag.
     */
    fun loadLocationCategory(response: LocationCategoryDataResponse?, parkCode: String, items: List<*>?, isSearch: Boolean)

    fun loadInParkPlaces(parkCode: String)

    fun loadAmenities(model: AmenitiesResponse?, parkCode: String, isSearch: Boolean)

    fun loadTours(parkCode: String)

    fun loadThingsToDo(parkCode: String)

    fun openTour(toursDataResponse: ToursDataResponse, parkName: String, parkCode: String)

    fun openThingsToDo(thingsToDoDataResponse: ThingsToDoDataResponse, parkName: String, parkCode: String)

    /**
     * Unlike the other open calls, it takes a whole image list, the index to start at and an
     * optional title.
     */
    fun openImageGallery(images: List<*>, selectedPosition: Int, title: String?)

    fun openVisitorCenter(visitorCenterDataResponse: VisitorCenterDataResponse)

    fun openPlace(placesDataResponse: PlacesDataResponse)

    fun openCampground(whereToStayDataResponse: CampgroundsDataResponse)

    fun onDestroy()
}
