/*
 * Episode record with a Long id, a saved timestamp and a required audio URL; every descriptive
 * field may be null.
 */
package gov.fendabex.mobileapp.data.entity

data class AutoPodcastEpisodeEntity(
	val id: Long,
	val podcastId: String,
	val savedTimestamp: Long,
	val title: String?,
	val author: String?,
	val summary: String?,
	val season: Int?,
	val episode: Int?,
	val pubDate: String?,
	val podcastTitle: String?,
	val imageUrl: String?,
	val audioUrl: String
)
