/*
 * Stores and reads park records in the Parks table through Room, returning RxJava types for most
 * queries and plain values for the insert and update calls. A batch is saved through
 * saveAllInTransaction, which inserts the rows that do not conflict and then updates the rows the
 * insert skipped. Both steps run inside one transaction, so readers never see a half-applied
 * batch. Read methods range from full rows to narrow projections such as code-and-name pairs or
 * coordinates, which Room maps onto smaller result classes. Single-object lookups through Single
 * fail when no row matches, while single-object lookups through Maybe complete empty.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import androidx.room.Update
import androidx.room.Upsert
import androidx.room.Query
import app.park.model.ParkFullNameCode
import app.park.model.ParksCoordinatesData
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.deserializeAlerts
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.deserializeAmenitiesList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.deserializeDataParkImageList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.deserializeLocationCategory
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.deserializeLocationCategoryList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.deserializeMultimediaList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.deserializeParkActivitiesList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.deserializeParkTopicsList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.deserializeParksAddressList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.deserializeParksContact
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.deserializeParksEntranceFeesList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.deserializeParksEntrancePassesList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.deserializeParksOperatingHoursList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.deserializeThingsToDoList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.deserializeToursList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.deserializeVisitorCenterList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.deserializeVolunteerOpportunitiesList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.deserializeWebcamListingList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.deserializeZendeNixList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.serializeDataParkImageList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.serializeParksAddressList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.serializeParksContact
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.serializeParksEntranceFeesList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.serializeParksEntrancePassesList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.serializeParksOperatingHoursList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.serializePrettyAlerts
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.serializePrettyAmenitiesList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.serializePrettyLocationCategory
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.serializePrettyLocationCategoryList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.serializePrettyMultimediaList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.serializePrettyParkActivitiesList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.serializePrettyParkTopicsList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.serializePrettyThingsToDoList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.serializePrettyToursList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.serializePrettyVisitorCenterList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.serializePrettyVolunteerOpportunitiesList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.serializePrettyWebcamListingList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.serializePrettyZendeNixList
import gov.fendabex.mobileapp.data.entity.ParkCodeName
import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse
import gov.fendabex.mobileapp.park.data.response.park.ParksLightweightDataResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

/**
 * Room DAO; its generated implementation is ParksDao.
 */
@Dao
abstract class ParksDao {
    /**
     * Because of IGNORE, a conflicting row is left unchanged and the call returns -1 instead of a
     * row id; it blocks the calling thread.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertPark(obj: ParksDataResponse): Long

    /**
     * Returns one id per input element in the same order, with -1 at each position whose row was
     * skipped by a conflict; saveAllInTransaction depends on that alignment.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertAll(obj: List<ParksDataResponse>): List<Long>

    /**
     * Declared open so Room's generated subclass can wrap it in a transaction. For input [A, B, C]
     * where only B conflicts, insertAll yields [id, -1, id], so only B is passed to updateAll; an
     * empty list inserts nothing and skips the update.
     */
    @Transaction
    open fun saveAllInTransaction(objList: List<ParksDataResponse>) {
        val ids = insertAll(objList)
        // Matching by index is what ties each -1 back to its park object.
        val toUpdate = objList.filterIndexed { i, _ -> ids[i] == -1L }
        // The empty check avoids an update call with nothing to write.
        if (toUpdate.isNotEmpty()) updateAll(toUpdate)
    }

    /**
     * Matches the stored row by primary key; if none matches, nothing changes and no error is
     * raised.
     */
    @Update
    abstract fun updatePark(obj: ParksDataResponse): Unit

    @Update
    abstract fun updateAll(obj: List<ParksDataResponse>): Unit

    /**
     * Unlike saveAllInTransaction, this write runs lazily, only when the Completable is
     * subscribed.
     */
    @Upsert
    abstract fun upsertAll(obj: List<ParksDataResponse>): Completable

    /**
     * An empty list yields an empty IN clause and so an empty result list.
     */
    @Query("SELECT parkCode, fullName FROM Parks where parkCode in (:parkCodes)")
    abstract fun findByParkCodes(parkCodes: List<String>): Single<List<ParkCodeName>>

    /**
     * Completes normally even when no row has that code.
     */
    @Query("DELETE from Parks where parkCode = :parkCode")
    abstract fun deleteByParkCode(parkCode: String): Completable

    /**
     * Selects only the columns the lightweight response needs, which keeps the other columns out
     * of memory when listing every park.
     */
    @Query("SELECT states, latLong, latitude, longitude, description, parkCode, designation, name, images, activities, topics FROM Parks")
    abstract fun findAllLightweight(): Single<List<ParksLightweightDataResponse>>

    @Query("SELECT parkCode from Parks")
    abstract fun findAllParkCodes(): Maybe<List<String>>

    /**
     * The sort happens in SQLite, so callers receive names already in ascending order.
     */
    @Query("SELECT fullName, parkCode FROM Parks order by fullName asc")
    abstract fun findAllNamesAndCodes(): Maybe<List<ParkFullNameCode>>

    @Query("SELECT * FROM Parks")
    abstract fun findAll(): Maybe<List<ParksDataResponse>>

    @Query("SELECT * FROM Parks where latLong is not \"\"")
    abstract fun findWithLatLong(): Maybe<List<ParksDataResponse>>

    /**
     * LIKE lets % and _ in the argument act as wildcards and compares ASCII letters without regard
     * to case, so "abcd" also matches "ABCD"; if several rows match, only the first is emitted.
     */
    @Query("SELECT * FROM Parks where parkCode like :parkCode")
    abstract fun findByParkCode(parkCode: String): Maybe<ParksDataResponse>

    /**
     * Uses the same LIKE matching as findByParkCode, so a pattern such as "%lake%" returns at most
     * one park even when many match.
     */
    @Query("SELECT * FROM Parks where fullName like :fullName")
    abstract fun findByFullNameLike(fullName: String): Maybe<ParksDataResponse>

    /**
     * Errors rather than completing empty when the park code is absent.
     */
    @Query("SELECT latitude, longitude FROM Parks where parkCode = :parkCode")
    abstract fun findLatLongByParkCode(parkCode: String): Single<ParksCoordinatesData>

    @Query("SELECT fullName FROM Parks where parkCode = :parkCode")
    abstract fun findFullNameByParkCode(parkCode: String): Maybe<String>

    /**
     * LIMIT 1 keeps a single value if codes repeat; the Single still errors when nothing matches.
     */
    @Query("SELECT fullName FROM Parks where parkCode = :parkCode LIMIT 1")
    abstract fun findFullNameFirstByParkCode(parkCode: String): Single<String>

    @Query("SELECT name FROM Parks where parkCode = :parkCode LIMIT 1")
    abstract fun findNameByParkCode(parkCode: String): Single<String>
}
