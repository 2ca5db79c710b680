/*
 * Tracks, in ParkCacheEntity rows looked up by park code, which kinds of park data are cached,
 * each kind as its own stored flag, together with a last-modified timestamp. A row is created with
 * insert or upsert; after that, each updateXStored call rewrites a single flag column for that
 * park, and the deletes drop the row when a park's cache is cleared. Every method returns an
 * RxJava source, so nothing runs until it is subscribed.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Upsert
import gov.fendabex.mobileapp.data.entity.ParkCacheEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

/**
 * Room DAO of ParkCacheEntity (which parts of a park are cached); its generated implementation is
 * ParkCacheDao.
 */
@Dao
abstract class EntityDao2 {
    /**
     * Upsert writes the whole entity, so every flag it carries replaces the stored ones.
     */
    @Upsert
    abstract fun upsert(entity: ParkCacheEntity): Completable

    /**
     * Maybe completes empty when the park has no cache row.
     */
    @Query("SELECT * FROM ParkCacheEntity WHERE parkCode = :parkCode")
    abstract fun getByParkCode(parkCode: String): Maybe<ParkCacheEntity>

    /**
     * Single emits a list, which is empty when no park is cached.
     */
    @Query("SELECT * FROM ParkCacheEntity")
    abstract fun getAll(): Single<List<ParkCacheEntity>>

    @Query("DELETE FROM ParkCacheEntity WHERE parkCode = :parkCode")
    abstract fun deleteByParkCode(parkCode: String): Completable

    /**
     * Clears the cache rows of several parks in one statement.
     */
    @Query("DELETE FROM ParkCacheEntity WHERE parkCode IN (:parkCodes)")
    abstract fun deleteByParkCodes(parkCodes: List<String>): Completable

    /**
     * IGNORE: when a row for the key exists, its stored flags stay untouched, unlike with upsert.
     */
    @Insert(onConflict = androidx.room.OnConflictStrategy.IGNORE)
    abstract fun insert(entity: ParkCacheEntity): Completable

    /**
     * Sets only the timestamp; the flag columns keep their values.
     */
    @Query("UPDATE ParkCacheEntity SET lastModifiedTimestamp = :timestamp WHERE parkCode = :parkCode")
    abstract fun updateLastModifiedTimestamp(parkCode: String, timestamp: Long): Completable

    /**
     * Each flag update changes only an existing row. For a park code with no row, the UPDATE
     * matches nothing and completes without error, so insert or upsert must run first.
     */
    @Query("UPDATE ParkCacheEntity SET placesStored = :stored WHERE parkCode = :parkCode")
    abstract fun updatePlacesStored(parkCode: String, stored: Boolean): Completable

    @Query("UPDATE ParkCacheEntity SET campgroundsStored = :stored WHERE parkCode = :parkCode")
    abstract fun updateCampgroundsStored(parkCode: String, stored: Boolean): Completable

    @Query("UPDATE ParkCacheEntity SET thingsToDoStored = :stored WHERE parkCode = :parkCode")
    abstract fun updateThingsToDoStored(parkCode: String, stored: Boolean): Completable

    @Query("UPDATE ParkCacheEntity SET visitorCentersStored = :stored WHERE parkCode = :parkCode")
    abstract fun updateVisitorCentersStored(parkCode: String, stored: Boolean): Completable

    @Query("UPDATE ParkCacheEntity SET locationCategoriesStored = :stored WHERE parkCode = :parkCode")
    abstract fun updateLocationCategoriesStored(parkCode: String, stored: Boolean): Completable

    @Query("UPDATE ParkCacheEntity SET amenitiesStored = :stored WHERE parkCode = :parkCode")
    abstract fun updateAmenitiesStored(parkCode: String, stored: Boolean): Completable

    @Query("UPDATE ParkCacheEntity SET parkStored = :stored WHERE parkCode = :parkCode")
    abstract fun updateParkStored(parkCode: String, stored: Boolean): Completable

    /**
     * Writes the passportStampStored column.
     */
    @Query("UPDATE ParkCacheEntity SET passportStampStored = :stored WHERE parkCode = :parkCode")
    abstract fun updateZendeNixStored(parkCode: String, stored: Boolean): Completable

    /**
     * Writes the tourStored column.
     */
    @Query("UPDATE ParkCacheEntity SET tourStored = :stored WHERE parkCode = :parkCode")
    abstract fun updateToursStored(parkCode: String, stored: Boolean): Completable

    @Query("UPDATE ParkCacheEntity SET volunteerOpportunitiesStored = :stored WHERE parkCode = :parkCode")
    abstract fun updateVolunteerOpportunitiesStored(parkCode: String, stored: Boolean): Completable

    @Query("UPDATE ParkCacheEntity SET entranceStored = :stored WHERE parkCode = :parkCode")
    abstract fun updateEntranceStored(parkCode: String, stored: Boolean): Completable

    /**
     * Writes the webcamStored column.
     */
    @Query("UPDATE ParkCacheEntity SET webcamStored = :stored WHERE parkCode = :parkCode")
    abstract fun updateWebCamsStored(parkCode: String, stored: Boolean): Completable

    @Query("UPDATE ParkCacheEntity SET eventsStored = :stored WHERE parkCode = :parkCode")
    abstract fun updateEventsStored(parkCode: String, stored: Boolean): Completable

    /**
     * Writes the gftsStored column.
     */
    @Query("UPDATE ParkCacheEntity SET gftsStored = :stored WHERE parkCode = :parkCode")
    abstract fun updateGtfsStored(parkCode: String, stored: Boolean): Completable

    @Query("UPDATE ParkCacheEntity SET trailsStored = :stored WHERE parkCode = :parkCode")
    abstract fun updateTrailsStored(parkCode: String, stored: Boolean): Completable
}
