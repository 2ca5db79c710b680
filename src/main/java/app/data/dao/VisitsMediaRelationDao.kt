/*
 * Manages the rows that link visits to media items, each with the flags favorite, cover, hidden,
 * deleted and isManual, and reads media back through joins with MediaItemEntry and VisitsEntry.
 * Flags change through targeted UPDATE statements keyed on visitsId and mediaId, and the media
 * reads keep only links with hidden = 0 and deleted = 0. Because clearCoverForPark resets cover
 * across all visits of a park and setCover marks one item, calling them in that order leaves a
 * single cover among that park's visits.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import gov.fendabex.mobileapp.visits.data.visits.MediaItemEntry
import gov.fendabex.mobileapp.visits.data.visits.MediaWithVisitId
import gov.fendabex.mobileapp.visits.data.visits.VisitsMediaRelationEntry
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

/**
 * Room DAO; its generated implementation is VisitsMediaRelationDaoImpl.
 */
@Dao
abstract class VisitsMediaRelationDao {
    /**
     * IGNORE skips pairs that already exist without error and leaves their current flags
     * unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertAll(obj: List<VisitsMediaRelationEntry>): Completable

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(obj: VisitsMediaRelationEntry): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertAndReturnIds(obj: List<VisitsMediaRelationEntry>): List<Long>

    @Update(onConflict = OnConflictStrategy.ABORT)
    abstract fun update(obj: VisitsMediaRelationEntry): Unit

    @Upsert
    abstract fun upsertAll(obj: List<VisitsMediaRelationEntry>): Completable

    @Update(onConflict = OnConflictStrategy.ABORT)
    abstract fun updateAll(obj: List<VisitsMediaRelationEntry>): Unit

    @Query("UPDATE VisitsMediaRelationEntry SET favorite = :newValue WHERE visitsId = :visitId AND mediaId = :mediaId")
    abstract fun setFavorite(visitId: String, mediaId: String, newValue: Boolean): Completable

    /**
     * Keeps only rows with isManual set and removes every other link.
     */
    @Query("DELETE FROM VisitsMediaRelationEntry WHERE isManual = 0")
    abstract fun deleteNonManual(): Completable

    /**
     * The inner SELECT finds the park of visitId, and cover is reset on the links of every visit
     * in that park, not only visitId. If visitId matches no visit, the inner result is NULL,
     * parkCode = NULL is never true, and nothing changes.
     */
    @Query("\n        UPDATE VisitsMediaRelationEntry\n        SET cover = 0\n        WHERE visitsId IN (\n            SELECT id\n            FROM VisitsEntry\n            WHERE parkCode = (\n                SELECT parkCode\n                FROM VisitsEntry\n                WHERE id = :visitId\n            )\n        )\n    ")
    abstract fun clearCoverForPark(visitId: String): Completable

    @Query("SELECT * FROM VisitsMediaRelationEntry")
    abstract fun getAll(): Single<List<VisitsMediaRelationEntry>>

    /**
     * mediaIds expands to one placeholder per id; an empty list returns no rows.
     */
    @Query("\n        SELECT * FROM VisitsMediaRelationEntry\n        WHERE visitsId = :visitId AND mediaId IN(:mediaIds)\n")
    abstract fun getByVisitAndMediaIds(visitId: String, mediaIds: List<String>): Single<List<VisitsMediaRelationEntry>>

    /**
     * Takes a link with cover = 1 that is neither hidden nor deleted among the park's visits.
     * LIMIT 1 picks one if several match, and the Single fails when none does.
     */
    @Query("\n        SELECT m.*, v.id AS visitId\n        FROM MediaItemEntry m\n        INNER JOIN VisitsMediaRelationEntry vm ON m.referenceUri = vm.mediaId\n        INNER JOIN VisitsEntry v ON v.id = vm.visitsId\n        WHERE v.parkCode = :parkCode\n          AND vm.cover  = 1\n          AND vm.hidden = 0\n          AND vm.deleted = 0\n        LIMIT 1\n    ")
    abstract fun getCoverMediaForPark(parkCode: String): Single<MediaWithVisitId>

    @Query("SELECT * FROM VisitsMediaRelationEntry WHERE visitsId = :visitId AND favorite = 1")
    abstract fun getFavoritesForVisit(visitId: String): Single<List<VisitsMediaRelationEntry>>

    /**
     * First picks the park's visit with the highest year that still has a visible, undeleted link,
     * then returns that visit's newest visible media by DATE. For example, with visits from two
     * years where every link of the later year is hidden, the earlier visit is used.
     */
    @Query("\n        SELECT m.*, v.id AS visitId\n        FROM MediaItemEntry m\n        INNER JOIN VisitsMediaRelationEntry vm ON m.referenceUri = vm.mediaId\n        INNER JOIN VisitsEntry v ON v.id = vm.visitsId\n        WHERE v.id = (\n            SELECT id FROM VisitsEntry\n            WHERE parkCode = :parkCode\n              AND id IN (\n                SELECT visitsId\n                FROM VisitsMediaRelationEntry\n                WHERE hidden = 0\n                  AND deleted = 0\n              )\n            ORDER BY year DESC\n            LIMIT 1\n        )\n          AND vm.hidden  = 0\n          AND vm.deleted = 0\n        ORDER BY DATE DESC\n        LIMIT 1\n    ")
    abstract fun getLatestMediaForPark(parkCode: String): Single<MediaWithVisitId>

    /**
     * Blocking read on the caller's thread that returns the visit's visible media newest first, or
     * an empty list when there is none.
     */
    @Query("\n    SELECT * FROM MediaItemEntry \n    WHERE referenceUri IN (\n        SELECT mediaId FROM VisitsMediaRelationEntry \n        WHERE visitsId = :visitId AND hidden = 0 AND deleted = 0\n    ) ORDER BY DATE DESC\n    ")
    abstract fun getVisibleMediaForVisit(visitId: String): List<MediaItemEntry>

    /**
     * Returns at most four visible items: the cover first, then favorites, then the rest ordered
     * by ABS(hex(referenceUri) % 1000), a number computed from each URI's text. That gives a fixed
     * order for the same data rather than an order by date, and the Flowable emits again whenever
     * a queried table changes.
     */
    @Query("\n            SELECT m.*, v.cover, v.favorite\n            FROM MediaItemEntry m\n            JOIN VisitsMediaRelationEntry v ON m.referenceUri = v.mediaId\n            WHERE v.visitsId = :visitId AND v.hidden = 0 AND v.deleted = 0\n            ORDER BY \n                 CASE WHEN v.cover = 1 THEN 0 ELSE 1 END,   \n                 CASE WHEN v.favorite = 1 THEN 0 ELSE 1 END,\n                 ABS(hex(m.referenceUri) % 1000) \n            LIMIT 4 OFFSET 0             \n         ")
    abstract fun observeMediaForVisit(visitId: String): Flowable<List<MediaItemEntry>>

    @Query("SELECT COUNT(*) FROM VisitsMediaRelationEntry WHERE visitsId = :visitId AND hidden = 0 AND deleted = 0")
    abstract fun countVisibleMedia(visitId: String): Single<Int>

    /**
     * Hiding only sets the flag and keeps the row, so queries that filter on hidden = 0, such as
     * countVisibleMedia, leave it out.
     */
    @Query("UPDATE VisitsMediaRelationEntry SET hidden = 1 WHERE visitsId = :visitId AND mediaId = :mediaId")
    abstract fun hideMedia(visitId: String, mediaId: String): Completable

    @Query("UPDATE VisitsMediaRelationEntry SET cover = 1 WHERE visitsId = :visitId AND mediaId = :mediaId")
    abstract fun setCover(visitId: String, mediaId: String): Completable
}
