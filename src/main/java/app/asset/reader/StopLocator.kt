/*
 * Finds the stop whose id, after its "stops/" marker, equals a media item id, and yields a point
 * only for regular stops that carry both coordinates.
 */
package app.asset.reader

import gov.fendabex.mobileapp.auto.data.model.Point
import gov.fendabex.mobileapp.auto.data.model.Tour

class StopLocator {
  /**
   * Returned when location is forced off or no stop matches.
   */
  private val defaultResult = null to LocationResult.NonLocated

  fun locate(
    mediaItemId: String,
    forceNonLocated: Boolean,
    tourStops: List<Tour.AudioStop>
  ): Pair<Tour.AudioStop?, LocationResult> {
    if (forceNonLocated) {
      return defaultResult
    }

    val stop = tourStops.firstOrNull { stop ->
      val rawId = stop.id.substringAfter("stops/")
      rawId == mediaItemId
    }

    if (stop == null) {
      return defaultResult
    }

    // Direction stops are never located, even when found.
    val result = when (stop) {
      is Tour.AudioStop.Direction -> LocationResult.NonLocated
      is Tour.AudioStop.Stop -> {
        if (stop.latitude != null && stop.longitude != null) {
          LocationResult.Located(Point(stop.latitude, stop.longitude))
        } else {
          LocationResult.NonLocated
        }
      }
    }

    return stop to result
  }

  sealed interface LocationResult {
    data class Located(val point: Point) : LocationResult
    data object NonLocated : LocationResult
  }
}
