/*
 * Holds nearby tour previews together with a location status.
 */
package gov.fendabex.mobileapp.auto.data.model

data class NearbyTours(
  val tours: List<TourPreview>,
  val locationStatus: LocationStatus,
)
