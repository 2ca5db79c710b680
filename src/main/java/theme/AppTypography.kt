package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import compose.bridge.AppTextStyles

/**
 * The text roles the place details sections read from theme.AppTypography (written from their
 * callers), taken from the design's text styles.
 */
object AppTypography {
    /** A value in the predictions grid. */
    val valueText: TextStyle get() = AppTextStyles.bodyMedium

    /** The next predicted eruption time. */
    val predictionText: TextStyle get() = AppTextStyles.labelLarge

    /** The font of a card title (the AR experience cards). */
    val titleFont: FontFamily get() = AppTextStyles.fontFamily

    /** The font of the multimedia tab labels. */
    val fontFamily: FontFamily get() = AppTextStyles.fontFamily
}
