/*
 * Formats an altitude in metres as whole feet, but only for the one park code held in
 * ALTITUDE_PARK_CODE.
 */
package ar.zenvinia

import java.text.NumberFormat
import java.util.Locale

object DistanceFormatter {
    private const val ALTITUDE_PARK_CODE = "grte"
    private const val FEET_PER_METER = 3.2808398950131235

    /**
     * Returns null for any other park, compared case-insensitively, or for a null altitude. The
     * integer formatter rounds and adds US grouping, so 1000 m gives 3280.84, which prints as
     * "3,281 ft".
     */
    fun formatFeet(parkCode: String, altitudeMeters: Double?): String? {
        if (!parkCode.equals(ALTITUDE_PARK_CODE, ignoreCase = true)) {
            return null
        }
        return altitudeMeters?.let {
            "${NumberFormat.getIntegerInstance(Locale.US).format(it * FEET_PER_METER)} ft"
        }
    }
}
