package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import app.theme3.AppFonts
import compose.bridge.AppTextStyles

/**
 * Text styles of the saved-list details screens: the app font and the label style of counts.
 */
object WatchedTextStyle {
    val fontFamily: FontFamily get() = AppFonts.fontFamily
    val labelStyle: TextStyle get() = AppTextStyles.labelMedium
}
