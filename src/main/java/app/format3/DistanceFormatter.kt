package app.format3

/**
 * Formats a distance given in meters for display, in the unit system of the implementation.
 */
interface DistanceFormatter {

  fun formatDistance(distance: Double): String

  fun formatDistanceLong(distance: Double): String

  fun formatDistanceCompact(distance: Double): String
}
