package compose.bridge

import androidx.compose.ui.graphics.Color
import app.theme3.AppColors as JavaAppColors

/**
 * Kotlin face of the Java palette app.theme3.AppColors, whose getters return the raw packed long:
 * Kotlin callers read `AppColors.color09` as a Color. Each value is the Java one, boxed once.
 */
object AppColors {
    val color01: Color = Color(JavaAppColors.INSTANCE.color01.toULong())
    /** Text drawn over photos (list details park headers). */
    val overlayText: Color = Color.White
    val color02: Color = Color(JavaAppColors.INSTANCE.color02.toULong())
    val color03: Color = Color(JavaAppColors.INSTANCE.color03.toULong())
    val color04: Color = Color(JavaAppColors.INSTANCE.color04.toULong())
    val color05: Color = Color(JavaAppColors.INSTANCE.color05.toULong())
    val color08: Color = Color(JavaAppColors.INSTANCE.color08.toULong())
    val color09: Color = Color(JavaAppColors.INSTANCE.color09.toULong())
    val color10: Color = Color(JavaAppColors.INSTANCE.color10.toULong())
    val color11: Color = Color(JavaAppColors.INSTANCE.color11.toULong())
    val color12: Color = Color(JavaAppColors.INSTANCE.color12.toULong())
    val color13: Color = Color(JavaAppColors.INSTANCE.color13.toULong())
    val color14: Color = Color(JavaAppColors.INSTANCE.color14.toULong())
    val color15: Color = Color(JavaAppColors.INSTANCE.color15.toULong())
    val color16: Color = Color(JavaAppColors.INSTANCE.color16.toULong())
    val color17: Color = Color(JavaAppColors.INSTANCE.color17.toULong())
    val color18: Color = Color(JavaAppColors.INSTANCE.color18.toULong())
    val color19: Color = Color(JavaAppColors.INSTANCE.color19.toULong())
    val color20: Color = Color(JavaAppColors.INSTANCE.color20.toULong())
    val color21: Color = Color(JavaAppColors.INSTANCE.color21.toULong())
    val color22: Color = Color(JavaAppColors.INSTANCE.color22.toULong())
    val color23: Color = Color(JavaAppColors.INSTANCE.color23.toULong())
    val color24: Color = Color(JavaAppColors.INSTANCE.color24.toULong())
    val color25: Color = Color(JavaAppColors.INSTANCE.color25.toULong())
    val color26: Color = Color(JavaAppColors.INSTANCE.color26.toULong())
    val color27: Color = Color(JavaAppColors.INSTANCE.color27.toULong())
    val color28: Color = Color(JavaAppColors.INSTANCE.color28.toULong())
    val color29: Color = Color(JavaAppColors.INSTANCE.color29.toULong())
    val color30: Color = Color(JavaAppColors.INSTANCE.color30.toULong())
    val color31: Color = Color(JavaAppColors.INSTANCE.color31.toULong())
    val color32: Color = Color(JavaAppColors.INSTANCE.color32.toULong())
    val color33: Color = Color(JavaAppColors.INSTANCE.color33.toULong())
    val color34: Color = Color(JavaAppColors.INSTANCE.color34.toULong())
    val color35: Color = Color(JavaAppColors.INSTANCE.color35.toULong())
    val color37: Color = Color(JavaAppColors.INSTANCE.color37.toULong())
    val color38: Color = Color(JavaAppColors.INSTANCE.color38.toULong())
    val color39: Color = Color(JavaAppColors.INSTANCE.color39.toULong())
    val color40: Color = Color(JavaAppColors.INSTANCE.color40.toULong())
    val color41: Color = Color(JavaAppColors.INSTANCE.color41.toULong())

    // Named roles read by the global home and the app graph: the dark header behind the search
    // bar (the header's color04), the light screen background (color13) and the alert scrim (color05).
    val HeaderBackground: Color get() = color04
    val ScreenBackground: Color get() = color13
    val backgroundSheet: Color get() = color05

    // The configuration-mode switch's tracks (settings.ui.component.ConfigurationModeRow).
    val switchCheckedTrack: Color get() = color02
    val switchUncheckedTrack: Color get() = color26
    // The light card behind each webcam in the Learn tab's list (app.webcams.CamsList).
    val cardBackground: Color get() = color09
    // The band behind the downloaded-parks total (settings.downloaded.PriroTixSettingsScreen), by
    // system theme: the dark surface-container-low (color29) or the light screen grey (color13).
    val SectionBackgroundDark: Color get() = color29
    val SectionBackgroundLight: Color get() = color13

    // Colour-scheme roles read by app.theme3.NpsTheme, taken from the palette above.
    val darkPrimary: Color get() = color16
    val darkInversePrimary: Color get() = color10
    val darkSecondary: Color get() = color12
    val darkSecondaryContainer: Color get() = color27
    val darkTertiary: Color get() = color37
    val darkTertiaryContainer: Color get() = color21
    val darkOnTertiaryContainer: Color get() = color17
    val darkBackground: Color get() = color24
    val darkOnSurface: Color get() = color41
    val darkInverseSurface: Color get() = color21
    val darkOutline: Color get() = color25
    val darkSurfaceContainerLow: Color get() = color29
    val darkSurfaceContainerLowest: Color get() = color18
    val lightPrimary: Color get() = color02
    val lightOnBackground: Color get() = color20
    val lightSecondary: Color get() = color11
    val lightSecondaryContainer: Color get() = color38
    val lightTertiaryContainer: Color get() = color17
    val lightBackground: Color get() = color09
    val lightInverseSurface: Color get() = color17
    val lightOutline: Color get() = color22
    val lightSurfaceContainerLow: Color get() = color13
    val lightSurfaceContainerLowest: Color get() = color09

    // Text and icons drawn on the primary colour (buttons): white.
    val textOnColor: Color get() = color09
    val secondaryText: Color get() = color22

    // The app snackbar's background in dark theme.
    val snackbarBackgroundDark: Color get() = color21

    // The announcement carousel's unselected page dots (the outline roles) and its card button
    // (primary, with white text on it).
    val indicatorUnselectedDark: Color get() = color25
    val indicatorUnselectedLight: Color get() = color22
    val primary: Color get() = color02
    // The in-park search shortcut chips' default icon tint (app.park.shortcuts.ShortcutChips).
    fun getBaseColor(): Color = primary
    val onPrimary: Color get() = color09

    // The featured-park service card: its container in dark (surfaceVariant) and light
    // (surfaceContainerLow) theme, and the light theme's green label.
    val surfaceVariant: Color get() = color21
    val surfaceContainerLow: Color get() = color13
    val featuredLabel: Color get() = color11
    // The visits gallery's hint cards in dark theme.
    val cardBackgroundDark: Color get() = color29
    // Behind a visit's images while they load.
    val imageBackground: Color get() = color40
    // The nearby parks section: its background (the header's) and the card badges' dark overlay.
    val backgroundColor: Color get() = color04
    val overlay: Color get() = color05

    // Read as getColorNN() by callers written against the Java class.
    @JvmName("color08Value") fun getColor08(): Color = color08
    @JvmName("color09Value") fun getColor09(): Color = color09
    @JvmName("color11Value") fun getColor11(): Color = color11
    @JvmName("color33Value") fun getColor33(): Color = color33
}
