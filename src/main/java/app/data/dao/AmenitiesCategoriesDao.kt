/*
 * Room access to the AmenitiesCategories table: blocking insert and update calls for single rows
 * or lists, an RxJava upsert, and a read of every category with no filter.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesCategoriesDataResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import java.util.ArrayList

/**
 * Room DAO; its generated implementation is AmenitiesCategoriesDao2.
 */
@Dao
abstract class AmenitiesCategoriesDao<T> {
    /**
     * IGNORE: a category whose key exists is left as stored, and -1 is returned for it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(obj: AmenitiesCategoriesDataResponse): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertCategories(obj: List<AmenitiesCategoriesDataResponse>): List<Long>

    /**
     * ABORT: a constraint violation during the update fails the call.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    abstract fun update(obj: AmenitiesCategoriesDataResponse): Unit

    @Update(onConflict = OnConflictStrategy.ABORT)
    abstract fun updateAll(obj: List<AmenitiesCategoriesDataResponse>): Unit

    /**
     * Upsert inserts new categories and updates existing ones by key, once the Completable is
     * subscribed.
     */
    @Upsert
    abstract fun upsertAll(obj: List<AmenitiesCategoriesDataResponse>): Completable

    @Query("SELECT * FROM AmenitiesCategories")
    abstract fun getAllCategories(): Maybe<List<AmenitiesCategoriesDataResponse>>
}
