package app.marker

import gov.fendabex.mobileapp.park.data.PlacesRepository
import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse
import io.reactivex.rxjava3.core.Single

/**
 * One park by its code, from the places repository. A code with no park fails with
 * NoSuchElementException.
 */
class GetParkByParkCodeUseCase(private val placesRepository: PlacesRepository) {
    operator fun invoke(parkCode: String): Single<ParksDataResponse> =
        placesRepository.getPark(parkCode).toSingle()
}
