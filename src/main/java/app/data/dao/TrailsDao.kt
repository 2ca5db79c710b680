/*
 * Declares access to the Trails table: single and bulk writes, a bulk upsert, a delete across
 * several parks and a lookup by park code.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec
import gov.fendabex.mobileapp.park.data.response.trails.TrailDataResponse
import gov.fendabex.mobileapp.park.data.response.trails.TrailGeometryResponse
import gov.fendabex.mobileapp.park.data.response.trails.TrailInfoResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

/**
 * Room DAO; its generated implementation is TrailDao.
 */
@Dao
abstract class TrailsDao {
    abstract fun insertAndGetId(obj: TrailDataResponse): Long

    abstract fun insertAll(obj: List<TrailDataResponse>): List<Long>

    abstract fun update(obj: TrailDataResponse): Unit

    abstract fun updateAll(obj: List<TrailDataResponse>): Unit

    abstract fun upsertAll(obj: List<TrailDataResponse>): Completable

    /**
     * Each vararg code gets its own placeholder, and a call with no codes deletes nothing. To pass
     * a list, spread it, as in deleteByParkCodes(*codes.toTypedArray()).
     */
    @Query("DELETE FROM Trails where parkCode in (:parkCodes)")
    abstract fun deleteByParkCodes(vararg parkCodes: String): Completable

    /**
     * LIKE ignores ASCII case and lets % or _ in parkCode match other codes, so the result can
     * hold trails of several parks.
     */
    @Query("SELECT * FROM Trails where parkCode like :parkCode")
    abstract fun getByParkCode(parkCode: String): Maybe<List<TrailDataResponse>>
}
