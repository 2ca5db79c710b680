package app.geo

import com.mapbox.geojson.Point

/** Whether two map points stand at the same longitude and latitude. */
fun pointsEqual(first: Point, second: Point): Boolean =
    first.longitude() == second.longitude() && first.latitude() == second.latitude()
