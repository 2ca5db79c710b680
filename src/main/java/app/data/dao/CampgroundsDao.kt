/*
 * Room access to the Campgrounds table. insert and insertAll add rows with IGNORE and then update
 * any rows that already existed, each inside one transaction; upsertAll does the same through
 * Room's upsert, and the park-code deletes and read return RxJava sources.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Transaction
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec
import gov.fendabex.mobileapp.park.data.response.ParksContactResponse
import gov.fendabex.mobileapp.park.data.response.campground.CampSites
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundAccessibility
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundAmenities
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

/**
 * Room DAO; its generated implementation is CampgroundDao.
 */
@Dao
abstract class CampgroundsDao {
    /**
     * Returns the new row id, or -1 when a row with the same key exists and IGNORE skips it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertAndGetId(obj: CampgroundsDataResponse): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertAllAndGetIds(obj: List<CampgroundsDataResponse>): List<Long>

    @Transaction
    open fun insert(obj: CampgroundsDataResponse) {
        // A result of -1 means the key was already stored, so the row is rewritten instead.
        if (insertAndGetId(obj) == -1L) update(obj)
    }

    @Transaction
    open fun insertAll(objList: List<CampgroundsDataResponse>) {
        // The ids come back in the order of objList, so index i in both lists refers to the same
        // campground.
        val ids = insertAllAndGetIds(objList)
        // Example: objList [A, B, C] with ids [5, -1, 9] gives toUpdate [B].
        val toUpdate = objList.filterIndexed { i, _ -> ids[i] == -1L }
        // Skips the update call when every row was new.
        if (toUpdate.isNotEmpty()) updateAll(toUpdate)
    }

    @Update(onConflict = OnConflictStrategy.ABORT)
    abstract fun update(obj: CampgroundsDataResponse): Unit

    @Update(onConflict = OnConflictStrategy.ABORT)
    abstract fun updateAll(obj: List<CampgroundsDataResponse>): Unit

    @Upsert
    abstract fun upsertAll(obj: List<CampgroundsDataResponse>): Completable

    @Query("DELETE FROM Campgrounds where parkCode = :parkCode")
    abstract fun deleteByParkCode(parkCode: String): Completable

    @Query("DELETE FROM Campgrounds where parkCode in (:parkCodes)")
    abstract fun deleteByParkCodes(parkCodes: List<String>): Completable

    @Query("SELECT * FROM Campgrounds where parkCode like :parkCode")
    abstract fun findByParkCode(parkCode: String): Maybe<List<CampgroundsDataResponse>>
}
