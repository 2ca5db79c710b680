/*
 * Stores a downloaded map size for each park code in MapDownloadedSize rows, with writes, a delete
 * by park and a read of the size alone.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.offlinestorage.entity.MapDownloadedSize
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

/**
 * Room DAO; its generated implementation is MapDownloadedSizeDao.
 */
@Dao
abstract class EntityDaoBase<T> {
    @Upsert
    abstract fun upsert(item: MapDownloadedSize): Completable

    /**
     * IGNORE: an existing key keeps its stored size, and the call returns -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(item: MapDownloadedSize): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertAndReturnIds(items: List<MapDownloadedSize>): List<Long>

    @Update
    abstract fun update(item: MapDownloadedSize): Unit

    @Update
    abstract fun updateAll(items: List<MapDownloadedSize>): Unit

    @Query("DELETE FROM MapDownloadedSize where parkCode = :parkCode")
    abstract fun deleteByParkCode(parkCode: String): Completable

    /**
     * Reads only the mapSize column; Maybe completes empty when the park has no row.
     */
    @Query("SELECT mapSize FROM MapDownloadedSize where parkCode = :parkCode")
    abstract fun queryMapSizeByParkCode(parkCode: String): Maybe<Double>
}
