package app.explore

import io.reactivex.rxjava3.core.Single
import app.park.repository.ParkSyncRepository
import usecases.RecentlyViewedParksSupplier

class RecentlyViewedParksLoader(
    private val recentlyViewedParksRepository: ParkSyncRepository,
) : RecentlyViewedParksSupplier {

    /**
     * Passes the repository's saved parks through with no filtering or ordering.
     */
    override fun invoke(): Single<List<String>> = recentlyViewedParksRepository.loadSavedParks()
}
