/*
 * Declares Room access to visit entries: blocking writes, Rx-wrapped upserts and reads, and
 * single-column updates on VisitsEntry, plus one update on VisitsMediaRelationEntry.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import androidx.room.Upsert
import gov.fendabex.mobileapp.visits.data.visits.VisitsEntry
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

@Dao
abstract class VisitsDao {
    /**
     * OR IGNORE returns -1 instead of a row id when a conflict skips the entry.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertForId(obj: VisitsEntry): Long

    /**
     * Runs an UPDATE OR ABORT matched on the entry's primary key, so no row is added.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    abstract fun insert(obj: VisitsEntry): Unit

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun findRowIds(obj: List<VisitsEntry>): List<Long>

    /**
     * Inserts the entry, or updates the stored row on a uniqueness conflict, once the Completable
     * is subscribed.
     */
    @Upsert
    abstract fun upsertEntryRx(obj: VisitsEntry): Completable

    @Update(onConflict = OnConflictStrategy.ABORT)
    abstract fun insertEntities(obj: List<VisitsEntry>): Unit

    @Upsert
    abstract fun upsertAllAsync(obj: List<VisitsEntry>): Completable

    @Query("DELETE FROM VisitsEntry WHERE id = :visitsId")
    abstract fun deleteVisitById(visitsId: String): Unit

  // Removes the visit's entries before the visit itself.
  @Transaction
  public open fun deleteVisit(visitsId: String) {
    // Relation rows are only flagged deleted = 1, not removed, and @Transaction commits both
    // statements together or neither.
    deleteVisitsByVisitId(visitId = visitsId)
    deleteVisitById(visitsId)
  }

    /**
     * Ties on startDate are ordered by id, both newest first.
     */
    @Query("SELECT * FROM VisitsEntry ORDER BY startDate DESC, id DESC")
    abstract fun observeVisits(): Flowable<List<VisitsEntry>>

    @Query("SELECT * FROM VisitsEntry WHERE parkCode = :parkCode ORDER BY startDate DESC, id DESC")
    abstract fun getVisitById(parkCode: String): Single<List<VisitsEntry>>

    /**
     * A null year makes year = NULL match no row, and the Single then fails because it needs one
     * entry.
     */
    @Query("SELECT * FROM VisitsEntry WHERE parkCode = :parkCode AND year = :year")
    abstract fun getVisitsPage(parkCode: String, year: Int?): Single<VisitsEntry>

    @Query("SELECT * FROM VisitsEntry WHERE id = :visitId")
    abstract fun getVisitCount(visitId: String): Single<VisitsEntry>

    @Query("SELECT * FROM VisitsEntry ORDER BY startDate DESC, id DESC")
    abstract fun countAllVisits(): Single<List<VisitsEntry>>

    @Query("UPDATE VisitsMediaRelationEntry SET deleted = 1 WHERE visitsId = :visitId")
    abstract fun deleteVisitsByVisitId(visitId: String): Unit

    /**
     * Takes the largest pinOrder plus one: with a maximum of 3 the visit gets 4, and when every
     * pinOrder is NULL, COALESCE gives 0, so the visit gets 1.
     */
    @Query("UPDATE VisitsEntry SET pinOrder = (SELECT COALESCE(MAX(pinOrder), 0) + 1 FROM VisitsEntry) WHERE id = :visitId")
    abstract fun insertVisit(visitId: String): Completable

    /**
     * Resets pinOrder to 0, which is below any value insertVisit assigns.
     */
    @Query("UPDATE VisitsEntry SET pinOrder = 0 WHERE id = :visitId")
    abstract fun updateVisit(visitId: String): Completable

    @Query("UPDATE VisitsEntry SET id = :visitId, year = :newId, hasManualDates = 1 WHERE id = :year")
    abstract fun recordVisitEvent(visitId: String, newId: String, year: Int): Completable

    @Query("UPDATE VisitsEntry SET id = :visitId, year = :newId, startDate = :year, endDate = :startDate WHERE id = :endDate")
    abstract fun recordVisitDetails(visitId: String, newId: String, year: Int, startDate: Long, endDate: Long): Completable
}
