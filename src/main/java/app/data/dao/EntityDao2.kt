package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import gov.fendabex.mobileapp.data.entity.ParkCacheEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

/**
 * Room DAO of ParkCacheEntity (which parts of a park are cached); its generated implementation is
 * ParkCacheDao.
 */
@Dao
abstract class EntityDao2 {
    @Upsert
    abstract fun upsert(entity: ParkCacheEntity): Completable

    @Query("SELECT * FROM ParkCacheEntity WHERE parkCode = :parkCode")
    abstract fun getByParkCode(parkCode: String): Maybe<ParkCacheEntity>

    @Query("SELECT * FROM ParkCacheEntity")
    abstract fun getAll(): Single<List<ParkCacheEntity>>

    @Query("DELETE FROM ParkCacheEntity WHERE parkCode = :parkCode")
    abstract fun deleteByParkCode(parkCode: String): Completable
}
