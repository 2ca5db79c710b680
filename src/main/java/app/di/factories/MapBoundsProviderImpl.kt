/*
 * Supplies a park's map bounds as points. The repository's Maybe of coordinates for a park code is
 * mapped to its south-west and north-east corners, in that order. A missing corner is left out, so
 * the list holds zero to two points.
 */
package app.di.factories

import app.map.view.MapBoundsProvider
import alerts.AlertsRepository as ParkInteractor
import com.mapbox.geojson.Point
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.offlinestorage.entity.MapCoordinateDataResponse
import io.reactivex.rxjava3.core.Maybe

class MapBoundsProviderImpl(private val parkInteractor: ParkInteractor) : MapBoundsProvider {

    // South-west and north-east corners of the park's map area.
    private fun toBounds(response: MapCoordinateDataResponse): List<Point> {
        return listOfNotNull(response.getSouthWestCoordinates(), response.getNorthEastCoordinates())
    }

    override fun getParkBounds(parkCode: String): Maybe<List<Point>> {
        // An empty Maybe stays empty.
        return parkInteractor.getMapCoordinates(parkCode).map { toBounds(it) }
    }
}
