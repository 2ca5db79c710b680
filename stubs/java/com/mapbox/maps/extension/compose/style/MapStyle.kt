// Stand-in for com.mapbox.maps.extension.compose.style.MapStyle (Mapbox Maps compose extension, not served here):
// loads the style URI into the stand-in map (which keeps it and draws nothing).
package com.mapbox.maps.extension.compose.style

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.mapbox.maps.extension.compose.LocalMapView

@Composable
fun MapStyle(style: String) {
    val mapView = LocalMapView.current ?: return
    LaunchedEffect(mapView, style) { mapView.mapboxMap.loadStyle(style) }
}
