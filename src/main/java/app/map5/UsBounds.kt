package app.map5

import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds

/** The continental US box: the south-west and north-east corners of defaultBoundsPoints. */
fun getUsBounds(): CoordinateBounds =
    CoordinateBounds(Point.fromLngLat(-124.246884, 24.446667), Point.fromLngLat(-67.450721, 49.117219))
