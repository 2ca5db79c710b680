/*
 * Looks up single park-related records by id. Each method hands the id straight to
 * PlacesRepository and returns its Maybe unchanged, so empty results, errors and threading all
 * come from the repository.
 */
package gov.fendabex.mobileapp.userlists.data.interaction

import gov.fendabex.mobileapp.park.data.PlacesRepository
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse
import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse
import gov.fendabex.mobileapp.park.data.response.trails.TrailDataResponse

import io.reactivex.rxjava3.core.Maybe

/**
 * Holds no state beyond the repository, and every method is a one-line pass-through, so callers
 * may use them in any order.
 */
class GetEntityByIdInteractor
constructor(private val placesRepository: PlacesRepository) {
    fun getCampgroundById(id: String): Maybe<CampgroundsDataResponse> = placesRepository.getCampground(id)

    fun getPlaceById(id: String): Maybe<PlacesDataResponse> = placesRepository.getPlace(id)

    fun getThingsToDoById(id: String): Maybe<ThingsToDoDataResponse> = placesRepository.getThingsToDo(id)

    fun getTourById(id: String): Maybe<ToursDataResponse> = placesRepository.getTourById(id)

    // Trails are the only lookup here that also needs the park code, which is passed through with
    // the id.
    fun getTrailById(id: String, parkCode: String): Maybe<TrailDataResponse> = placesRepository.getTrail(id, parkCode)

    fun getVisitorCenterById(id: String): Maybe<VisitorCenterDataResponse> = placesRepository.getVisitorCenter(id)
}
