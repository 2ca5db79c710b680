/*
 * Loads podcast previews, featured episodes and per-podcast episode lists from a remote source
 * backed by a local cache, returning Singles that fall back to cached data or empty lists on most
 * failures. Remote results arrive as Kotlin Result values and go to a private Function class that
 * saves a success locally before emitting it, or reads the cache for a failed Result. The podcasts
 * field is the shared empty value for fallbacks and the template that cached lists are copied
 * into.
 */
package app.tours

import gov.fendabex.mobileapp.auto.data.model.FeatureEpisode
import gov.fendabex.mobileapp.auto.data.model.PodcastEpisode
import gov.fendabex.mobileapp.auto.data.model.PodcastPreview
import gov.fendabex.mobileapp.auto.data.model.Podcasts
import gov.fendabex.mobileapp.auto.data.podcasts.AutoPodcastsRepository
import gov.fendabex.mobileapp.auto.data.podcasts.dataSource.AutoPodcastsLocalDataSource
import gov.fendabex.mobileapp.auto.data.podcasts.dataSource.AutoPodcastsRemoteDataSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function

class PodcastsRepository(
    private val localDataSource: AutoPodcastsLocalDataSource,
    private val remoteDataSource: AutoPodcastsRemoteDataSource
) : AutoPodcastsRepository {
    companion object

    private val podcasts = Podcasts(listOf(), listOf())

    override fun getPodcastAndEpisodesPreviews(): Single<Podcasts> {
        // A missing stored timestamp and a failed lookup both become an empty string, which the
        // next line turns into null, so the remote fetch then runs without a timestamp.
        return localDataSource.getPodcastsLastTimeModifiedTimestamp()
            .defaultIfEmpty("")
            .onErrorReturnItem("")
            .flatMap { lastModifiedTimestamp ->
                val timestamp = if (lastModifiedTimestamp.isNotEmpty()) lastModifiedTimestamp else null
                // An error from the remote call or from saving the results yields the empty
                // podcasts field; cached data is read only when the remote returns a failed
                // Result.
                remoteDataSource.getPodcastsAndFeaturedEpisodes(timestamp)
                    .flatMap(PodcastsFetchFunction(this))
                    .onErrorReturnItem(podcasts)
            }
    }

    override fun getPodcastEpisodes(podcastId: String, podcastRss: String): Single<List<PodcastEpisode>> {
        // A failed refresh check counts as true, so the remote list is fetched; errors on that
        // path end in an empty list, while an error from the local read on the other path is not
        // caught here.
        return localDataSource.shouldRefreshEpisodes(podcastId)
            .onErrorReturnItem(true)
            .flatMap { shouldRefresh ->
                if (shouldRefresh) {
                    remoteDataSource.getPodcastEpisodes(podcastId, podcastRss)
                        .flatMap(EpisodesFetchFunction(this, podcastId))
                        .onErrorReturnItem(listOf())
                } else {
                    localDataSource.getPodcastEpisodes(podcastId)
                        .defaultIfEmpty(listOf())
                }
            }
    }

    /** Saves freshly fetched podcasts locally, or falls back to the cached ones on failure. */
    private class PodcastsFetchFunction(
        private val repository: PodcastsRepository
    ) : Function<Result<Podcasts>, SingleSource<Podcasts>> {

        override fun apply(result: Result<Podcasts>): SingleSource<Podcasts> = fetchPodcasts(result)

        private fun fetchPodcasts(result: Result<Podcasts>): SingleSource<Podcasts> {
            return if (result.isSuccess) {
                val response = result.getOrNull()
                if (response == null) {
                    Single.just(repository.podcasts)
                } else {
                    val previews = response.podcastPreviews
                    val episodes = response.featuredEpisodes
                    // Saves previews first and featured episodes second, and emits the response
                    // only after both saves complete; a save error replaces the emit with an
                    // error.
                    repository.localDataSource.savePodcasts(previews)
                        .andThen(repository.localDataSource.saveFeaturedEpisodes(episodes))
                        .andThen(Single.just(response))
                }
            } else {
                // Combines both cached lists; each read that errors or finds nothing yields an
                // empty list, so neither read stops the zip, and a failed fetch with an empty
                // cache gives empty Podcasts.
                Single.zip(
                    repository.localDataSource.getPodcasts()
                        .onErrorReturnItem(listOf())
                        .defaultIfEmpty(listOf()),
                    repository.localDataSource.getFeaturedEpisodes()
                        .onErrorReturnItem(listOf())
                        .defaultIfEmpty(listOf()),
                    PodcastsZipper(repository)
                )
            }
        }

        private class PodcastsZipper(
            private val repository: PodcastsRepository
        ) : BiFunction<Any, Any, Podcasts> {

            /**
             * Arguments arrive typed as Any and are cast to the preview and featured-episode lists
             * produced by the two local reads, in that order.
             */
            override fun apply(previews: Any, episodes: Any): Podcasts = zipPodcasts(previews as List<PodcastPreview>, episodes as List<FeatureEpisode>)

            private fun zipPodcasts(
                podcastPreviews: List<PodcastPreview>,
                featuredEpisodes: List<FeatureEpisode>
            ): Podcasts = repository.podcasts.copy(featuredEpisodes = featuredEpisodes, podcastPreviews = podcastPreviews)
        }
    }

    /** Saves freshly fetched episodes with a timestamp, or falls back to the cached ones on failure. */
    private class EpisodesFetchFunction(
        private val repository: PodcastsRepository,
        private val podcastId: String
    ) : Function<Result<List<PodcastEpisode>>, SingleSource<List<PodcastEpisode>>> {

        override fun apply(result: Result<List<PodcastEpisode>>): SingleSource<List<PodcastEpisode>> = fetchEpisodes(result)

        private fun fetchEpisodes(result: Result<List<PodcastEpisode>>): SingleSource<List<PodcastEpisode>> {
            return if (result.isSuccess) {
                val episodes = result.getOrNull()
                if (episodes == null) {
                    Single.just(listOf())
                } else {
                    val updatedAt = System.currentTimeMillis()
                    repository.localDataSource.savePodcastEpisodes(episodes, updatedAt)
                        .andThen(Single.just(episodes))
                }
            } else {
                repository.localDataSource.getPodcastEpisodes(podcastId)
                    .defaultIfEmpty(listOf())
            }
        }
    }
}
