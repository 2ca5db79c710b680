/*
 * Declares Room access to the MyList table. Inserts skip conflicting rows, updates abort on a
 * conflict, and getAll returns rows in ascending ordinal order.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import gov.fendabex.mobileapp.data.entity.MyListData
import io.reactivex.rxjava3.core.Maybe

/**
 * Room DAO; its generated implementation is MyListDao2.
 */
@Dao
abstract class MyListDao {
    /**
     * On a conflict the stored row stays as it is and the returned id is -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(obj: MyListData): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertAllReturningIds(obj: List<MyListData>): List<Long>

    @Update(onConflict = OnConflictStrategy.ABORT)
    abstract fun update(obj: MyListData): Unit

    @Update(onConflict = OnConflictStrategy.ABORT)
    abstract fun updateAll(obj: List<MyListData>): Unit

    @Query("SELECT * FROM MyList ORDER BY ordinal ASC")
    abstract fun getAll(): Maybe<List<MyListData>>
}
