/*
 * Room access to IemRooms rows, written in bulk and read per park and exhibit.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import gov.fendabex.mobileapp.data.entity.IemRoomEntity
import io.reactivex.rxjava3.core.Single

/**
 * Room DAO; its generated implementation is IemRoomDao.
 */
@Dao
abstract class IemRoomsDao {
    /**
     * REPLACE: a room whose key exists is overwritten by the incoming one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertRooms(exhibits: List<IemRoomEntity>): Unit

    @Query("SELECT * FROM IemRooms WHERE parkCode = :parkCode AND exhibitId = :exhibitId")
    abstract fun getRoomsByParkAndExhibit(parkCode: String, exhibitId: String): Single<List<IemRoomEntity>>
}
