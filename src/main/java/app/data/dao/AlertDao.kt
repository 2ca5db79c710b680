/*
 * Room access to IemExhibits rows, read by park code alone or together with an exhibit id, and
 * written in bulk.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import gov.fendabex.mobileapp.data.entity.IemExhibitEntity
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

/**
 * Room DAO; its generated implementation is IemExhibitDao.
 */
@Dao
abstract class AlertDao {
    @Query("SELECT * FROM IemExhibits WHERE parkCode = :parkCode")
    abstract fun observeByParkCode(parkCode: String): Single<List<IemExhibitEntity>>

    /**
     * Maybe completes empty when no exhibit matches both the park code and the id.
     */
    @Query("SELECT * FROM IemExhibits WHERE parkCode = :parkCode AND id = :id")
    abstract fun observeByParkCodeAndId(parkCode: String, id: String): Maybe<IemExhibitEntity>

    /**
     * REPLACE: an incoming exhibit with an existing key overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(exhibits: List<IemExhibitEntity?>): Unit
}
