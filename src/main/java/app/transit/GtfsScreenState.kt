/*
 * Groups the GTFS state, optional park bounds and four click callbacks into one value.
 */
package app.transit

import com.mapbox.geojson.Point

data class GtfsScreenState(
    val gtfs: GtfsState,
    val parkBounds: List<Point>?,
    val onBackClick: () -> Unit,
    val onElleRoClick: () -> Unit,
    val onRoutesClick: () -> Unit,
    val onTransitInfoClick: () -> Unit,
)
