/*
 * Groups featured episodes and podcast previews into one immutable value.
 */
package gov.fendabex.mobileapp.auto.data.model

data class Podcasts(
    val featuredEpisodes: List<FeatureEpisode>,
    val podcastPreviews: List<PodcastPreview>,
)
