/*
 * Podcast data contract as RxJava Singles: one call yields the combined podcasts object, the other
 * one podcast's episodes by id and RSS string.
 */
package gov.fendabex.mobileapp.auto.data.podcasts

import gov.fendabex.mobileapp.auto.data.model.PodcastEpisode
import gov.fendabex.mobileapp.auto.data.model.Podcasts

import io.reactivex.rxjava3.core.Single

interface AutoPodcastsRepository {
    fun getPodcastAndEpisodesPreviews(): Single<Podcasts>

    fun getPodcastEpisodes(podcastId: String, podcastRss: String): Single<List<PodcastEpisode>>
}
