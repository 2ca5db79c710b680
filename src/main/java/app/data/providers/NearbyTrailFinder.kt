/*
 * Finds the trails that pass within MAX_METERS of a place's trailhead, nearest first. It runs only
 * if the place lists a trailhead amenity and yields a point. Each trail is reduced to its smallest
 * distance from that point over all route coordinates. Those distances are then filtered, sorted
 * and unwrapped into a list emitted on the computation scheduler.
 */
package app.data.providers

import app.util.date.EventDateUtils
import app.ui2.DistanceCalculator
import com.mapbox.geojson.Point
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.trails.TrailDataResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class NearbyTrailFinder(private val locationUtils: DistanceCalculator) {

    companion object {
        /**
         * The limit is strict: a trail whose closest point is exactly this distance is excluded.
         */
        private const val MAX_METERS = 300.0
    }

    fun findNearbyTrails(
        place: PlacesDataResponse,
        trails: List<TrailDataResponse>
    ): Single<List<TrailDataResponse>> {
        if (!hasTrailhead(place)) return Single.just(emptyList())
        val trailhead: Point = EventDateUtils.placePoint(place) ?: return Single.just(emptyList())

        return Observable.fromIterable(trails)
            .flatMapSingle { trail ->
                // closest distance from the trailhead to any coordinate of the trail's routes
                Observable.fromIterable(trail.parseRoutes())
                    .flatMapIterable { route -> route.coordinates }
                    .map { coord ->
                        locationUtils.distanceBetween(
                            trailhead.latitude(), trailhead.longitude(), coord.latitude, coord.longitude
                        )
                    }
                    .reduce { a, b -> minOf(a, b) }
                    .defaultIfEmpty(Double.MAX_VALUE)
                    .map { closest -> trail to closest }
            }
            .filter { (_, closest) -> closest < MAX_METERS }
            .toList()
            .map { pairs ->
                pairs
                    .sortedWith { p1, p2 -> compareValues(p1.second, p2.second) }
                    .map { it.first }
            }
            .onErrorReturn { emptyList()  }
            .subscribeOn(Schedulers.computation())
    }

    fun hasTrailhead(place: PlacesDataResponse): Boolean {
        // The match is a case-insensitive substring, so "trailhead parking" counts. Null amenities
        // give false.
        return place.amenities.orEmpty().any { it.trim().contains("Trailhead", ignoreCase = true) }
    }
}
