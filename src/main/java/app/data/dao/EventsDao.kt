/*
 * Room access to the Events table, which holds park events and global events together, told apart
 * by isGlobalEvents. Park-scoped deletes and reads touch only non-global rows, while global rows
 * are kept per globalDate and read in position order.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Upsert
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Room DAO; its generated implementation is EventDaoImpl.
 */
@Dao
abstract class EventsDao {
    /**
     * Default ABORT strategy: inserting an event whose key exists throws.
     */
    @Insert
    abstract fun insertEventAndGetId(obj: EventsDataResponse): Long

    @Delete
    abstract fun deleteEvent(obj: EventsDataResponse): Unit

    @Insert
    abstract fun insertAll(obj: List<EventsDataResponse>): List<Long>

    @Delete
    abstract fun deleteAll(obj: List<EventsDataResponse>): Unit

    /**
     * Upsert inserts new events and updates stored ones by key, on subscription.
     */
    @Upsert
    abstract fun upsertAll(obj: List<EventsDataResponse>): Completable

    /**
     * Keeps only the global events dated dateString; global rows of any other date are deleted,
     * and park events stay.
     */
    @Query("DELETE FROM Events where isGlobalEvents = \"true\" AND globalDate != :dateString")
    abstract fun deleteGlobalEventsExcept(dateString: String): Completable

    /**
     * Removes only the park's own events; global events are left in place.
     */
    @Query("DELETE FROM Events where isGlobalEvents = \"false\" AND parkCode = :parkCode")
    abstract fun deleteByParkCode(parkCode: String): Completable

    @Query("DELETE FROM Events where isGlobalEvents = \"false\" AND parkCode in (:parkCode)")
    abstract fun deleteByParkCodes(parkCode: List<String>): Completable

    @Query("SELECT * FROM Events where isGlobalEvents = \"false\" AND parkCode = :parkCode")
    abstract fun getByParkCode(parkCode: String): Single<List<EventsDataResponse>>

    @Query("SELECT * FROM Events where id = :id")
    abstract fun getById(id: String): Single<List<EventsDataResponse>>

    @Query("SELECT * FROM Events where id in (:ids)")
    abstract fun getByIds(ids: List<String>): Single<List<EventsDataResponse>>

    @Query("SELECT * FROM Events where isGlobalEvents = \"true\" AND globalDate = :dateString ORDER BY position ASC LIMIT :page OFFSET :pageSize")
    abstract fun getGlobalEventsByDate(dateString: String, page: Int, pageSize: Int): Single<List<EventsDataResponse>>
}
