/*
 * Declares the Room operations on ParkOfflineStorage rows: single and batch inserts that skip
 * conflicting rows, updates that abort on a constraint conflict, and a set of operations keyed by
 * a park code string that return RxJava types. The inserts and updates with plain return types run
 * on the calling thread when invoked. The Completable, Maybe, Single and Flowable methods do their
 * work only once subscribed.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import gov.fendabex.mobileapp.ui.parks.entity.ParkOfflineStorage
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

/**
 * Room DAO; its generated implementation is ParkOfflineStorageDaoImpl.
 */
@Dao
abstract class ParksOfflineStorageDao {
    /**
     * Returns the new row id, or -1 when the insert is ignored because of a conflict.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertStorage(obj: ParkOfflineStorage): Long

    /**
     * Ids come back in the same order as the input list, with -1 at each position whose row was
     * ignored; an empty list yields an empty result.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertStorages(obj: List<ParkOfflineStorage>): List<Long>

    /**
     * Completes normally even when the row is ignored, so the caller cannot tell from the result
     * whether anything was written.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertStorageOrIgnore(parkOfflineStorage: ParkOfflineStorage): Completable

    /**
     * Matches the existing row by primary key; a constraint violation aborts the statement and
     * throws.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    abstract fun updateStorage(obj: ParkOfflineStorage): Unit

    @Update(onConflict = OnConflictStrategy.ABORT)
    abstract fun updateStorages(obj: List<ParkOfflineStorage>): Unit

    abstract fun deleteByParkCode(parkCode: String): Completable

    abstract fun readAllStorage(): Maybe<List<ParkOfflineStorage>>

    abstract fun readAllStorageList(): Flowable<List<ParkOfflineStorage>>

    abstract fun readStorageByParkCode(parkCode: String): Flowable<List<ParkOfflineStorage>>

    abstract fun countByParkCode(parkCode: String): Single<Int>

    abstract fun markParkImagesStored(parkCode: String): Completable

    abstract fun markMapStored(parkCode: String): Completable

    abstract fun markThingsToDoStored(parkCode: String): Completable

    abstract fun markVisitorCenterStored(parkCode: String): Completable

    abstract fun markPlacesStored(parkCode: String): Completable

    abstract fun markCampGroundsStored(parkCode: String): Completable

    abstract fun markParkNewsStored(parkCode: String): Completable

    abstract fun markParkEventsStored(parkCode: String): Completable

    abstract fun markZendeNixStored(parkCode: String): Completable

    abstract fun markToursFirstListingStored(parkCode: String): Completable

    abstract fun markToursSecondListingStored(parkCode: String): Completable

    abstract fun markVolunteerOpportunitiesStored(parkCode: String): Completable

    abstract fun markLocationCategoriesStored(parkCode: String): Completable

    abstract fun markAmenitiesStored(parkCode: String): Completable

    abstract fun markArImageAssetsStored(parkCode: String): Completable

    abstract fun markSyreToImagesStored(parkCode: String): Completable

    abstract fun markAutoToursAudioStored(parkCode: String): Completable

    abstract fun markRoadClosuresStored(parkCode: String): Completable
}
