/*
 * Declares one-shot lookups of park-related records: parks by code or by full name, and trails,
 * things to do, places, tours, visitor centers and campgrounds by ID. Each returns a Maybe, which
 * can complete empty when there is no record.
 */
package gov.fendabex.mobileapp.park.data

import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse
import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse
import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse
import gov.fendabex.mobileapp.park.data.response.trails.TrailDataResponse
import io.reactivex.rxjava3.core.Maybe

interface PlacesRepository {

    fun getPark(parkCode: String): Maybe<ParksDataResponse>

    fun getParkByName(fullName: String): Maybe<ParksDataResponse>

    /**
     * Unlike the other ID lookups, a trail is also scoped by park code.
     */
    fun getTrail(id: String, parkCode: String): Maybe<TrailDataResponse>

    fun getThingsToDo(id: String): Maybe<ThingsToDoDataResponse>

    fun getPlace(id: String): Maybe<PlacesDataResponse>

    fun getTourById(id: String): Maybe<ToursDataResponse>

    fun getVisitorCenter(id: String): Maybe<VisitorCenterDataResponse>

    fun getCampground(id: String): Maybe<CampgroundsDataResponse>
}
