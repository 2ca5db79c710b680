/*
 * Renders the map section of a trail's details: a titled TrailSection whose content is either a
 * plain grey box in inspection mode or a 200dp rounded map of one trail. trailMapSection reads the
 * inspection flag and the title, then passes them with the state and the optional elevation point
 * to trailMapContent. trailMapContent builds remembered map inputs and lays a clickable overlay
 * over the map that sends taps to state.onPinClick.
 */
package app.trails.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mapbox.geojson.Point
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.feature.layer.model.LayerType
import app.map5.Map
import app.map5.MapParams
import app.map5.MapState
import app.map.addon.MapAddon
import compose.bridge.AppSpacing
import trail.details.TrailDetails

/**
 * Horizontal padding comes from AppSpacing and vertical padding is set to zero, so any vertical
 * spacing comes only from the caller's modifier.
 */
@Composable
fun trailMapSection(
    state: TrailDetails.TrailMap,
    point: TrailDetails.ElevationProfile.Point? = null,
    modifier: Modifier = Modifier
) {
    val previewMode = LocalInspectionMode.current

    // Kotlin's uppercase() is locale-invariant, so the localised title is upper-cased by root
    // rules whatever the device locale is.
    val mapLocalisedTitle = stringResource(
        R.string.trailPage_section_map
    ).uppercase()

    TrailSection(
        title = mapLocalisedTitle,
        modifier = modifier.padding(
            horizontal = AppSpacing.defaultSpacing,
            vertical = 0.dp
        ),
        spacing = 16.dp,
        content = { trailMapContent(previewMode, state, point) }
    )
}

@Composable
private fun trailMapContent(
    previewMode: Boolean,
    state: TrailDetails.TrailMap,
    point: TrailDetails.ElevationProfile.Point?
) {
    // In inspection mode a grey box of the same 200dp height is drawn instead, so no MapState,
    // Mapbox Point or Map is created.
    if (previewMode) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .background(Color(0xFFD9D9D9))
        )
    } else {
        // Keyed on the pin, so a new MapState holding just this one pin is made only when the pin
        // changes.
        val mapState = remember(state.pin) { MapState(pins = listOf(state.pin)) }
        // Inside the initialiser, point still names the nullable elevation-profile parameter.
        // Mapbox takes longitude first, so latitude 46.5 and longitude 7.9 become fromLngLat(7.9,
        // 46.5), and a null point stays null.
        val point = remember(point) {
            return@remember if (point != null) {
                Point.fromLngLat(point.longitude, point.latitude)
            } else {
                null
            }
        }
        // The addon marks this trail as selected and carries the converted point as the active
        // one. It is rebuilt when the trail or that point changes, and the next line wraps it in a
        // list keyed on it so Map gets the same list between recompositions.
        val trailsAddon = remember(state.trail, point) {
            MapAddon.Trails(data = listOf(state.trail), activePoint = point, selectedTrailId = state.trail.id)
        }
        val trailsAddons = remember(trailsAddon) { listOf(trailsAddon) }
        val bounds = remember(state.bounds) { state.bounds }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .clip(RoundedCornerShape(12.dp))
        ) {
            // mapParams is rebuilt only when bounds change. The map opens on these bounds with
            // 24.0 padding, no scale bar and no attribution margin, and its own onPointClick is
            // empty because taps go to the overlay.
            Map(
                modifier = Modifier.fillMaxSize(),
                mapState = mapState,
                mapParams = remember(bounds) {
                    MapParams.Builder.build {
                        mapEnabled = false
                        scaleBar = MapParams.ScaleBar(enabled = false)
                        attributionMargin = 0.dp
                        textureView = true
                        mapPaddingType = MapParams.MapPaddingType.TrailsDetails
                        mapPadding = 24.0
                        defaultBounds = bounds
                    }
                },
                layerType = LayerType.DEFAULT,
                trails = trailsAddons,
                onPointClick = { }
            )
            // Transparent overlay that takes the clicks over the whole map
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .clickable(onClick = state.onPinClick)
            )
        }
    }
}
