/*
 * Keeps VisitorCenters rows per park. insert and insertAll add new rows and update those whose
 * insert returned -1, each inside one transaction, alongside a bulk upsert, deletes by park code
 * and a lookup.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec
import gov.fendabex.mobileapp.park.data.response.ParksContactResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

/**
 * Room DAO; its generated implementation is VisitorCenterDao.
 */
@Dao
abstract class VisitorCenterDao2<T> {
    @Transaction
    open fun insert(obj: VisitorCenterDataResponse) {
        // Inside the transaction, the update runs only when the insert added no row.
        if (insertEntityAndGetId(obj) == -1L) updateEntity(obj)
    }

    abstract fun updateEntity(obj: VisitorCenterDataResponse): Unit

    abstract fun insertEntityAndGetId(obj: VisitorCenterDataResponse): Long

    abstract fun insertAndGetIds(obj: List<VisitorCenterDataResponse>): List<Long>

    @Transaction
    open fun insertAll(objList: List<VisitorCenterDataResponse>) {
        val ids = insertAndGetIds(objList)
        // ids lines up with objList by index, so ids[i] == -1 marks objList[i] as already stored;
        // for example, ids [5, -1, 7] sends only the second center to updateAll.
        val toUpdate = objList.filterIndexed { i, _ -> ids[i] == -1L }
        // updateAll is skipped when every insert added a row.
        if (toUpdate.isNotEmpty()) updateAll(toUpdate)
    }

    abstract fun updateAll(obj: List<VisitorCenterDataResponse>): Unit

    abstract fun upsertAll(obj: List<VisitorCenterDataResponse>): Completable

    @Query("DELETE FROM VisitorCenters where parkCode = :parkCode")
    abstract fun deleteByParkCode(parkCode: String): Completable

    @Query("DELETE FROM VisitorCenters where parkCode in (:parkCodes)")
    abstract fun deleteByParkCodes(parkCodes: List<String>): Completable

    /**
     * LIKE ignores ASCII case and treats % or _ in parkCode as wildcards.
     */
    @Query("SELECT * FROM VisitorCenters where parkCode like :parkCode")
    abstract fun findByParkCode(parkCode: String): Maybe<MutableList<VisitorCenterDataResponse>>
}
