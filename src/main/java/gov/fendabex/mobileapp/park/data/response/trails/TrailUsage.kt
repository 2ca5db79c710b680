/*
 * Maps raw usage strings to entries with display labels.
 */
package gov.fendabex.mobileapp.park.data.response.trails

enum class TrailUsage(val rawValue: String, val formattedValue: String) {

    MODERATE_USE("ModerateUse", "Moderate"),

    HEAVY("Heavy", "Heavy"),

    /** Unknown usage */
    UNKNOWN("", "");

    companion object {
        fun fromRaw(rawValue: String?): TrailUsage {
            // Match is exact and case-sensitive; null or unmatched input returns UNKNOWN.
            return entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN
        }
    }
}
