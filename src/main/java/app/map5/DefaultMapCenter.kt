package app.map5

import com.mapbox.geojson.Point

/** The point the park maps centre on before they have pins: the middle of the contiguous states. */
val DefaultMapCenter: Point = Point.fromLngLat(-98.5795, 39.8283)
