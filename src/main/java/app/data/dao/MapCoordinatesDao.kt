package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.offlinestorage.entity.MapCoordinateDataResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

/**
 * insert skips rows whose key already exists and returns -1 for each one. The update methods match
 * rows by primary key and never add rows that are missing. Room runs a list update in one
 * transaction, so an ABORT conflict rolls back the whole batch. Calls that are not Rx run on the
 * calling thread, and Room rejects them on the main thread unless the database allows it.
 * getByParkCode completes empty when nothing matches. When several rows share a parkCode, it emits
 * only the first.
 */
@Dao
abstract class MapCoordinatesDao {


    /**
     * Inserts a single map coordinate entity into the database. If the entity conflicts (based on the primary key), it will be ignored.
     *
     * @param obj The [MapCoordinateDataResponse] entity to be inserted into the database.
     * @return The row ID of the inserted entity.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(obj: MapCoordinateDataResponse): Long

    /**
     * Inserts a list of map coordinate entities into the database. If any entity conflicts (based on the primary key), it will be ignored.
     *
     * @param obj The [List] of [MapCoordinateDataResponse] entities to be inserted into the database.
     * @return A [List] containing the row IDs of the inserted entities.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(obj: List<MapCoordinateDataResponse>): List<Long>

    /**
     * Updates an existing map coordinate entity in the database. If the update causes a constraint conflict, it will be aborted.
     *
     * @param obj The [MapCoordinateDataResponse] entity to be updated in the database.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    abstract fun update(obj: MapCoordinateDataResponse)


    /**
     * Inserts or updates a list of MapCoordinate instances into the database.
     * If a MapCoordinate with the same primary key already exists, it will be updated
     * with the new data. This method performs an upsert operation, combining the functionality
     * of both insert (for new entities) and update (for existing entities).
     *
     * @param coordinates The list of MapCoordinate instances to be inserted or updated.
     */
    @Upsert
    abstract fun upsertAllCompletable(coordinates: List<MapCoordinateDataResponse>): Completable

    /**
     * Retrieves the map coordinates stored for a specific park, identified by its unique park code.
     *
     * The returned [Maybe] completes empty if no coordinates are stored for the given park code.
     *
     * @param parkCode The unique identifier of the park whose map coordinates are to be retrieved.
     * @return A [Maybe] emitting the [MapCoordinateDataResponse] for the specified park.
     */
    @Query("SELECT * FROM MapCoordinates WHERE parkCode = :parkCode")
    abstract fun getByParkCode(parkCode: String): Maybe<MapCoordinateDataResponse>



    /**
     * Updates multiple MapCoordinateDataResponse objects in the database in batch.
     *
     * If an update causes a constraint conflict, the operation will be aborted.
     *
     * @param obj The list of MapCoordinateDataResponse objects to be updated in the database.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    abstract fun updateMapCoordinates(obj: List<MapCoordinateDataResponse>)

}
