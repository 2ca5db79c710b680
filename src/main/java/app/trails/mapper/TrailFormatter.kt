/*
 * Turns raw trail response fields into display strings: type label, distance, hike duration and
 * difficulty. A distance with a recognised unit is converted to meters and passed to the injected
 * DistanceFormatter. Any other unit falls back to the number plus the unit text as given. Missing
 * or blank input yields null, so the caller can drop that field.
 */
package app.trails.mapper

import app.format3.DistanceFormatter
import app.trails.TrailsScreenModel
import gov.fendabex.mobileapp.park.data.response.trails.TrailDifficulty
import java.text.DecimalFormat

object TrailFormatter {
    fun formatTrailType(value: String?): String? {
        // Whitespace-only input becomes null, and only an exact case-insensitive "hiking" is
        // relabelled, so "Hiking trail" passes through unchanged.
        val normalized = value?.trim()?.ifBlank { null } ?: return null
        if (normalized.equals("hiking", ignoreCase = true)) return "Hike"
        return normalized
    }

    fun formatLength(length: Double?, lengthUnit: String?): String? {
        if (length == null) return null
        // Keeps at most two decimals and drops trailing zeros, so 2.0 prints as "2" and 3.5 as
        // "3.5".
        val lengthText = DecimalFormat("#.##").format(length)
        val unitLabel = lengthUnit?.trim().orEmpty()
        if (unitLabel.isBlank()) {
            return lengthText
        }
        return "$lengthText $unitLabel"
    }

    fun formatDistance(length: Double?, lengthUnit: String?, formatter: DistanceFormatter): String? {
        if (length == null) return null
        val unit = lengthUnit?.trim().orEmpty()
        val meters = length.toMeters(unit)
        if (meters != null) {
            return formatter.formatDistance(meters)
        }
        // An unknown or empty unit skips conversion: 4.0 with "laps" gives "4 laps".
        return formatLength(length, unit)
    }

    /**
     * Returns null for unrecognised units so that formatDistance can fall back; for example, 2
     * miles becomes 3218.688 meters.
     */
    private fun Double.toMeters(unit: String): Double? {
        return when {
            unit.isMileUnit() -> this * 1609.344
            unit.isKilometerUnit() -> this * 1000.0
            unit.isMeterUnit() -> this
            unit.isFeetUnit() -> this / 3.2808398950131235
            unit.isYardUnit() -> this * 0.9144
            else -> null
        }
    }

    /**
     * Prefix matching lets longer spellings such as "miles" match, while short codes like "mi"
     * must match exactly.
     */
    fun String.isMileUnit(): Boolean {
        return equals("mi", ignoreCase = true) || startsWith("mile", ignoreCase = true)
    }

    fun String.isKilometerUnit(): Boolean {
        return equals("km", ignoreCase = true) ||
            startsWith("kilometer", ignoreCase = true) ||
            startsWith("kilometre", ignoreCase = true)
    }

    fun String.isMeterUnit(): Boolean {
        return equals("m", ignoreCase = true) ||
            startsWith("meter", ignoreCase = true) ||
            startsWith("metre", ignoreCase = true)
    }

    fun String.isFeetUnit(): Boolean {
        return equals("ft", ignoreCase = true) ||
            equals("feet", ignoreCase = true) ||
            startsWith("foot", ignoreCase = true)
    }

    fun String.isYardUnit(): Boolean {
        return equals("yd", ignoreCase = true) ||
            equals("yds", ignoreCase = true) ||
            startsWith("yard", ignoreCase = true)
    }

    fun formatHikeTime(hikeTime: String?): String? {
        val value = hikeTime?.trim()?.ifBlank { null } ?: return null
        // Text containing any letter, like "2-3 hrs", is returned untouched; otherwise "hours" is
        // appended, singular only when the value parses to exactly 1, so "1" gives "1 hour" and
        // "1.5" gives "1.5 hours".
        if (value.any { it.isLetter() }) return value
        val numeric = value.toDoubleOrNull() ?: return "$value hours"
        return if (numeric == 1.0) "$value hour" else "$value hours"
    }

    fun toDifficulty(value: TrailDifficulty): TrailsScreenModel.Difficulty? {
        return when (value) {
            TrailDifficulty.EASY -> TrailsScreenModel.Difficulty.EASY
            TrailDifficulty.MODERATE -> TrailsScreenModel.Difficulty.MODERATE
            TrailDifficulty.HARD -> TrailsScreenModel.Difficulty.HARD
            // UNKNOWN maps to null so that no difficulty is shown.
            TrailDifficulty.UNKNOWN -> null
        }
    }
}
