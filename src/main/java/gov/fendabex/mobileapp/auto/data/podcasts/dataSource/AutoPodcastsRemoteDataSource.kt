/*
 * Remote podcast contract; each Single emits a Kotlin Result, so a failure can arrive as a value
 * rather than a stream error.
 */
package gov.fendabex.mobileapp.auto.data.podcasts.dataSource

import gov.fendabex.mobileapp.auto.data.model.PodcastEpisode
import gov.fendabex.mobileapp.auto.data.model.Podcasts

import io.reactivex.rxjava3.core.Single

interface AutoPodcastsRemoteDataSource {
    fun getPodcastsAndFeaturedEpisodes(lastModified: String?): Single<Result<Podcasts>>

    fun getPodcastEpisodes(podcastId: String, rssLink: String): Single<Result<List<PodcastEpisode>>>
}
