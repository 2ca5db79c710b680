/*
 * Formats meter distances as kilometers or meters. Each public method divides by 1000 and picks a
 * branch: whole km at 100 km or more, one-decimal km from 1 km, tens of meters from 100 m, and
 * plain meters below that.
 */
package app.format3

import kotlin.math.roundToInt

class MetricDistanceFormatter : DistanceFormatter {

  override fun formatDistance(distance: Double): String {
    val kilometers = distance / METERS_PER_KILOMETER
    return when {
      kilometers >= 100 -> "${kilometers.roundToInt()} km"
      // Rounds before comparing, so 999.6 m gives 0.9996 km, which rounds to 1.0 and prints "1 km"
      // instead of meters.
      roundToTenth(kilometers) >= 1 -> formatOneDecimalKm(kilometers)
      // Rounds to the nearest ten meters: 456 m gives 45.6, then 46, then "460 m".
      kilometers >= 0.1 -> formatRoundedMeters(distance)
      else -> formatMeters(distance)
    }
  }

  override fun formatDistanceLong(distance: Double): String {
    val kilometers = distance / METERS_PER_KILOMETER
    return when {
      kilometers >= 100 -> "${kilometers.roundToInt()} km"
      kilometers >= 1 -> formatOneDecimalKm(kilometers)
      // The long style truncates instead, so 456 m gives "450 m".
      kilometers >= 0.1 -> formatMetersFloor(distance)
      else -> formatMeters(distance)
    }
  }

  /**
   * Reuses the standard style and strips spaces, so "2.1 km" becomes "2.1km".
   */
  override fun formatDistanceCompact(distance: Double): String =
    formatDistance(distance).replace(" ", "")

  private fun formatMeters(distance: Double): String =
    "${Math.round(distance).toInt()} m"

  private fun formatMetersFloor(distance: Double): String =
    "${(distance / 10).toInt() * 10} m"

  private fun formatRoundedMeters(distance: Double): String =
    "${(distance / 10).roundToInt() * 10} m"

  private fun roundToTenth(distance: Double): Double =
    Math.round(distance * 10) / 10.0

  /**
   * 2.04 km rounds to 2.0 and prints "2 km"; 2.06 km prints "2.1 km".
   */
  private fun formatOneDecimalKm(distance: Double): String {
    val km = roundToTenth(distance)
    return if (km % 1.0 == 0.0) {
      "${km.roundToInt()} km"
    } else {
      String.format("%.1f km", km)
    }
  }

  private companion object {
    private const val METERS_PER_KILOMETER = 1000.0
  }
}
