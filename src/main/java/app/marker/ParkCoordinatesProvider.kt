package app.marker

import com.mapbox.geojson.Point
import io.reactivex.rxjava3.core.Single
import java.util.Optional

/**
 * A park's location by its code; empty when the park has no usable coordinates.
 */
interface ParkCoordinatesProvider {
    fun getParkCoordinates(parkCode: String): Single<Optional<Point>>
}
