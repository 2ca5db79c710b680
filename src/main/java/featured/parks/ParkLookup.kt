/*
 * Resolves each park code through the repository and gathers the parks that were found into one
 * list, emitted as a Single.
 */
package featured.parks

import app.usecase.ListUseCase
import gov.fendabex.mobileapp.park.data.PlacesRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class ParkLookup(private val repository: PlacesRepository) : ListUseCase {

    override operator fun invoke(parkCode: List<Any?>): Single<*> {
        // Lookups that complete empty are skipped, so the list can be shorter than the input.
        return Observable.fromIterable(parkCode as List<String>)
            .flatMapMaybe { repository.getPark(it) }
            .toList()
    }
}
