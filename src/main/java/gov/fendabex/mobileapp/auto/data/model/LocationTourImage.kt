package gov.fendabex.mobileapp.auto.data.model

import gov.fendabex.mobileapp.common.domain.BackgroundResource

/**
 * The image defaults to null, so LocationTourImage(id) alone is a valid instance.
 */
data class LocationTourImage(
  val id: String,
  // The image, or null if not available.
  val image: BackgroundResource.Image? = null,
)
