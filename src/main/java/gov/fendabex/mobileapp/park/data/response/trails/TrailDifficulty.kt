/*
 * Maps a free-text difficulty to an enum case. The match ignores case, and null or any unmatched
 * text gives UNKNOWN.
 */
package gov.fendabex.mobileapp.park.data.response.trails

import java.util.Locale

enum class TrailDifficulty(val rawValue: String) {
    EASY("Easy"),
    MODERATE("Moderate"),
    HARD("Hard"),
    UNKNOWN("");

    companion object {
        fun fromRaw(rawValue: String?): TrailDifficulty {
            val raw = rawValue ?: return UNKNOWN
            // Locale.ROOT keeps lowercasing the same on every device locale.
            return when (raw.lowercase(Locale.ROOT)) {
                EASY.rawValue.lowercase(Locale.ROOT) -> EASY
                MODERATE.rawValue.lowercase(Locale.ROOT) -> MODERATE
                HARD.rawValue.lowercase(Locale.ROOT) -> HARD
                else -> UNKNOWN
            }
        }
    }
}
