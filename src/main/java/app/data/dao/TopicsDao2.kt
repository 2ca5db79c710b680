package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import androidx.room.Upsert
import gov.fendabex.mobileapp.park.data.response.TopicsDataResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

/**
 * Room generates the overrides of TopicsDao here. insert ignores rows whose key already exists and
 * returns -1 for each skipped row, so old data stays. upsertAllCompletable replaces those rows
 * instead, and its Completable does nothing until subscribed.
 */
@Dao
abstract class TopicsDao2 : TopicsDao() {


    /**
     * Inserts a single Topic entity into the database. If the entity conflicts (based on the primary key), it will be ignored.
     *
     * This method is used for inserting a new Topic.
     *
     * @param obj The [TopicsDataResponse] entity to be inserted into the database.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract override fun insert(obj: TopicsDataResponse): Long

    /**
     * Inserts a list of Topic entities into the database. If any entity conflicts (based on the primary key), it will be ignored.
     *
     * @param obj The [List] of [TopicsDataResponse] entities to be inserted into the database.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract override fun insert(obj: List<TopicsDataResponse>): List<Long>

    /**
     * Updates an existing Topic entity in the database. If the update causes a constraint conflict, it will be aborted.
     *
     * This method is used for updating the details of an existing Topic.
     *
     * @param obj The [TopicsDataResponse] entity to be updated in the database.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    abstract override fun update(obj: TopicsDataResponse)

    /**
     * Updates a list of Topic entities in the database. If an update causes a constraint conflict, it will be aborted.
     *
     * @param obj The [List] of [TopicsDataResponse] entities to be updated in the database.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    abstract override fun update(obj: List<TopicsDataResponse>)



    /**
     * Upserts a list of TopicsDataResponse objects into the Topics table.
     *
     * If an entity with the same primary key exists, it will be updated with the new data.
     * Otherwise, a new row will be inserted.
     *
     * @param topics The list of TopicsDataResponse objects to be upserted.
     *
     * The return type is Completable, indicating that the operation will be performed asynchronously
     * and will not return any result other than completion or error.
     */
    @Upsert
    abstract override fun upsertAllCompletable(topics: List<TopicsDataResponse>): Completable


    /**
     * Removes every topic whose id is absent from topicIds, so a full list of current ids prunes
     * stale rows. An empty list makes NOT IN match every row, so all topics are deleted.
     */
    @Transaction
    @Query("DELETE from Topics WHERE id NOT IN (:topicIds)")
    abstract override fun deleteNotInIds(topicIds: List<String>): Completable


    /**
     * SQLite's default BINARY collation sorts by character code, so "Zion" comes before "arches".
     */
    @Query("SELECT * FROM Topics ORDER BY name ASC")
    abstract override fun getAllTopics(): Maybe<List<TopicsDataResponse>>
}
