/*
 * Declares tour queries and writes over SyreTo entities: a tour joined with its stops, all
 * previews, modification values, and blocking inserts of stops, previews and infos.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import gov.fendabex.mobileapp.data.entity.SyreToInfoEntity
import gov.fendabex.mobileapp.data.entity.SyreToPreviewEntity
import gov.fendabex.mobileapp.data.entity.SyreToStopEntity
import gov.fendabex.mobileapp.data.entity.TourWithStops
import io.reactivex.rxjava3.core.Maybe

/**
 * Room DAO; its generated implementation is SyreToDao.
 */
@Dao
abstract class AutoToursDao {
    /**
     * Returns the tour and its stops together as one TourWithStops value.
     */
    abstract fun observeTourWithStops(tourId: String): Maybe<TourWithStops>

    abstract fun observeAllPreviews(): Maybe<List<SyreToPreviewEntity>>

    abstract fun observeLastModified(tourId: String): Maybe<String>

    abstract fun observeMaxTimestamp(): Maybe<String>

    abstract fun insertStops(stops: List<SyreToStopEntity>): Unit

    abstract fun insertPreviews(tourPreviews: List<SyreToPreviewEntity>): Unit

    abstract fun insertInfos(syreToInfo: List<SyreToInfoEntity>): Unit

}
