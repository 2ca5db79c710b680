/*
 * Builds filtered and distance-ordered tour lists for the tours listing. The type and enabled
 * filters drop disabled tours. The distance sort keeps every tour and marks those that cannot be
 * located, or are too far away, as disabled. To find a tour's distance, the code takes its first
 * qualifying stop, matches that stop against the visitor centers, campgrounds or places held in
 * InternalState, and measures from the user's location with a lazily created DistanceCalculator.
 */
package app.tours3

import android.location.Location
import app.tours5.PlaceType
import app.ui2.DistanceCalculator
import app.util.date.EventDateUtils
import com.mapbox.geojson.Point
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.entity.ui.TelteTra.Tour
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.entity.ui.TelteTra.ToursList
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.listing.ToursListingViewModel.InternalState

class TourListFilter {

    /**
     * Created on first use, so calls that never sort by distance never build one.
     */
    private val distanceCalculator: DistanceCalculator by lazy { createDistanceCalculator() }

    /**
     * Returns a new ToursList with only the enabled tours; an empty input gives an empty list.
     */
    fun withoutDisabled(tours: ToursList): ToursList {
        return tours.copy(items = tours.items.filter { !it.disabled }.map { tour ->
            tour.copy(disabled = false)
        })
    }

    /**
     * Type matching uses exact String equality, and disabled tours are dropped even when their
     * type matches.
     */
    fun filterByType(type: String, tours: ToursList): ToursList {
        return tours.copy(items = tours.items.filter { !it.disabled && it.type == type }.map { tour ->
            tour.copy(disabled = false)
        })
    }

    fun sortByDistance(state: InternalState, userLocation: Location): ToursList {
        // Returns an empty list when there are no mapped tours, so callers never receive null.
        val toursList = state.mappedTours ?: return ToursList(items = emptyList())
        // Tours with no entry in this map get a null distance below.
        val tourPointMap = buildTourPointMap(state)
        val tours = toursList.items
            .map { tour ->
                val tourPoint = tourPointMap[tour.id]
                // Example: a stop 30 miles away gives milesOf greater than 25, so the tour is
                // disabled; a stop 10 miles away leaves it enabled.
                val distance = tourPoint?.let { point ->
                    distanceMeters(
                        location = userLocation,
                        point = point
                    )
                }
                // Tours without a located stop or farther than 25 miles are disabled.
                val disabled = distance == null || distanceCalculator.milesOf(distance) > 25.0
                // Pairing each tour with its distance lets the comparators order by distance
                // without storing the distance on the Tour.
                distance to tour.copy(disabled = disabled)
            }
            .sortedWith(TieBreakComparator(ByKeyComparator()))
            .map { (_, tour) -> tour }
        return toursList.copy(items = tours)
    }

    /**
     * Reads latitude() and longitude() from the Point by name, so GeoJSON's longitude-first
     * coordinate order cannot swap the arguments.
     */
    private fun distanceMeters(location: Location, point: Point): Double {
        return distanceCalculator.calculate(
            fromLatitude = location.latitude,
            fromLongitude = location.longitude,
            toLatitude = point.latitude(),
            toLongitude = point.longitude()
        )
    }

    private fun createDistanceCalculator(): DistanceCalculator {
        return DistanceCalculator()
    }

    // Locates each tour by its first stop that is a visitor center, campground or place.
    private fun buildTourPointMap(state: InternalState): Map<String?, Point> {
        // LinkedHashMap keeps tours in order and accepts a null id key; a later tour with the same
        // id overwrites the earlier tour's point.
        val tourPoints = LinkedHashMap<String?, Point?>()
        // When state.tours is null the map stays empty, so sortByDistance disables every tour.
        state.tours?.forEach { tour ->
            val stop = tour.stops?.firstOrNull { stop ->
                stop.assetType == PlaceType.VISITOR_CENTER.type ||
                        stop.assetType == PlaceType.CAMPGROUNDS.type ||
                        stop.assetType == PlaceType.PLACE.type
            }
            // A stop whose assetId matches no loaded item gives null, the same as a tour with no
            // qualifying stop.
            val point = if (stop != null) {
                when (stop.assetType) {
                    PlaceType.VISITOR_CENTER.type -> state.visitorCenters
                        .firstOrNull {
                            it.id == stop.assetId
                        }?.let { visitorCenter ->
                            EventDateUtils.visitorCenterPoint(
                                visitorCenter
                            )
                        }

                    PlaceType.CAMPGROUNDS.type -> state.campgrounds
                        .firstOrNull {
                            it.id == stop.assetId
                        }?.let { campground ->
                            EventDateUtils.campgroundPoint(
                                campground
                            )
                        }

                    PlaceType.PLACE.type -> state.places
                        .firstOrNull {
                            it.id == stop.assetId
                        }?.let { place ->
                            EventDateUtils.placePoint(
                                place
                            )
                        }

                    else -> null
                }
            } else {
                null
            }
            tourPoints[tour.id] = point
        }
        // Null points are dropped so the result type is non-null; the !! cannot fail after this
        // filter.
        return tourPoints
            .filterValues { it != null }
            .mapValues { (_, point) -> point!! }
    }

    private class ByKeyComparator : Comparator<Pair<Double?, Tour>> {
        override fun compare(
            o1: Pair<Double?, Tour>,
            o2: Pair<Double?, Tour>
        ): Int {
            // compareValues treats null as less than any Double, so unlocated tours sort first,
            // followed by located tours from nearest to farthest.
            return compareValues(o1.first, o2.first)
        }
    }

    private class TieBreakComparator(private val comparator: Comparator<Pair<Double?, Tour>>) : Comparator<Pair<Double?, Tour>> {
        override fun compare(
            o1: Pair<Double?, Tour>,
            o2: Pair<Double?, Tour>
        ): Int {
            return when (val comparison = comparator.compare(o1, o2)) {
                // On equal distance the arguments are swapped, so a disabled tour sorts before an
                // enabled one; sortedWith is stable, so full ties keep their input order.
                0 -> compareValues(o2.second.disabled, o1.second.disabled)
                else -> comparison
            }
        }
    }

    companion object
}
