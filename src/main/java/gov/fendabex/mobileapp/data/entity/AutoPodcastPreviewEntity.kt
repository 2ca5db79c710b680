/*
 * Podcast preview with nested cover, link and related-park value types; its last-modified
 * timestamp is stored as a String.
 */
package gov.fendabex.mobileapp.data.entity

data class AutoPodcastPreviewEntity(
	val id: String,
	val lastModifiedTimestamp: String,
	val title: String?,
	val description: String?,
	val cover: Cover?,
	val link: Link?,
	val relatedParks: List<RelatedPark>
) {
	data class Cover(val altText: String?, val url: String?)

	data class Link(val rss: String?)

	/**
	 * The relatedParks list itself is non-null, but each entry's parkCode may be null.
	 */
	data class RelatedPark(val parkCode: String?)
}
