package app.common

import androidx.compose.runtime.compositionLocalOf
import app.map.pins.MapColors

/**
 * The theme the map's overlays draw with (written from its caller, TrailsOverlay): [colors] are the
 * map's label colours.
 */
class AppTheme(val colors: MapColors)

/** The light map colours unless a screen provides others. */
val LocalAppTheme = compositionLocalOf { AppTheme(MapColors.Light()) }
