package app.theme3

import androidx.compose.ui.text.font.FontFamily

/**
 * The app's one font family (the five weights AppTextStyles builds), under the names its callers
 * use.
 */
object AppFonts {
    val fontFamily: FontFamily get() = AppTextStyles.INSTANCE.fontFamilyResolver
    val defaultFontFamily: FontFamily get() = fontFamily
    val primary: FontFamily get() = fontFamily
    val primaryFontFamily: FontFamily get() = fontFamily
    val title: FontFamily get() = fontFamily
    val titleFontFamily: FontFamily get() = fontFamily
    val main: FontFamily get() = fontFamily
    val family: FontFamily get() = fontFamily
    val heading: FontFamily get() = fontFamily
}
