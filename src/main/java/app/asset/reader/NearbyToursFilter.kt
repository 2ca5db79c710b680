/*
 * Keeps only the tour previews whose coordinates fall within a fixed distance of the last known
 * location, flags each kept preview as nearby and returns them together with that location.
 */
package app.asset.reader

import app.playback.DistanceCalculator
import gov.fendabex.mobileapp.auto.data.model.LocationStatus
import gov.fendabex.mobileapp.auto.data.model.NearbyTours
import gov.fendabex.mobileapp.auto.data.model.Point
import gov.fendabex.mobileapp.auto.data.model.TourPreview

class NearbyToursFilter(
  private val distanceCalculator: DistanceCalculator
) {
  fun filterNearby(
    allTours: List<TourPreview>,
    lastKnownLocation: LocationStatus.Present
  ): NearbyTours {
    val result = allTours.filter { preview ->
      val tourLocation = Point(preview.latitude, preview.longitude)
      val myLocation = Point(lastKnownLocation.latitude, lastKnownLocation.longitude)

      // The comparison is inclusive, so a tour exactly 25 away still counts as nearby.
      distanceCalculator.distanceBetween(myLocation, tourLocation) <= 25
    }.map { preview ->
      preview.copy(isNearby = true)
    }

    return NearbyTours(result, lastKnownLocation)
  }
}
