package app.map.view

import com.mapbox.geojson.Point
import io.reactivex.rxjava3.core.Maybe

/**
 * A park's map bounds: its south-west and north-east corners.
 */
interface MapBoundsProvider {
    fun getParkBounds(parkCode: String): Maybe<List<Point>>
}
