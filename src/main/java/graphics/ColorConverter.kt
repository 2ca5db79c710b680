package graphics

import androidx.compose.ui.graphics.Color

/**
 * Turns a packed 0xAARRGGBB value into a Compose Color.
 */
object ColorConverter {
    fun toColor(argb: Long): Color = Color(argb)
}
