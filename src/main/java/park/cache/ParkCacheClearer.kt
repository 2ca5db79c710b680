/*
 * Deletes locally cached data for parks that are cached but not saved for offline use, acting as a
 * CachePurger. clear zips the cached-park list with the offline-storage list and reduces them to
 * the park codes missing from offline storage. It then runs one delete per data source for those
 * codes, in sequence. Volunteer opportunities are matched by their site's code instead of being
 * deleted by park code directly. The park cache rows themselves are removed last.
 */
package park.cache

import app.ar2.ArSceneRepository
import app.cache.CachePurger
import app.data.dao.AmenitiesDao
import app.data.dao.CampgroundsDao
import app.data.dao.EntityDao
import app.data.dao.EntityDao2
import app.data.dao.EventsDao
import app.data.dao.LocationCategoryDao
import app.data.dao.NewsDao
import app.data.dao.ParksOfflineStorageDao
import app.data.dao.PassportStampDao
import app.data.dao.PlacesDao
import app.data.dao.ThingsToDoDao
import app.data.dao.ToursDao
import app.data.dao.TrailsDao
import app.data.dao.VisitorCenterDao2
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.opportunity.VolunteerOpportunitiesDataResponse
import gov.fendabex.mobileapp.data.entity.ParkCacheEntity
import gov.fendabex.mobileapp.ui.parks.entity.ParkOfflineStorage
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Returns the codes of cached parks that have no offline-storage entry with the same code, in
 * cache order. For example, cached [p1, p2, p3] with offline [p2] gives [p1, p3]. Duplicated
 * cached codes stay duplicated.
 */
private object UncachedParkCodeFilter : BiFunction<List<ParkCacheEntity>, List<ParkOfflineStorage>, List<String>> {
    override fun apply(allCachedParks: List<ParkCacheEntity>, offlineParks: List<ParkOfflineStorage>): List<String> {
        return allCachedParks
            .filterNot { cachedPark ->
                offlineParks.any { it.parkCode == cachedPark.parkCode }
            }
            .map { it.parkCode }
    }
}

class ParkCacheClearer(
    private val parksParkCacheStorageDao: EntityDao2,
    private val parksOfflineStorageDao: ParksOfflineStorageDao,
    private val visitorCenterDao: VisitorCenterDao2<VisitorCenterDataResponse>,
    private val campgroundsDao: CampgroundsDao,
    private val placesDao: PlacesDao,
    private val trailsDao: TrailsDao,
    private val thingsToDoDao: ThingsToDoDao,
    private val amenitiesDao: AmenitiesDao,
    private val locationCategoryDao: LocationCategoryDao,
    private val eventsDao: EventsDao,
    private val newsDao: NewsDao,
    private val passportStampDao: PassportStampDao,
    private val toursDao: ToursDao,
    private val volunteerOpportunitiesDao : EntityDao<VolunteerOpportunitiesDataResponse>,
    private val arSceneLocalDataSource: ArSceneRepository,
    private val arWildlifeLocalDataSource: ArSceneRepository,
) : CachePurger {
    override fun clear(): Completable {
        // An empty offline read is replaced by an empty list so the zip still emits; in that case
        // every cached park code is selected.
        return Single.zip(
            parksParkCacheStorageDao.getAll(),
            parksOfflineStorageDao.readAllStorage().switchIfEmpty(Single.just(listOf())),
            UncachedParkCodeFilter,
        )
            .flatMapCompletable { parkCodes ->
                if (parkCodes.isEmpty()) return@flatMapCompletable Completable.complete()

                // The early return above skips all deletes when no code is selected. andThen
                // starts each delete only after the previous one completes and stops at the first
                // error. Because the park cache rows are removed last, a failed run leaves those
                // parks cached, so a later clear selects them again.
                visitorCenterDao.deleteByParkCodes(parkCodes)
                    .andThen(campgroundsDao.deleteByParkCodes(parkCodes))
                    .andThen(placesDao.deleteByParkCodes(parkCodes))
                    .andThen(trailsDao.deleteByParkCodes(*parkCodes.toTypedArray()))
                    .andThen(thingsToDoDao.deleteByParkCodes(parkCodes))
                    .andThen(amenitiesDao.deleteByParkCodes(parkCodes))
                    .andThen(locationCategoryDao.deleteByParks(parkCodes))
                    .andThen(eventsDao.deleteByParkCodes(parkCodes))
                    .andThen(arSceneLocalDataSource.clearParks(parkCodes))
                    .andThen(arWildlifeLocalDataSource.clearParks(parkCodes))
                    .andThen(newsDao.deleteByParkCodes(parkCodes))
                    .andThen(passportStampDao.deleteAll(parkCodes))
                    .andThen(toursDao.deleteByParkCodes(parkCodes))
                    .andThen(deleteVolunteerOpportunitiesForParks(parkCodes))
                    .andThen(parksParkCacheStorageDao.deleteByParkCodes(parkCodes))
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Loads every volunteer opportunity, keeps those whose siteR alphaCodeC is one of the given
     * park codes, and deletes them by id.
     */
    private fun deleteVolunteerOpportunitiesForParks(parkCodes: List<String>): Completable {
        return volunteerOpportunitiesDao.getAll()
            .subscribeOn(Schedulers.io())
            .flatMapCompletable { allVolunteerOpportunities ->

                // Keep only the entities whose site belongs to one of the given parks
                val uncachedVoluteerOpportunities = allVolunteerOpportunities.filter {
                    // Entries with no siteR or no alphaCodeC are never deleted here.
                    val code = it.siteR?.alphaCodeC

                    (code != null) && parkCodes.contains(code)
                }

                // Delete the cached entries
                volunteerOpportunitiesDao.deleteByIds(uncachedVoluteerOpportunities.map { it.id })
            }
    }
}
