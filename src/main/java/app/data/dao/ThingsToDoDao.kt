/*
 * Stores ThingsToDo rows per park. insert adds a row, or updates the existing one when the insert
 * reports -1, inside one transaction. Bulk writes, deletes by park code and the lookup go through
 * the abstract members.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Transaction
import androidx.room.Query
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

/**
 * Room DAO; its generated implementation is ThingsToDoDao2.
 */
@Dao
abstract class ThingsToDoDao {
    @Transaction
    open fun insert(entity: ThingsToDoDataResponse) {
        // The update runs only when insertAndReturnId returns -1, the id that means no row was
        // inserted. The transaction keeps both steps as one unit.
        if (insertAndReturnId(entity) == -1L) update(entity)
    }

    abstract fun insertAndReturnId(entity: ThingsToDoDataResponse): Long

    abstract fun insertAndReturnIdsList(entityList: List<ThingsToDoDataResponse>): List<Long>

    abstract fun update(entity: ThingsToDoDataResponse): Unit

    abstract fun updateAll(entityList: List<ThingsToDoDataResponse>): Unit

    abstract fun upsertAll(entityList: List<ThingsToDoDataResponse>): Completable

    @Query("DELETE FROM ThingsToDo where parkCode = :parkCode")
    abstract fun deleteByParkCode(parkCode: String): Completable

    /**
     * parkCodes expands to one placeholder per code; an empty list matches no rows and deletes
     * nothing.
     */
    @Query("DELETE FROM ThingsToDo where parkCode in (:parkCodes)")
    abstract fun deleteByParkCodes(parkCodes: List<String>): Completable

    /**
     * LIKE ignores ASCII case and treats % or _ as wildcards, so the list can include rows of
     * other parks.
     */
    @Query("SELECT * FROM ThingsToDo where parkCode like :parkCode")
    abstract fun findByParkCode(parkCode: String): Maybe<List<ThingsToDoDataResponse>>
}
