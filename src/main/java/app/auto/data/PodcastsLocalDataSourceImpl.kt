/*
 * Keeps podcast lists, featured episodes and per-podcast episodes in the local DAO, converting
 * between entities and auto models through the two mappers. Reads pass the DAO Maybes through the
 * mappers. Writes wrap the mapping and the upsert in Completables, so that work runs only on
 * subscription. Whether a podcast's episodes need refreshing is judged from the latest saved
 * timestamp for that podcast.
 */
package app.auto.data

import app.auto.mapper.PodcastEpisodeMapper
import app.auto.mapper.PodcastPreviewMapper
import app.data.dao.AutoPodcastDao
import gov.fendabex.mobileapp.auto.data.model.FeatureEpisode as AutoFeaturedEpisode
import gov.fendabex.mobileapp.auto.data.model.PodcastEpisode as AutoEpisode
import gov.fendabex.mobileapp.auto.data.model.PodcastPreview as Podcast
import gov.fendabex.mobileapp.auto.data.podcasts.dataSource.AutoPodcastsLocalDataSource
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import kotlin.math.abs
import kotlin.time.Duration.Companion.days

class PodcastsLocalDataSourceImpl(
    private val autoPodcastsDao: AutoPodcastDao,
    private val autoPodcastsMapper: PodcastPreviewMapper,
    private val autoPodcastEpisodesMapper: PodcastEpisodeMapper
) : AutoPodcastsLocalDataSource {

    /**
     * With no saved timestamp, the default 0 is compared against the current time, which is far
     * more than a day apart. A podcast that was never cached therefore always reports that a
     * refresh is needed.
     */
    override fun shouldRefreshEpisodes(podcastId: String): Single<Boolean> =
        autoPodcastsDao.getLatestSavedTimestamp(podcastId)
            .defaultIfEmpty(0)
            .map(::isCacheExpired)

    override fun getPodcastsLastTimeModifiedTimestamp(): Maybe<String> =
        autoPodcastsDao.getLastModifiedTimestamp()

    override fun getPodcasts(): Maybe<List<Podcast>> =
        autoPodcastsDao.getAllPodcasts().map(autoPodcastsMapper::fromEntities)

    override fun getFeaturedEpisodes(): Maybe<List<AutoFeaturedEpisode>> =
        autoPodcastsDao.getFeaturedEpisodes().map(autoPodcastEpisodesMapper::toFeatureEpisodes)

    override fun getPodcastEpisodes(id: String): Maybe<List<AutoEpisode>> =
        autoPodcastsDao.getEpisodesByPodcastId(id).map(autoPodcastEpisodesMapper::toPodcastEpisodes)

    /**
     * Nothing is deleted before the upsert, so stored podcasts that are missing from the new list
     * stay in place.
     */
    override fun savePodcasts(podcastPreviews: List<Podcast>): Completable =
        Completable.fromCallable {
            val entities = autoPodcastsMapper.toEntities(podcastPreviews)
            autoPodcastsDao.upsertPodcasts(entities)
        }

    /**
     * Featured episodes are replaced, not merged. The old rows are deleted first, and the new ones
     * are upserted only after the delete completes. If the delete fails, nothing is inserted.
     */
    override fun saveFeaturedEpisodes(featureEpisode: List<AutoFeaturedEpisode>) =
        autoPodcastsDao.deleteFeaturedEpisodes()
            .andThen(
                Completable.fromCallable {
                    val entities = autoPodcastEpisodesMapper.toFeaturedEntities(featureEpisode)
                    autoPodcastsDao.upsertFeaturedEpisodes(entities)
                }
            )

    override fun savePodcastEpisodes(podcastEpisodes: List<AutoEpisode>, timestamp: Long) =
        Completable.fromCallable {
            val entities = autoPodcastEpisodesMapper.toPodcastEntities(podcastEpisodes, timestamp)
            autoPodcastsDao.upsertPodcastEpisodes(entities)
        }

    // The cache is stale once more than a day has passed since the given timestamp.
    private fun isCacheExpired(timestamp: Long): Boolean =
        abs(System.currentTimeMillis() - timestamp) > 1.days.inWholeMilliseconds
}
