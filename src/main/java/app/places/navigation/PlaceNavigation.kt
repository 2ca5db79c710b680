package app.places.navigation

import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse

/**
 * Where the assets listing's items lead: tour details, place details (place, visitor center,
 * campground, thing to do) and the image carousel. clear() drops the host screen.
 */
interface PlaceNavigation {
    fun openTourDetails(tourId: String, parkCode: String)

    fun openThingsToDo(thingsToDoDataResponse: ThingsToDoDataResponse, parkName: String, parkCode: String)

    fun openImageCarousel(images: List<*>, position: Int, parkCode: String?)

    fun openVisitorCenter(visitorCenterDataResponse: VisitorCenterDataResponse)

    fun openPlaces(placesDataResponse: PlacesDataResponse)

    fun openCampgrounds(whereToStayDataResponse: CampgroundsDataResponse)

    fun clear()
}
