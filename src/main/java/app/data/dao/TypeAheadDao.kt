/*
 * Declares access to the TypeAheadParks table: inserts that ignore conflicts and report -1 for
 * skipped rows, updates that abort on conflict, and clearing the whole table.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import gov.fendabex.mobileapp.ui.typeahead.entities.ParkTypeAheadDataResponse
import io.reactivex.rxjava3.core.Completable

/**
 * Room DAO; its generated implementation is TypeAheadParksDao.
 */
@Dao
abstract class TypeAheadDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertAndReturnId(obj: ParkTypeAheadDataResponse): Long

    /**
     * Ids come back in input order, one per element, with -1 where a row was skipped because its
     * key already existed.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertAndReturnIdsList(obj: List<ParkTypeAheadDataResponse?>): List<Long?>

    @Update(onConflict = OnConflictStrategy.ABORT)
    abstract fun update(obj: ParkTypeAheadDataResponse): Unit

    @Update(onConflict = OnConflictStrategy.ABORT)
    abstract fun updateAll(obj: List<ParkTypeAheadDataResponse?>): Unit

    /**
     * Removes every row in the table; nothing runs until the Completable is subscribed.
     */
    @Query("DELETE from TypeAheadParks")
    abstract fun deleteAll(): Completable
}
