/*
 * Room access to the Amenities table, filtered and cleared by park code; the deletes return
 * Completable sources that run on subscription.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec
import gov.fendabex.mobileapp.park.data.response.AmenitiesDataResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

/**
 * Room DAO; its generated implementation is AmenityDao.
 */
@Dao
abstract class AmenitiesDao {
    abstract fun upsertAmenities(amenities: List<AmenitiesDataResponse>): Completable

    /**
     * LIKE matching: a plain code acts as an equality test that ignores ASCII case, and a code
     * containing % or _ matches as a pattern, so ab% selects every park code starting with ab.
     */
    @Query("SELECT * FROM Amenities where parkCode like :parkCode")
    abstract fun getByParkCode(parkCode: String): Maybe<List<AmenitiesDataResponse>>

    abstract fun updateAmenities(amenities: List<AmenitiesDataResponse>): Unit

    @Query("DELETE FROM Amenities where parkCode = :parkCode")
    abstract fun deleteByParkCode(parkCode: String): Completable

    @Query("DELETE FROM Amenities where parkCode in (:parkCodes)")
    abstract fun deleteByParkCodes(parkCodes: List<String>): Completable

    abstract fun insert(obj: AmenitiesDataResponse): Long

    abstract fun insertAmenities(obj: List<AmenitiesDataResponse>): List<Long>

    abstract fun update(obj: AmenitiesDataResponse): Unit
}
