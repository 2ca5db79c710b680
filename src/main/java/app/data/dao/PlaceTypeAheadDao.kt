/*
 * Declares Room operations on the TypeAheadPlaces table: inserts that ignore conflicts, an update
 * that aborts on conflict, and an RxJava delete of every row.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec
import gov.fendabex.mobileapp.ui.typeahead.entities.PlaceTypeAheadDataResponse
import io.reactivex.rxjava3.core.Completable

/**
 * Room DAO; its generated implementation is PlaceTypeAheadDao.
 */
@Dao
abstract class PlaceTypeAheadDao {
    /**
     * With IGNORE a conflicting row is skipped and returns row id -1, so -1 marks an item already
     * stored.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun findRowId(t: PlaceTypeAheadDataResponse): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun findRowIds(obj: List<PlaceTypeAheadDataResponse>): List<Long>

    /**
     * Updates the row with the entity's primary key; a constraint conflict aborts the statement
     * and throws.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    abstract fun insertEntity(t: PlaceTypeAheadDataResponse): Unit

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertEntities(obj: List<PlaceTypeAheadDataResponse>): Unit

    @Query("DELETE from TypeAheadPlaces")
    abstract fun deleteAll(): Completable
}
