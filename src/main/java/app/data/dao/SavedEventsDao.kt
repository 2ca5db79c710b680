/*
 * Declares saved-event persistence for Room, which generates the SQL. upsert switches an event
 * between saved and removed, and the two observe queries re-emit whenever the SavedEvents table
 * changes.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Transaction
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import gov.fendabex.mobileapp.park.data.response.entity.SavedEventsDataResponse
import io.reactivex.rxjava3.core.Observable

/**
 * Room DAO; its generated implementation is SavedEventsDao2.
 */
@Dao
abstract class SavedEventsDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertAndReturnId(obj: SavedEventsDataResponse): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertAndReturnIdsList(obj: List<SavedEventsDataResponse?>): List<Long?>

    @Update(onConflict = OnConflictStrategy.ABORT)
    abstract fun update(obj: SavedEventsDataResponse): Unit

    @Update(onConflict = OnConflictStrategy.ABORT)
    abstract fun updateAll(obj: List<SavedEventsDataResponse?>): Unit

    /**
     * Works as a toggle inside one transaction: an unsaved event is inserted and true is returned.
     * If the insert is ignored and returns -1, the row with that id is deleted and false is
     * returned.
     */
    @Transaction
    open fun upsert(savedEventsDataResponse: SavedEventsDataResponse): Boolean {
        if (insertAndReturnId(savedEventsDataResponse) != -1L) return true
        removeEvent(savedEventsDataResponse.id)
        return false
    }

    @Query("DELETE FROM SavedEvents WHERE id = :id")
    abstract fun removeEvent(id: String): Int

    /**
     * EXISTS yields 0 or 1, which is read as false or true.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM SavedEvents WHERE id = :id)")
    abstract fun observeById(id: String): Observable<Boolean>

    @Query("SELECT * FROM SavedEvents")
    abstract fun observeAll(): Observable<List<SavedEventsDataResponse>>
}
