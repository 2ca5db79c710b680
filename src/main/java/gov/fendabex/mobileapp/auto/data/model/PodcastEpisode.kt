/*
 * Podcast episode with audio and image URLs and text resources. The season defaults to 0, but the
 * episode number must always be given.
 */
package gov.fendabex.mobileapp.auto.data.model

import gov.fendabex.mobileapp.common.domain.StringResource

import java.net.URL

data class PodcastEpisode(
  val id: Long,
  val podcastId: String,
  // Title of the parent podcast.
  val podcastTitle: StringResource,
  val audioUrl: URL,
  val imageUrl: URL,
  val title: StringResource,
  val author: StringResource,
  val summary: StringResource,
  val season: Int = 0,
  val episode: Int,
  val publicationDate: String,
)
