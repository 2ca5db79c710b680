/*
 * Assigns a color to each route. A parseable hex string is used as given, while a missing, blank
 * or unparseable one takes the next color from a fixed cycle. The cycle position is per-instance
 * state that only fallbacks advance, so the colors depend on call order.
 */
package app.transit.gtfs

import androidx.compose.ui.graphics.Color
import android.graphics.Color as AndroidColor

class RouteColorPalette {
    private var nextIndex = 0

    fun nextColor(hex: String?): Long {
        val trimmed = hex?.trim() ?: ""
        if (trimmed.isEmpty()) {
            val color = palette[nextIndex % palette.size]
            nextIndex++
            return color.value.toLong()
        }
        val normalized = normalizeHex(trimmed)
        val color = try {
            Color(AndroidColor.parseColor(normalized))
        } catch (e: Throwable) {
            null
        }
        if (color == null) {
            val fallback = palette[nextIndex % palette.size]
            nextIndex++
            return fallback.value.toLong()
        }
        return color.value.toLong()
    }

    private fun normalizeHex(value: String): String {
        if (value.contains("#")) return value
        // For example, "0xFF8800" becomes "#FF8800"; other strings with six or eight characters
        // gain a leading '#', and anything else passes unchanged for parseColor to accept or
        // reject.
        if (value.startsWith("0x", ignoreCase = true)) return "#" + value.substring(2)
        if (value.length == 6 || value.length == 8) return "#$value"
        return value
    }
    private companion object{
        private val palette = listOf(
            Color(0xFFE2391C),
            Color(0xFF00ABBD),
            Color(0xFF349849),
            Color(0xFFF99C34),
            Color(0xFF5B56A6),
            Color(0xFF0089D5),
            Color(0xFFB82073),
            Color(0xFF8F3597),
            Color(0xFF937259),
            Color(0xFFED008D),
            Color(0xFF0187CD),
        )
    }
}
