/*
 * Fetches the podcast list and featured episodes, or one podcast's RSS feed, over the network. The
 * outcome is wrapped in a Result instead of letting errors reach subscribers. HTTP responses are
 * sorted by status, and successful bodies are mapped into Podcasts through the two mappers. Any
 * failure along the way becomes a failed Result.
 */
package app.auto.data

import app.auto.mapper.PodcastEpisodeMapper
import app.auto.mapper.PodcastPreviewMapper
import app.network.NpsApi
import gov.fendabex.mobileapp.auto.data.model.PodcastEpisode as AutoEpisode
import gov.fendabex.mobileapp.auto.data.model.Podcasts
import gov.fendabex.mobileapp.auto.data.podcasts.dataSource.AutoPodcastsRemoteDataSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver

class RemotePodcastsDataSourceImpl(
    private val networkService: NpsApi,
    private val autoPodcastMapper: PodcastPreviewMapper,
    private val autoPodcastEpisodeMapper: PodcastEpisodeMapper
) : AutoPodcastsRemoteDataSource {

    override fun getPodcastsAndFeaturedEpisodes(lastModifiedTimestamp: String?): Single<Result<Podcasts>> =
        networkService.getPodcasts(null)
            .flatMap { response ->
                when {
                    // A 304 response is reported as a NotModifiedException failure, which keeps it
                    // distinct from the DataParsingException used for every other failure.
                    response.code() == 304 -> Single.just(Result.failure<Podcasts>(NotModifiedException()))
                    response.isSuccessful -> {
                        // The Last-Modified header may be null, and it is passed to the mapper as
                        // it stands.
                        val lastModifiedHeader = response.headers().get("Last-Modified")
                        val podcastListData = response.body()?.data?.list

                        // A missing list fails the whole call, while missing featured data only
                        // leads to an empty featured list.
                        if (podcastListData != null) {
                            val featuredEpisodesData = response.body()?.data?.featured ?: emptyList()

                            // An error from the preview mapping becomes a DataParsingException
                            // failure here. The outer onErrorReturnItem does the same for network
                            // errors and for anything thrown in flatMap.
                            autoPodcastMapper.getPodcastPreviews(podcastListData, lastModifiedHeader)
                                .map { podcastPreviews ->
                                    Result.success(
                                        Podcasts(
                                            featuredEpisodes = autoPodcastEpisodeMapper.fromFeaturedData(featuredEpisodesData),
                                            podcastPreviews = podcastPreviews
                                        )
                                    )
                                }
                                .onErrorReturnItem(Result.failure(DataParsingException()))
                        } else {
                            Single.just(Result.failure<Podcasts>(DataParsingException()))
                        }
                    }
                    else -> Single.just(Result.failure<Podcasts>(DataParsingException()))
                }
            }
            .onErrorReturnItem(Result.failure(DataParsingException()))

    override fun getPodcastEpisodes(podcastId: String, rssLink: String) =
        networkService.getPodcastFeed(rssLink)
            .map { episodeRssContent ->
                autoPodcastEpisodeMapper.parseRssFeed(podcastId, episodeRssContent)
            }
            .onErrorResumeWith(::emitFailure)

    /**
     * Replaces any error from fetching or parsing the feed with a single failed Result carrying
     * DataParsingException, and subscribes the given observer to it.
     */
    private fun emitFailure(observer: SingleObserver<in Result<List<AutoEpisode>>>) =
        Single.just(Result.failure<List<AutoEpisode>>(DataParsingException())).subscribe(observer)
}
