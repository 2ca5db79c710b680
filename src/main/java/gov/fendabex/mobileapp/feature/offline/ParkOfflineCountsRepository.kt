/*
 * Produces one Int total for a park code by adding size estimates for that park's stored records
 * and files, implementing ParkSearchSource.get. get builds fourteen Singles, twelve from DAO
 * queries and two from file-size calls on appContext. Each is subscribed on the io scheduler,
 * reduced to an Int, and has its errors mapped to 0. flatMapSingle subscribes to all of them at
 * once, so they run concurrently and finish in any order; only the sum is kept, so the order has
 * no effect. The private mapper objects hold the per-source reductions: most delegate to
 * listCount, and the Double sizes are truncated with toInt.
 */
package gov.fendabex.mobileapp.feature.offline

import app.data.dao.AmenitiesDao
import app.data.dao.CampgroundsDao
import app.data.dao.EntityDao
import app.data.dao.EntityDaoBase
import app.data.dao.EventsDao
import app.data.dao.LocationCategoryDao
import app.data.dao.NewsDao
import app.data.dao.PassportStampDao
import app.data.dao.PlacesDao
import app.data.dao.ThingsToDoDao
import app.data.dao.ToursDao
import app.data.dao.VisitorCenterDao2
import app.di.singleton.ImageFileStore
import app.factories.ParkMediaStorage
import size.ObjectSizeEstimator
import android.content.Context
import gov.fendabex.mobileapp.park.data.response.opportunity.VolunteerOpportunitiesDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.offlinestorage.entity.MapDownloadedSize
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import app.park.search.ParkSearchSource

/**
 * Each DAO is queried once per get call, and every query uses the same parkCode except volunteer
 * opportunities. Those are loaded with getAll and filtered in memory by ParkVolunteerCountMapper.
 */
internal class ParkOfflineCountsRepository(
    private val appContext: Context,
    private val locationCategoryDao: LocationCategoryDao,
    private val thingsToDoDao: ThingsToDoDao,
    private val toursDao: ToursDao,
    private val visitorCenterDao: VisitorCenterDao2<VisitorCenterDataResponse>,
    private val placesDao: PlacesDao,
    private val campgroundsDao: CampgroundsDao,
    private val amenitiesDao: AmenitiesDao,
    private val passportStampDao: PassportStampDao,
    private val volunteerOpportunitiesDao: EntityDao<VolunteerOpportunitiesDataResponse>,
    private val mapDownloadedSizeDao: EntityDaoBase<MapDownloadedSize>,
    private val eventsDao: EventsDao,
    private val newsDao: NewsDao
) : ParkSearchSource {

    /**
     * Built here rather than passed in; estimateDownloadSize reads the park's byte size from it.
     */
    private val imageFileStore = ImageFileStore()
    /**
     * A second file-size source whose result is added to imageFileStore's in the total, not chosen
     * over it.
     */
    private val imgSizeEstimator = ParkMediaStorage()

    /**
     * Called only inside Single.fromCallable in get, so it runs on an io thread, and any exception
     * becomes 0.0 before truncation to Int.
     */
    private fun estimateDownloadSize(parkCode: String, context: Context) =
        imageFileStore.parkSizeBytes(parkCode, context)

    /**
     * Same contract as estimateDownloadSize: a thrown exception is turned into 0.0 by get, not
     * passed on.
     */
    private fun estimateAltDownloadSize(parkCode: String, context: Context) =
        imgSizeEstimator.getParkFilesSize(parkCode, context)

    private companion object {
        // Returns 0 for null or an empty list without calling ObjectSizeEstimator. Otherwise it
        // returns estimateSize for the whole list, so the value is a size estimate, not the number
        // of elements. For example, null gives 0, emptyList() gives 0, and a one-item list gives
        // whatever estimateSize reports for it.
        fun countItemsOrZero(list: List<*>?): Int =
            list?.takeIf { it.isNotEmpty() }?.let { ObjectSizeEstimator.estimateSize(it) } ?: 0

        // Single entry point for every list-based mapper below, so changing it changes all of them
        // together.
        fun listCount(list: List<*>?): Int = countItemsOrZero(list)
    }

    /**
     * These single-method objects only give each source a named method reference for map in get;
     * all ten list mappers return listCount unchanged.
     */
    private object LocationCategoriesCountMapper {
        fun toCount(entities: List<*>?): Int = listCount(entities)
    }

    private object ThingsToDoCountMapper {
        fun toCount(entities: List<*>?): Int = listCount(entities)
    }

    private object ToursCountMapper {
        fun toCount(entities: List<*>?): Int = listCount(entities)
    }

    private object VisitorCentersCountMapper {
        fun toCount(entities: List<*>?): Int = listCount(entities)
    }

    private object PlacesCountMapper {
        fun toCount(entities: List<*>?): Int = listCount(entities)
    }

    private object CampgroundsCountMapper {
        fun toCount(entities: List<*>?): Int = listCount(entities)
    }

    private object AmenitiesCountMapper {
        fun toCount(entities: List<*>?): Int = listCount(entities)
    }

    /**
     * Holds the park code because getAll on the volunteer DAO is not limited to one park, so
     * matching has to happen here.
     */
    private class ParkVolunteerCountMapper(private val parkCode: String) {
        /**
         * Keeps opportunities whose siteR.alphaCodeC equals parkCode ignoring case, so "abcd"
         * matches "ABCD". A null siteR or null code never matches, because parkCode is non-null.
         * Each kept item is estimated on its own and the estimates are summed, so no matches gives
         * 0.
         */
        fun countVolunteerOpportunities(opportunities: List<VolunteerOpportunitiesDataResponse>): Int =
            opportunities
                .asSequence()
                .filter { opportunity ->
                    opportunity.siteR?.alphaCodeC.equals(parkCode, ignoreCase = true)
                }
                .map { opportunity -> ObjectSizeEstimator.estimateSize(opportunity) }
                .sum()
    }

    private object MapDownloadedSizeMapper {
        /**
         * Double.toInt truncates toward zero, so 12.9 becomes 12. NaN becomes 0, and values beyond
         * Int range clamp to Int.MAX_VALUE or Int.MIN_VALUE.
         */
        fun toInt(size: Double): Int = size.toInt()
    }

    private object NewsCountMapper {
        fun toCount(entities: List<*>?): Int = listCount(entities)
    }

    private object EventsCountMapper {
        fun toCount(entities: List<*>?): Int = listCount(entities)
    }

    private object ZendeNixCountMapper {
        fun toCount(entities: List<*>?): Int = listCount(entities)
    }

    private object SizeToIntMapper {
        /**
         * Applied after onErrorReturnItem(0.0) in get, so a failed size read arrives here as 0.0
         * and yields 0.
         */
        fun toInt(size: Double): Int {
            return size.toInt()
        }
    }

    private object AltSizeToIntMapper {
        /**
         * Same truncation as SizeToIntMapper, applied to the second file-size estimate after its
         * own error recovery.
         */
        fun toInt(size: Double): Int {
            return size.toInt()
        }
    }

    private object SingleRecoveryMapper {
        /**
         * A second layer of recovery: every source already recovers on its own. Without this, any
         * Single that still failed would end flatMapSingle with an error and lose the whole total.
         */
        fun recoverWithZero(single: Single<Int>): Single<Int> = single.onErrorReturnItem(0)
    }
    private object ListTotalMapper {
        /**
         * Receives one Int per source after toList has waited for all fourteen to finish, in
         * completion order. The order has no effect on the sum, and the addition is done in Int
         * arithmetic.
         */
        fun sum(items: List<Int>): Int {
            return items.sum()
        }
    }

    // Adds up the estimates of every source; a source that fails or is empty counts as zero.
    override fun get(parkCode: String): Single<Int> =
        Observable.fromIterable(
            listOf(
                volunteerOpportunitiesDao
                    .getAll()
                    .subscribeOn(Schedulers.io())
                    .map(ParkVolunteerCountMapper(parkCode)::countVolunteerOpportunities)
                    .defaultIfEmpty(0)
                    .onErrorReturnItem(0),
                placesDao
                    .getByParkCode(parkCode)
                    .subscribeOn(Schedulers.io())
                    .map(PlacesCountMapper::toCount)
                    .defaultIfEmpty(0)
                    .onErrorReturnItem(0),
                campgroundsDao
                    .findByParkCode(parkCode)
                    .subscribeOn(Schedulers.io())
                    .map(CampgroundsCountMapper::toCount)
                    .defaultIfEmpty(0)
                    .onErrorReturnItem(0),
                visitorCenterDao
                    .findByParkCode(parkCode)
                    .subscribeOn(Schedulers.io())
                    .map(VisitorCentersCountMapper::toCount)
                    .defaultIfEmpty(0)
                    .onErrorReturnItem(0),
                locationCategoryDao
                    .queryRowsByParkCode(parkCode)
                    .subscribeOn(Schedulers.io())
                    .map(LocationCategoriesCountMapper::toCount)
                    .defaultIfEmpty(0)
                    .onErrorReturnItem(0),
                amenitiesDao
                    .getByParkCode(parkCode)
                    .subscribeOn(Schedulers.io())
                    .map(AmenitiesCountMapper::toCount)
                    .defaultIfEmpty(0)
                    .onErrorReturnItem(0),
                thingsToDoDao
                    .findByParkCode(parkCode)
                    .subscribeOn(Schedulers.io())
                    .map(ThingsToDoCountMapper::toCount)
                    .defaultIfEmpty(0)
                    .onErrorReturnItem(0),
                eventsDao
                    .getByParkCode(parkCode)
                    .subscribeOn(Schedulers.io())
                    .map(EventsCountMapper::toCount)
                    .onErrorReturnItem(0),
                mapDownloadedSizeDao
                    .queryMapSizeByParkCode(parkCode)
                    .subscribeOn(Schedulers.io())
                    .map(MapDownloadedSizeMapper::toInt)
                    .defaultIfEmpty(0)
                    .onErrorReturnItem(0),
                newsDao
                    .getNewsByParkCodes(listOf(parkCode))
                    .subscribeOn(Schedulers.io())
                    .map(NewsCountMapper::toCount)
                    .defaultIfEmpty(0)
                    .onErrorReturnItem(0),
                passportStampDao
                    .selectByParkCode(parkCode)
                    .subscribeOn(Schedulers.io())
                    .map(ZendeNixCountMapper::toCount)
                    .defaultIfEmpty(0)
                    .onErrorReturnItem(0),
                toursDao
                    .getByParkCode(parkCode)
                    .subscribeOn(Schedulers.io())
                    .map(ToursCountMapper::toCount)
                    .defaultIfEmpty(0)
                    .onErrorReturnItem(0),
                Single
                    .fromCallable { estimateDownloadSize(parkCode, appContext) }
                    .subscribeOn(Schedulers.io())
                    .onErrorReturnItem(0.0)
                    .map(SizeToIntMapper::toInt),
                Single
                   .fromCallable { estimateAltDownloadSize(parkCode, appContext) }
                   .subscribeOn(Schedulers.io())
                   .onErrorReturnItem(0.0)
                   .map(AltSizeToIntMapper::toInt)
            )
        )
            .subscribeOn(Schedulers.io())
            .flatMapSingle(SingleRecoveryMapper::recoverWithZero)
            .toList()
            .map(ListTotalMapper::sum)
}
