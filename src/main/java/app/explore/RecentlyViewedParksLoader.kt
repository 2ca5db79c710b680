/*
 * Returns the sync repository's saved parks as a Single list of park responses by casting
 * loadSavedParks' result to that type.
 */
package app.explore

import io.reactivex.rxjava3.core.Single
import app.park.repository.ParkSyncRepository
import app.events.SingleSupplier
import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse

class RecentlyViewedParksLoader(
    private val recentlyViewedParksRepository: ParkSyncRepository,
) : SingleSupplier {

    override fun invoke(): Single<List<ParksDataResponse>> = recentlyViewedParksRepository.loadSavedParks() as Single<List<ParksDataResponse>>
}
