/*
 * Looks up each park code in the repository and gathers the results into one list.
 */
package gov.fendabex.mobileapp.userlists.data.interaction.park

import gov.fendabex.mobileapp.park.data.PlacesRepository
import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class GetParksByParkCodesUseCase(private val placesRepository: PlacesRepository) {

    /**
     * flatMapMaybe merges results as they complete, so output order need not match input order.
     * Codes that yield an empty Maybe are dropped, an empty input gives an empty list, and any
     * lookup error fails the whole Single.
     */
    operator fun invoke(parkCodes: List<String>): Single<List<ParksDataResponse>> =
        Observable.fromIterable(parkCodes)
            .flatMapMaybe { placesRepository.getPark(it) }
            .toList()
}
