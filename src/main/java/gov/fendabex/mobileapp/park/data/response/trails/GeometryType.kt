/*
 * Maps raw geometry type strings to enum constants; null or unmatched strings fall back to
 * UNKNOWN.
 */
package gov.fendabex.mobileapp.park.data.response.trails

enum class GeometryType(val rawValue: String) {
    POINT("Point"),
    LINE_STRING("LineString"),
    MULTI_LINE_STRING("MultiLineString"),
    UNKNOWN("");

    companion object {
        fun fromRaw(rawValue: String?): GeometryType =
            entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN
    }
}
