package app.visits

import app.data.dao.ParksDao
import app.marker.ParkCoordinatesProvider as ParkLocationProvider
import com.mapbox.geojson.Point
import io.reactivex.rxjava3.core.Single
import java.util.Optional

class ParkLocationProviderImpl(private val parksDao: ParksDao) : ParkLocationProvider {
    override fun getParkCoordinates(parkCode: String): Single<Optional<Point>> =
        parksDao.findLatLongByParkCode(parkCode).map { coordinates ->
            val latitude = coordinates.latitude.toDoubleOrNull()
            val longitude = coordinates.longitude.toDoubleOrNull()
            // Both values must parse. If either fails, the result is an empty Optional, not an
            // error.
            if (latitude != null && longitude != null) {
                // Mapbox points take longitude first
                Optional.of(Point.fromLngLat(longitude, latitude))
            } else {
                Optional.empty()
            }
        }
}
