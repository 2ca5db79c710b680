/*
 * Room access to cached podcasts: AutoPodcastEntity previews, AutoPodcastEpisodeEntity episodes
 * and AutoFeaturedEpisodeEntity featured episodes. The upserts are blocking, while the deletes and
 * reads return RxJava sources that run when subscribed.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec
import gov.fendabex.mobileapp.data.entity.AutoFeaturedEpisodeEntity
import gov.fendabex.mobileapp.data.entity.AutoPodcastEpisodeEntity
import gov.fendabex.mobileapp.data.entity.AutoPodcastPreviewEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

/**
 * Room DAO; its generated implementation is AutoPodcastDaoImpl.
 */
@Dao
abstract class AutoPodcastDao {
    /**
     * Empties the featured table entirely, so upsertFeaturedEpisodes can then store a fresh set.
     */
    @Query("DELETE FROM AutoFeaturedEpisodeEntity")
    abstract fun deleteFeaturedEpisodes(): Completable

    /**
     * Upsert inserts previews with new keys and updates those whose key already exists.
     */
    @Upsert
    abstract fun upsertPodcasts(stops: List<AutoPodcastPreviewEntity>): Unit

    @Query("SELECT * FROM AutoFeaturedEpisodeEntity")
    abstract fun getFeaturedEpisodes(): Maybe<List<AutoFeaturedEpisodeEntity>>

    @Query("SELECT * FROM AutoPodcastEpisodeEntity WHERE podcast_id = :podcastId")
    abstract fun getEpisodesByPodcastId(podcastId: String): Maybe<List<AutoPodcastEpisodeEntity>>

    /**
     * MAX over no matching episodes yields SQL NULL rather than a timestamp.
     */
    @Query("SELECT MAX(saved_timestamp) FROM AutoPodcastEpisodeEntity WHERE podcast_id = :podcastId")
    abstract fun getLatestSavedTimestamp(podcastId: String): Maybe<Long>

    @Query("SELECT * FROM AutoPodcastEntity")
    abstract fun getAllPodcasts(): Maybe<List<AutoPodcastPreviewEntity>>

    /**
     * Gives the newest modification value across all podcasts, returned as text.
     */
    @Query("SELECT MAX(last_modified_timestamp) FROM AutoPodcastEntity")
    abstract fun getLastModifiedTimestamp(): Maybe<String>

    @Upsert
    abstract fun upsertPodcastEpisodes(podcastEpisodes: List<AutoPodcastEpisodeEntity>): Unit

    @Upsert
    abstract fun upsertFeaturedEpisodes(featuredEpisodes: List<AutoFeaturedEpisodeEntity>): Unit
}
