/*
 * Converts a distance in meters into imperial strings in three styles: standard, long and compact.
 * Each public method divides by meters per mile once and picks a branch by size: whole miles at
 * 100 or more, tenths of a mile from 0.1 up, and feet below that. The private helpers all take
 * miles, not meters.
 */
package app.format3

import kotlin.math.roundToInt

class ImperialDistanceFormatter : DistanceFormatter {

  override fun formatDistance(distance: Double): String {
    val miles = distance / METERS_PER_MILE
    return when {
      miles >= 100 -> formatWholeMiles(miles)
      roundToTenth(miles) >= 1.0 -> formatMiles(miles)
      miles >= 0.1 -> formatMiles(miles)
      else -> formatFeet(miles)
    }
  }

  override fun formatDistanceLong(distance: Double): String {
    val miles = distance / METERS_PER_MILE
    return when {
      miles >= 100 -> formatWholeMiles(miles)
      // From one mile up, the long style drops decimals, so 1.4 miles becomes "1 mile".
      miles >= 1.0 -> formatWholeMiles(miles)
      // No rounding check here: 0.5 miles formats as "0.5 miles", then loses its leading zero to
      // give ".5 miles".
      miles >= 0.1 -> formatOneDecimalMiles(miles)
      else -> formatFeet(miles)
    }
  }

  override fun formatDistanceCompact(distance: Double): String {
    val miles = distance / METERS_PER_MILE
    return when {
      miles >= 100 -> "${miles.roundToInt()}mi"
      roundToTenth(miles) >= 1.0 -> formatShortMiles(miles)
      miles >= 0.1 -> formatShortMiles(miles)
      else -> {
        val feet = (miles * FEET_PER_MILE).roundToInt()
        "${feet}ft"
      }
    }
  }

  /**
   * Rounds to a tenth first, so 0.96 miles becomes 1.0 and prints "1 mile", while 1.24 prints "1.2
   * miles"; only exactly 1 takes the singular.
   */
  private fun formatMiles(distance: Double): String {
    val miles = roundToTenth(distance)
    return when {
      miles % 1.0 == 0.0 -> {
        val whole = miles.roundToInt()
        "$whole ${if (whole == 1) "mile" else "miles"}"
      }
      else -> String.format("%.1f miles", miles).removePrefix("0")
    }
  }

  private fun formatWholeMiles(distance: Double): String {
    val whole = distance.roundToInt()
    return "$whole ${if (whole == 1) "mile" else "miles"}"
  }

  private fun formatOneDecimalMiles(distance: Double): String =
    String.format("%.1f miles", distance).removePrefix("0")

  /**
   * Expects miles, so 0.05 miles gives 264 ft.
   */
  private fun formatFeet(distance: Double): String {
    val feet = (distance * FEET_PER_MILE).roundToInt()
    return "$feet ft"
  }

  /**
   * Fractions use Double.toString, so 0.3 becomes ".3mi".
   */
  private fun formatShortMiles(distance: Double): String {
    val miles = roundToTenth(distance)
    return when {
      miles % 1.0 == 0.0 -> "${miles.roundToInt()}mi"
      else -> "${miles.toString().removePrefix("0")}mi"
    }
  }

  /**
   * Rounds half up, so 0.25 gives 2.5, then 3, then 0.3.
   */
  private fun roundToTenth(distance: Double): Double =
    Math.round(distance * 10) / 10.0

  private companion object {
    private const val METERS_PER_MILE = 1609.344
    private const val FEET_PER_MILE = 5280.0
  }
}
