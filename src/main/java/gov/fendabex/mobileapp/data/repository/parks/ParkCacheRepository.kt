package gov.fendabex.mobileapp.data.repository.parks

import app.data.dao.EntityDao2 as ParkCacheStorageDao
import gov.fendabex.mobileapp.data.entity.ParkCacheEntity
import gov.fendabex.mobileapp.data.repository.parks.ParkCacheRepository.ParkCacheType.*
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.math.abs
import kotlin.time.Duration.Companion.days

/**
 * Keeps one row per park: a last-modified timestamp that drives staleness, and one stored flag per
 * ParkCacheType.
 */
class ParkCacheRepository(private val parkCacheStorageDao: ParkCacheStorageDao) {

    /**
     * Gets the cache data for a given park code, creating an empty entry if none exists.
     *
     * @param parkCode The park code
     * @return A Single of the cache entry paired with whether it is stale
     */
    fun getParkCache(parkCode: String): Single<Pair<ParkCacheEntity, Boolean>> {
        // A zero timestamp makes a new entry expired at once (now minus 0 exceeds 86,400,000 ms),
        // so the first load always goes to the network.
        val newCache = ParkCacheEntity(parkCode, 0L)
        // An empty lookup inserts the default entry and emits it. Staleness uses the absolute
        // difference, so a timestamp more than a day in the future also counts as expired.
        return parkCacheStorageDao.getByParkCode(parkCode)
            .subscribeOn(Schedulers.io())
            .switchIfEmpty(parkCacheStorageDao.insert(newCache).andThen(Single.just(newCache)))
            .map { parkCache -> Pair(parkCache, isExpired(parkCache.lastModifiedTimestamp)) }
    }

    /**
     * Marks the park's cache as updated in the database with the current timestamp.
     *
     * @param parkCode The park code
     * @return A Completable indicating completion
     */
    fun markUpdated(parkCode: String): Completable =
        parkCacheStorageDao.updateLastModifiedTimestamp(parkCode, System.currentTimeMillis())
            .subscribeOn(Schedulers.io())

    /**
     * Marks the given data type as stored for the park code.
     *
     * @param parkCode The park code
     */
    fun clearCache(parkCode: String, type: ParkCacheType): Completable =
        when (type) {
            // Only the stored flag changes here; the timestamp advances only through markUpdated.
            // The when is exhaustive, so a new ParkCacheType needs a branch here before it
            // compiles.
            PLACES -> parkCacheStorageDao.updatePlacesStored(parkCode, true)
                .subscribeOn(Schedulers.io())
            CAMPGROUNDS -> parkCacheStorageDao.updateCampgroundsStored(parkCode, true)
                .subscribeOn(Schedulers.io())
            THINGS_TO_DO -> parkCacheStorageDao.updateThingsToDoStored(parkCode, true)
                .subscribeOn(Schedulers.io())
            VISITOR_CENTERS -> parkCacheStorageDao.updateVisitorCentersStored(parkCode, true)
                .subscribeOn(Schedulers.io())
            LOCATION_CATEGORIES -> parkCacheStorageDao.updateLocationCategoriesStored(parkCode, true)
                .subscribeOn(Schedulers.io())
            AMENITIES -> parkCacheStorageDao.updateAmenitiesStored(parkCode, true)
                .subscribeOn(Schedulers.io())
            PARK -> parkCacheStorageDao.updateParkStored(parkCode, true)
                .subscribeOn(Schedulers.io())
            PASSPORT_STAMP -> parkCacheStorageDao.updateZendeNixStored(parkCode, true)
                .subscribeOn(Schedulers.io())
            TOUR -> parkCacheStorageDao.updateToursStored(parkCode, true)
                .subscribeOn(Schedulers.io())
            VOLUNTEER_OPPORTUNITIES -> parkCacheStorageDao.updateVolunteerOpportunitiesStored(parkCode, true)
                .subscribeOn(Schedulers.io())
            ENTRANCE -> parkCacheStorageDao.updateEntranceStored(parkCode, true)
                .subscribeOn(Schedulers.io())
            WEB_CAM -> parkCacheStorageDao.updateWebCamsStored(parkCode, true)
                .subscribeOn(Schedulers.io())
            EVENTS -> parkCacheStorageDao.updateEventsStored(parkCode, true)
                .subscribeOn(Schedulers.io())
            GTFS -> parkCacheStorageDao.updateGtfsStored(parkCode, true)
                .subscribeOn(Schedulers.io())
            TRAILS -> parkCacheStorageDao.updateTrailsStored(parkCode, true)
                .subscribeOn(Schedulers.io())
        }

    /**
     * Checks if the data has expired (older than one day).
     */
    private fun isExpired(lastModifiedTimestamp: Long): Boolean = abs(
        System.currentTimeMillis() - lastModifiedTimestamp
    ) > 1.days.inWholeMilliseconds

    enum class ParkCacheType {
        PLACES,
        CAMPGROUNDS,
        THINGS_TO_DO,
        VISITOR_CENTERS,
        LOCATION_CATEGORIES,
        AMENITIES,
        PARK,
        PASSPORT_STAMP,
        TOUR,
        VOLUNTEER_OPPORTUNITIES,
        ENTRANCE,
        WEB_CAM,
        EVENTS,
        GTFS,
        TRAILS;
    }
}
