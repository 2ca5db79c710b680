/*
 * Local cache contract for podcasts, episodes and featured episodes. Reads return Maybe, which may
 * complete with no value, and writes return Completable. Episode saves carry a timestamp, and
 * shouldRefreshEpisodes answers per podcast whether a reload is due.
 */
package gov.fendabex.mobileapp.auto.data.podcasts.dataSource

import gov.fendabex.mobileapp.auto.data.model.FeatureEpisode
import gov.fendabex.mobileapp.auto.data.model.PodcastEpisode
import gov.fendabex.mobileapp.auto.data.model.PodcastPreview

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

interface AutoPodcastsLocalDataSource {
    fun getPodcasts(): Maybe<List<PodcastPreview>>

    fun getPodcastEpisodes(id: String): Maybe<List<PodcastEpisode>>

    fun getFeaturedEpisodes(): Maybe<List<FeatureEpisode>>

    fun savePodcasts(podcastPreviews: List<PodcastPreview>): Completable

    fun savePodcastEpisodes(podcastEpisodes: List<PodcastEpisode>, savedTimestamp: Long): Completable

    fun saveFeaturedEpisodes(featureEpisode: List<FeatureEpisode>): Completable

    fun shouldRefreshEpisodes(podcastId: String): Single<Boolean>

    /**
     * Yields the stored last-modified value as a String, which fits the remote call's nullable
     * lastModified argument.
     */
    fun getPodcastsLastTimeModifiedTimestamp(): Maybe<String>
}
