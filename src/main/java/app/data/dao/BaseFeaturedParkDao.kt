/*
 * Declares insert and update calls for FeaturedParksDataResponse rows, one at a time or in lists.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Update
import gov.fendabex.mobileapp.park.data.response.featured.entity.FeaturedParksDataResponse

/**
 * Room DAO; its generated implementation is FeaturedParkDao.
 */
@Dao
abstract class BaseFeaturedParkDao {
    abstract fun insertOne(obj: FeaturedParksDataResponse): Long

    abstract fun insertAll(obj: List<FeaturedParksDataResponse>): List<Long>

    abstract fun updateOne(obj: FeaturedParksDataResponse): Unit

    @Update
    abstract fun updateAll(obj: List<FeaturedParksDataResponse>): Unit
}
