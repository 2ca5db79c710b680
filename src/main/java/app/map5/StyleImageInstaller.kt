/*
 * Registers pin icon bitmaps on the map style under their ids, choosing the dark or light set from
 * the current colors.
 */
package app.map5

import androidx.compose.runtime.MutableState
import app.map.pin.PinLegendIcons
import app.map.pins.MapColors
import app.map.pins.MapColorsHolder
import com.mapbox.maps.MapView
import com.mapbox.maps.Style

internal fun installStyleImages(
    mapView: MapView,
    colorsState: MutableState<MapColorsHolder>,
    pinLegendIcons: PinLegendIcons,
) {
    val colors = colorsState.value
    // Any colors value other than MapColors.DarkColors counts as light.
    val isDark = colors.colors is MapColors.DarkColors
    // The icons are built from the colors read now, before the style callback runs, so a later
    // change of colors does not affect this call.
    val iconInfos = pinLegendIcons.buildPinIconInfos(isDark)
    mapView.mapboxMap.getStyle {
        addImages(iconInfos, it)
    }
}

private fun addImages(
    iconInfos: List<PinLegendIcons.PinIconInfo>,
    style: Style
) {
    iconInfos.forEach { addImage(it, style) }
}

private fun addImage(
    entry: PinLegendIcons.PinIconInfo,
    style: Style
) {
    style.addImage(entry.id, entry.bitmap)
}
