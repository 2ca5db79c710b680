/*
 * Room data access for cached webcam listings, found or deleted by park code through a text match
 * on the relatedParkCodes column. The insert and update methods take one listing or a list and
 * declare row ids or nothing as their result.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.deserializeDataImageList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.deserializePlaceRelatedParksList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.joinCommaSeparated
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.serializeDataImageList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.serializePrettyPlaceRelatedParksList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.splitCommaSeparated
import gov.fendabex.mobileapp.park.data.response.webcams.WebcamListingDataResponse
import io.reactivex.rxjava3.core.Completable

/**
 * Room DAO; its generated implementation is WebcamListingDao.
 */
@Dao
abstract class WebcamsDao {
    abstract fun insertOneAndReturnId(obj: WebcamListingDataResponse): Long

    abstract fun updateOne(obj: WebcamListingDataResponse): Unit

    abstract fun insertAllAndReturnIds(obj: List<WebcamListingDataResponse>): List<Long>

    abstract fun updateAll(obj: List<WebcamListingDataResponse>): Unit

    /**
     * Matches every row whose relatedParkCodes text contains parkCode anywhere, so "ab" also
     * matches a row holding "xabz". Room runs the delete only once the returned Completable is
     * subscribed.
     */
    @Query("DELETE FROM WebcamListings WHERE relatedParkCodes LIKE '%' || :parkCode || '%'")
    abstract fun deleteByParkCodeAsync(parkCode: String): Completable

    @Query("SELECT * FROM WebcamListings WHERE relatedParkCodes LIKE '%' || :parkCode || '%'")
    abstract fun selectByParkCode(parkCode: String): List<WebcamListingDataResponse>

}
