/*
 * Deletes everything stored offline for one park. removeParkData starts the audio and map clearing
 * directly, then returns a Completable that deletes the park's rows from each DAO and its trails
 * PDF in a fixed order on the io scheduler. Volunteer opportunities are matched in memory, since
 * their park link is the nested siteR.alphaCodeC field.
 */
package gov.fendabex.mobileapp.feature.offline

import android.content.Context
import app.audio.AudioCacheClearer
import app.audio.AudioDataClearer
import app.data.dao.AmenitiesDao
import app.data.dao.CampgroundsDao
import app.data.dao.EntityDao
import app.data.dao.EntityDao2
import app.data.dao.EntityDaoBase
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
import gov.fendabex.mobileapp.data.source.trails.TrailsPdfCache
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.opportunity.VolunteerOpportunitiesDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.offlinestorage.entity.MapDownloadedSize
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.factories.OfflineMapDownloader

class ParkOfflineRemover(
    private val context: Context,
    private val placesDao: PlacesDao,
    private val trailsDao: TrailsDao,
    private val mapDownloadedSize: EntityDaoBase<MapDownloadedSize>,
    private val campgroundsDao: CampgroundsDao,
    private val visitorCenterDao: VisitorCenterDao2<VisitorCenterDataResponse>,
    private val thingsToDoDao: ThingsToDoDao,
    private val amenitiesDao: AmenitiesDao,
    private val locationCategoryDao: LocationCategoryDao,
    private val eventsDao: EventsDao,
    private val newsDao: NewsDao,
    private val passportStampDao: PassportStampDao,
    private val toursDao: ToursDao,
    private val volunteerOpportunitiesDao: EntityDao<VolunteerOpportunitiesDataResponse>,
    private val parksOfflineStorageDao: ParksOfflineStorageDao,
    private val parksParkCacheStorageDao: EntityDao2,
    private val trailsPdfLocalDataSource: TrailsPdfCache
) {

    /**
     * Loads every volunteer opportunity, keeps those whose site code matches the park and deletes
     * them by id in one call.
     */
    private fun deleteVolunteerOpportunitiesForPark(parkCode: String): Completable =
        volunteerOpportunitiesDao.getAll().flatMapCompletable { allOpportunities ->
            val parkOpps = allOpportunities.filter {
                // The match ignores case, so a site code "abcd" matches park code "ABCD". A null
                // siteR or code makes the left side null, which never equals the non-null
                // parkCode.
                it.siteR?.alphaCodeC.equals(parkCode, ignoreCase = true)
            }
            // Skips deleteByIds when nothing matches, so an empty id list is never sent.
            if (parkOpps.isNotEmpty()) {
                volunteerOpportunitiesDao.deleteByIds(parkOpps.map { it.id })
            } else {
                Completable.complete()
            }
        }

    /**
     * The audio and map clearing below start when this method is called, whether or not the result
     * is subscribed, and are not part of the returned chain.
     */
    fun removeParkData(parkCode: String): Completable {
        val audioDataClearer = AudioDataClearer(context, parkCode)
        val audioCacheClearer = AudioCacheClearer(context, parkCode)
        val offlineMapDownloader = OfflineMapDownloader(context, parkCode)
        // Their return values are ignored, so how these clears turn out does not affect the
        // returned Completable.
        audioDataClearer.clearDataAsync()
        audioCacheClearer.clearAsync()
        offlineMapDownloader.purgeParkRegions()
        // andThen runs each delete only after the previous one completes. The first error ends the
        // chain and leaves the later tables untouched, and the storage row and trails PDF are
        // removed last.
        return placesDao.deleteByParkCode(parkCode)
            .andThen(trailsDao.deleteByParkCodes(parkCode))
            .andThen(mapDownloadedSize.deleteByParkCode(parkCode))
            .andThen(campgroundsDao.deleteByParkCode(parkCode))
            .andThen(visitorCenterDao.deleteByParkCode(parkCode))
            .andThen(thingsToDoDao.deleteByParkCode(parkCode))
            .andThen(amenitiesDao.deleteByParkCode(parkCode))
            .andThen(locationCategoryDao.deleteByPark(parkCode))
            .andThen(eventsDao.deleteByParkCode(parkCode))
            .andThen(newsDao.deleteByParkCode(parkCode))
            .andThen(passportStampDao.deleteByParkCode(parkCode))
            .andThen(toursDao.deleteByParkCode(parkCode))
            .andThen(deleteVolunteerOpportunitiesForPark(parkCode))
            .andThen(parksOfflineStorageDao.deleteByParkCode(parkCode))
            .andThen(parksParkCacheStorageDao.deleteByParkCode(parkCode))
            .andThen(trailsPdfLocalDataSource.deleteTrailsPdf(parkCode))
            .subscribeOn(Schedulers.io())
    }
}
