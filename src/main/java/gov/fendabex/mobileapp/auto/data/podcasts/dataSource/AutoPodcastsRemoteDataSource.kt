package gov.fendabex.mobileapp.auto.data.podcasts.dataSource

import app.core.result.Result

import io.reactivex.rxjava3.core.Single

interface AutoPodcastsRemoteDataSource {
    /**
     * Returns an untyped Result, so callers map it to models themselves.
     */
    fun getPodcastsAndFeaturedEpisodes(lastModified: String): Single<Result>

    fun getPodcastEpisodes(podcastId: String, rssLink: String): Single<Result>
}
