/*
 * Declares Room access to the MyListParks table. Conflicting inserts are skipped, conflicting
 * updates abort, and reads return either all rows or the rows of one myListId.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec
import gov.fendabex.mobileapp.data.entity.MyListParkData
import io.reactivex.rxjava3.core.Maybe

/**
 * Room DAO; its generated implementation is MyListParkDao2.
 */
@Dao
abstract class MyListParkDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(obj: MyListParkData): Long

    /**
     * Each returned id lines up with the item at the same position in obj, and skipped items get
     * -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertAll(obj: List<MyListParkData>): List<Long>

    @Update(onConflict = OnConflictStrategy.ABORT)
    abstract fun update(obj: MyListParkData): Unit

    @Update(onConflict = OnConflictStrategy.ABORT)
    abstract fun updateAll(obj: List<MyListParkData>): Unit

    @Query("SELECT * FROM MyListParks")
    abstract fun getAll(): Maybe<List<MyListParkData>>

    /**
     * Only this query sorts by ordinal; getAll returns rows in no stated order.
     */
    @Query("SELECT * FROM MyListParks where myListId = :myListId ORDER BY ordinal ASC")
    abstract fun getByListId(myListId: Int): Maybe<List<MyListParkData>>
}
