package app.util.date

import com.mapbox.geojson.Point
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.entity.TourStopsResponse

/**
 * The map point of a place, campground, visitor center, thing to do, tour, tour stop or event, read from its
 * latitude/longitude strings; null when either is missing or not a number.
 */
object EventDateUtils {
    fun placePoint(place: PlacesDataResponse): Point? = point(place.latitude, place.longitude)

    /** A place can be shown on the listing's map only when it has a map point. */
    fun isDisplayable(place: PlacesDataResponse): Boolean = placePoint(place) != null

    fun campgroundPoint(campground: CampgroundsDataResponse): Point? = point(campground.latitude, campground.longitude)

    fun visitorCenterPoint(visitorCenter: VisitorCenterDataResponse): Point? = point(visitorCenter.latitude, visitorCenter.longitude)

    fun thingsToDoPoint(thingsToDo: ThingsToDoDataResponse): Point? = point(thingsToDo.latitude, thingsToDo.longitude)

    fun tourStopPoint(stop: TourStopsResponse): Point? = point(stop.latitude, stop.longitude)

    fun tourStopPoint(stop: gov.fendabex.mobileapp.park.data.response.tour.TourStopsResponse): Point? = point(stop.latitude, stop.longitude)

    fun tourPoint(tour: ToursDataResponse): Point? = point(tour.latitude, tour.longitude)

    fun getPoint(event: EventsDataResponse): Point? = point(event.latitude, event.longitude)

    private fun point(latitude: String?, longitude: String?): Point? {
        val lat = latitude?.toDoubleOrNull() ?: return null
        val lng = longitude?.toDoubleOrNull() ?: return null
        return Point.fromLngLat(lng, lat)
    }
}
