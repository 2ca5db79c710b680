/*
 * Holds the place-label colours as ARGB Ints, with one palette for dark themes and one for light
 * themes. Each data subclass overrides every field with its own default and passes the same values
 * up to the sealed base constructor. Code holding a plain MapColors therefore reads the same
 * numbers whichever subclass it has.
 */
package app.map.pins

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

sealed class MapColors(
    open val visitorCenterColor: Int,
    open val whatToSeeColor: Int,
    open val campgroundColor: Int,
    open val trailheadColor: Int,
    open val placeColor: Int,
    open val parkColor: Int,
    open val haloColor: Int
) {
    /**
     * In the dark palette, campground, trailhead and park share one value, and place and
     * what-to-see share another.
     */
    data class Dark(
        override val visitorCenterColor: Int = Color(0xFF488DBA).toArgb(),
        override val whatToSeeColor: Int = Color(0xFF1F955A).toArgb(),
        override val campgroundColor: Int = Color(0xFFCE7236).toArgb(),
        override val trailheadColor: Int = Color(0xFFCE7236).toArgb(),
        override val placeColor: Int = Color(0xFF1F955A).toArgb(),
        override val parkColor: Int = Color(0xFFCE7236).toArgb(),
        override val haloColor: Int = Color(0xFF2C2E2D).toArgb()
    ) :
        MapColors(
            visitorCenterColor,
            whatToSeeColor,
            campgroundColor,
            trailheadColor,
            placeColor,
            parkColor,
            haloColor
        )

    /**
     * The light palette also gives place and what-to-see one shared value, and campground and park
     * another, keeps trailhead on its own value and uses white for the halo.
     */
    data class Light(
        override val visitorCenterColor: Int = Color(0xFF295572).toArgb(),
        override val whatToSeeColor: Int = Color(0xFF104E2F).toArgb(),
        override val campgroundColor: Int = Color(0xFF76533B).toArgb(),
        override val trailheadColor: Int = Color(0xFF975F0C).toArgb(),
        override val placeColor: Int = Color(0xFF104E2F).toArgb(),
        override val parkColor: Int = Color(0xFF76533B).toArgb(),
        override val haloColor: Int = Color.White.toArgb()
    ) :
        MapColors(
            visitorCenterColor,
            whatToSeeColor,
            campgroundColor,
            trailheadColor,
            placeColor,
            parkColor,
            haloColor
        )
}
