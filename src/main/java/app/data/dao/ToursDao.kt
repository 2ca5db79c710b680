/*
 * Declares access to the Tours table, keyed by park code: single and bulk inserts and updates, a
 * bulk upsert, deletes, a lookup and a count of one park's tours.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec
import gov.fendabex.mobileapp.park.data.response.PlaceRelatedParks
import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import java.util.ArrayList

/**
 * Room DAO; its generated implementation is TourDao.
 */
@Dao
abstract class ToursDao {
    abstract fun insertAll(obj: List<ToursDataResponse>): List<Long>

    abstract fun insert(obj: ToursDataResponse): Long

    abstract fun update(obj: ToursDataResponse): Unit

    abstract fun updateAll(obj: List<ToursDataResponse>): Unit

    abstract fun upsertAll(obj: List<ToursDataResponse>): Completable

    abstract fun deleteByParkCode(parkCode: String): Completable

    /**
     * Deletes every tour whose parkCode equals any listed code; with an empty list nothing matches
     * and nothing is deleted.
     */
    @Query("DELETE FROM Tours where parkCode in (:parkCodes)")
    abstract fun deleteByParkCodes(parkCodes: List<String>): Completable

    abstract fun getByParkCode(parkCode: String): Maybe<List<ToursDataResponse>>

    /**
     * COUNT(*) always yields one row, so the Single emits 0 for a park with no tours instead of
     * failing.
     */
    @Query("SELECT COUNT(*) FROM Tours where parkCode = :parkCode")
    abstract fun countByParkCode(parkCode: String): Single<Int>
}
