package gov.fendabex.mobileapp.auto.data.model

import gov.fendabex.mobileapp.common.domain.StringResource

import java.net.URL

/**
 * Data class, so equality compares all five fields; only imageAltText may be null.
 */
data class FeatureEpisode(
  val id: String,

  val podcastId: String,
  // Title of the feature episode. Required.
  val title: StringResource,
  // The image URL of the feature episode. Required.
  val imageUrl: URL,
  // Alt text describing the image. Optional.
  val imageAltText: StringResource?,
)
