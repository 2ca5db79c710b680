/*
 * Declares the Room data access contract for MediaItemEntry rows. Reads return every row at once,
 * and the two delete queries match referenceUri against a caller's list, removing either the
 * listed values or everything else.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import gov.fendabex.mobileapp.visits.data.visits.MediaItemEntry
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Room DAO; its generated implementation is MediaItemDao2.
 */
@Dao
abstract class MediaItemDao {
    abstract fun updateOne(obj: MediaItemEntry): Unit

    abstract fun insertAll(obj: List<MediaItemEntry>): List<Long>

    abstract fun insertOne(obj: MediaItemEntry): Long

    abstract fun updateAll(obj: List<MediaItemEntry>): Unit

    abstract fun upsertAll(obj: List<MediaItemEntry>): Completable

    @Query("SELECT * FROM MediaItemEntry")
    abstract fun selectAll(): Single<List<MediaItemEntry>>

    /**
     * With an empty list, IN () matches no row, so nothing is deleted.
     */
    @Query("DELETE FROM MediaItemEntry WHERE referenceUri in (:referenceUris)")
    abstract fun deleteWhereIn(referenceUris: List<String>): Completable

    /**
     * Keeps only the listed referenceUri values. In SQLite an empty list makes NOT IN () true, so
     * every row is deleted.
     */
    @Query("DELETE FROM MediaItemEntry WHERE referenceUri NOT IN (:referenceUris)")
    abstract fun deleteWhereNotIn(referenceUris: List<String>): Completable
}
