/*
 * Room access to the Activities table: blocking insert and update calls that return at once, and
 * RxJava upsert, prune and sorted-read sources that touch the database only when subscribed.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import gov.fendabex.mobileapp.park.data.response.ActivitiesDataResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

/**
 * Room DAO; its generated implementation is ActivityDao.
 */
@Dao
abstract class ActivitiesDao {
    /**
     * IGNORE: an activity whose key already exists stays as stored, and the returned row id is -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(obj: ActivitiesDataResponse): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(obj: List<ActivitiesDataResponse>): List<Long>

    @Update(onConflict = OnConflictStrategy.ABORT)
    abstract fun update(obj: ActivitiesDataResponse): Unit

    @Update(onConflict = OnConflictStrategy.ABORT)
    abstract fun update(obj: List<ActivitiesDataResponse>): Unit

    @Upsert
    abstract fun upsertAllCompletable(obj: List<ActivitiesDataResponse>): Completable

    /**
     * Prunes after a refresh: with ids [a, b], a stored row with id c is deleted.
     */
    @Query("DELETE from Activities WHERE id NOT IN (:ids)")
    abstract fun deleteNotInIds(ids: List<String>): Completable

    @Query("SELECT * FROM Activities ORDER BY name ASC")
    abstract fun getAllActivities(): Maybe<List<ActivitiesDataResponse>>
}
