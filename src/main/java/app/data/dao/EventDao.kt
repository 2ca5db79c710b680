/*
 * Room access to IemRoomExhibits rows, which are grouped by park code and room id.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import gov.fendabex.mobileapp.data.entity.IemRoomExhibitEntity
import io.reactivex.rxjava3.core.Single

/**
 * Room DAO; its generated implementation is IemRoomExhibitDao.
 */
@Dao
abstract class EventDao {
    /**
     * ABORT: a single duplicate key fails the call, and Room's write transaction rolls back the
     * whole list.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract fun insertAll(exhibits: List<IemRoomExhibitEntity>): Unit

    /**
     * Scoped to one park, so matching room ids that belong to other parks stay.
     */
    @Query("DELETE FROM IemRoomExhibits WHERE parkCode = :parkCode AND roomId in (:roomIds)")
    abstract fun deleteByRoomIds(parkCode: String, roomIds: List<String>): Unit

    @Query("SELECT * FROM IemRoomExhibits WHERE parkCode = :parkCode AND roomId = :roomId")
    abstract fun getByParkAndRoom(parkCode: String, roomId: String): Single<List<IemRoomExhibitEntity>>
}
