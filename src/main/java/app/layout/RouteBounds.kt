package app.layout

import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.turf.TurfMeasurement
import map.view.MapProvider

/** The route's bounds, or the bounding box of its GeoJSON feature when it has none. */
fun MapProvider.GtfsOverlay.Route.toBounds(): MapProvider.GtfsOverlay.Route.Bounds =
    bounds ?: TurfMeasurement.bbox(Feature.fromJson(geoJsonFeature)).let {
        MapProvider.GtfsOverlay.Route.Bounds(Point.fromLngLat(it[0], it[1]), Point.fromLngLat(it[2], it[3]))
    }
