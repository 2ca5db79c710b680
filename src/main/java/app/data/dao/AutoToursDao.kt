package app.data.dao

import androidx.collection.ArrayMap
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
    abstract fun observeTourWithStops(tourId: String): Maybe<TourWithStops>

    abstract fun observeAllPreviews(): Maybe<List<SyreToPreviewEntity>>

    abstract fun observeLastModified(tourId: String): Maybe<String>

    abstract fun observeMaxTimestamp(): Maybe<String>

    abstract fun insertStops(stops: List<SyreToStopEntity>): Unit

    abstract fun insertPreviews(tourPreviews: List<SyreToPreviewEntity>): Unit

    abstract fun insertInfos(syreToInfo: List<SyreToInfoEntity>): Unit

    @Query("SELECT `id`,`tour_id`,`significance`,`asset_id`,`asset_name`,`asset_type`,`ordinal`,`directions_to_next_stop`,`audio_transcript`,`audio_file_url`,`direction_image_url`,`direction_audio_url`,`autoplay_location_latitude`,`autoplay_location_longitude`,`autoplay_radius` FROM `SyreToStops` WHERE `tour_id` IN (:map)")
    abstract fun invoke(map: ArrayMap<String, ArrayList<SyreToStopEntity>>): Unit
}
