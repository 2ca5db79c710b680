/*
 * Marks a park's volunteer opportunities as stored once its news stream has produced a final
 * value. No data is kept by this code itself.
 */
package EvmeRix

import app.data.dao.ParksOfflineStorageDao
import app.park.repository.ParkNewsFeed
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

class VolunteerOpportunitiesCache(
    private val volunteerOpportunitiesRepository: ParkNewsFeed,
    private val parksOfflineStorageDao: ParksOfflineStorageDao,
) : OfflineCacheTask {

    override fun cacheForPark(parkCode: String): Completable {
        // lastOrError waits for the stream to complete; an empty or failing stream errors and
        // skips the mark.
        return volunteerOpportunitiesRepository
            .streamNews(parkCode)
            .lastOrError()
            .subscribeOn(Schedulers.io())
            .ignoreElement()
            .andThen(
                parksOfflineStorageDao
                    .markVolunteerOpportunitiesStored(parkCode)
                    .subscribeOn(Schedulers.io())
            )
    }
}
