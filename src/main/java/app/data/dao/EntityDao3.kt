/*
 * Room access to ParkEntrances rows: blocking insert and update calls, an RxJava upsert, and a
 * lookup by park code.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import gov.fendabex.mobileapp.data.entity.EntranceEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

/**
 * Room DAO; its generated implementation is EntranceDao.
 */
@Dao
abstract class EntityDao3 {
    /**
     * Default ABORT strategy: inserting an entrance whose key exists throws a constraint error.
     */
    @Insert
    abstract fun insert(obj: EntranceEntity): Long

    @Insert
    abstract fun insertAll(obj: List<EntranceEntity>): List<Long>

    @Update
    abstract fun update(obj: EntranceEntity): Unit

    @Update
    abstract fun updateAll(obj: List<EntranceEntity>): Unit

    @Upsert
    abstract fun upsert(obj: EntranceEntity): Completable

    /**
     * Maybe emits the first matching row, or completes empty when none matches.
     */
    @Query("SELECT * FROM ParkEntrances where parkCode = :parkCode")
    abstract fun findByParkCode(parkCode: String): Maybe<EntranceEntity>
}
