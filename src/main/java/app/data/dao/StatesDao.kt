/*
 * Declares access to the States table: a bulk insert that ignores conflicts and returns row ids, a
 * bulk update, and reads sorted by name or found by code.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import gov.fendabex.mobileapp.data.entity.StatesData
import io.reactivex.rxjava3.core.Maybe

/**
 * Room DAO; its generated implementation is StatesDao_Impl.
 */
@Dao
abstract class StatesDao {
    abstract fun findRowId(t: StatesData): Long

    /**
     * Despite its name, this inserts the rows; each returned id is -1 for a row skipped because
     * its key already exists.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun findRowIds(obj: List<StatesData>): List<Long>

    abstract fun insertEntity(t: StatesData): Unit

    /**
     * Despite its name, this updates existing rows matched by key; rows with no match are not
     * inserted, and a constraint failure aborts the call.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    abstract fun insertEntities(obj: List<StatesData>): Unit

    @Query("SELECT * FROM States ORDER BY stateName ASC")
    abstract fun getAllStates(): Maybe<List<StatesData>>

    @Query("SELECT * FROM States where stateCode like :stateCode")
    abstract fun getStateByCode(stateCode: String): Maybe<StatesData>
}
