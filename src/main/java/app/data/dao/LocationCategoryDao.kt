/*
 * Room access to the LocationCategory table: an insert-then-update upsert in one transaction for
 * single rows, Room's upsert for lists, park-scoped deletes, and park-code reads.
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
import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse
import gov.fendabex.mobileapp.park.data.response.PlaceRelatedParks
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

/**
 * Room DAO; its generated implementation is LocationCategoryDaoImpl.
 */
@Dao
abstract class LocationCategoryDao {
    /**
     * Returns -1 when a row with the same key already exists and is skipped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertIgnore(obj: LocationCategoryDataResponse): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertIgnoreAll(obj: List<LocationCategoryDataResponse>): List<Long>

    @Transaction
    open fun upsert(obj: LocationCategoryDataResponse) {
        // A result of -1 means the category was already stored, so it is updated instead; the
        // transaction keeps both steps atomic.
        if (insertIgnore(obj) == -1L) update(obj)
    }

    @Update(onConflict = OnConflictStrategy.ABORT)
    abstract fun update(obj: LocationCategoryDataResponse): Unit

    /**
     * ABORT: a constraint violation fails the whole list update.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    abstract fun updateAll(obj: List<LocationCategoryDataResponse>): Unit

    @Upsert
    abstract fun upsertAll(obj: List<LocationCategoryDataResponse>): Completable

    @Query("DELETE FROM LocationCategory where parkCode = :parkCode")
    abstract fun deleteByPark(parkCode: String): Completable

    @Query("DELETE FROM LocationCategory where parkCode in (:parkCodes)")
    abstract fun deleteByParks(parkCodes: List<String>): Completable

    /**
     * LIKE: a plain code matches while ignoring ASCII case, and any % or _ in parkCode acts as a
     * wildcard.
     */
    @Query("SELECT * from LocationCategory where parkCode like :parkCode")
    abstract fun queryRowsByParkCode(parkCode: String): Maybe<List<LocationCategoryDataResponse>>

    /**
     * Runs the same query as queryRowsByParkCode.
     */
    @Query("SELECT * FROM LocationCategory where parkCode like :parkCode")
    abstract fun queryRowsByPark(parkCode: String): Maybe<List<LocationCategoryDataResponse>>
}
