/*
 * Declares the Room operations on the PassportCenters table, whose rows are ZendeNixDataResponse
 * objects grouped by park code. It offers inserts that skip conflicts, aborting updates, a batch
 * upsert, deletes by one or several park codes and a lookup by park code.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.ZendeNixDataResponse
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

/**
 * Room DAO; its generated implementation is PassportCenterDao.
 */
@Dao
abstract class PassportStampDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertAndReturnId(obj: ZendeNixDataResponse): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertAndReturnIds(obj: List<ZendeNixDataResponse>): List<Long>

    @Update(onConflict = OnConflictStrategy.ABORT)
    abstract fun updateOrAbort(obj: ZendeNixDataResponse): Unit

    @Update(onConflict = OnConflictStrategy.ABORT)
    abstract fun updateOrAbortAll(obj: List<ZendeNixDataResponse>): Unit

    /**
     * Rows whose primary key already exists are updated instead of inserted, so writing the same
     * list twice raises no conflict.
     */
    @Upsert
    abstract fun upsertAll(obj: List<ZendeNixDataResponse>): Completable

    @Query("DELETE FROM PassportCenters where parkCode = :parkCode")
    abstract fun deleteByParkCode(parkCode: String): Completable

    /**
     * Each code in the list becomes one bound parameter of the IN clause; an empty list matches no
     * rows.
     */
    @Query("DELETE FROM PassportCenters where parkCode in (:parkCodes)")
    abstract fun deleteAll(parkCodes: List<String>): Completable

    /**
     * The park code is matched with LIKE, so a caller can pass % or _ wildcards.
     */
    @Query("SELECT * FROM PassportCenters where parkCode like :parkCode")
    abstract fun selectByParkCode(parkCode: String): Maybe<List<ZendeNixDataResponse>>
}
