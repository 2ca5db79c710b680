/*
 * Pairs an episode id with its podcast id, plus optional title and image details.
 */
package gov.fendabex.mobileapp.data.entity

data class AutoFeaturedEpisodeEntity(
	val id: String,
	val podcastId: String,
	val title: String?,
	val imageUrl: String?,
	val imageAltText: String?
)
