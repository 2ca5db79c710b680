/*
 * Reads, writes and deletes rows of the Places table, looked up and deleted by parkCode.
 * Single-row writes block the caller, while the bulk upsert, the deletes and the lookup return Rx
 * types.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Transaction
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

/**
 * Room DAO; its generated implementation is PlacesDao2.
 */
@Dao
abstract class PlacesDao {
    /**
     * Returns the new row id, or -1 when a row with the same key already exists and the insert is
     * skipped; upsert depends on that -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(obj: PlacesDataResponse): Long

    /**
     * No conflict strategy is set, so Room's default ABORT applies: a duplicate key fails the call
     * instead of giving -1.
     */
    @Insert
    abstract fun insertAll(list: List<PlacesDataResponse>): List<Long>

    /**
     * The insert attempt and the fallback update run in one transaction, so the row cannot change
     * between the two calls.
     */
    @Transaction
    open fun upsert(obj: PlacesDataResponse) {
        if (insert(obj) == -1L) update(obj)
    }

    @Update
    abstract fun update(obj: PlacesDataResponse): Unit

    @Update
    abstract fun updateAll(list: List<PlacesDataResponse>): Unit

    @Upsert
    abstract fun upsertAll(list: List<PlacesDataResponse>): Completable

    @Query("DELETE FROM Places where parkCode = :parkCode")
    abstract fun deleteByParkCode(parkCode: String): Completable

    @Query("DELETE FROM Places where parkCode in (:parkCodes)")
    abstract fun deleteByParkCodes(parkCodes: List<String>): Completable

    /**
     * LIKE matches ASCII letters regardless of case and treats % or _ in parkCode as wildcards,
     * unlike the = used by deleteByParkCode.
     */
    @Query("SELECT * FROM Places where parkCode like :parkCode")
    abstract fun getByParkCode(parkCode: String): Maybe<List<PlacesDataResponse>>
}
