/*
 * Builds search results for park items and adds distances from the device location when one is
 * available. search chooses a cached location, a freshly fetched one, or none. searchSync then
 * filters, relabels and ranks the items with QueryRelevanceComparator. applyDistances keeps nearby
 * places only under a top category that was found directly. lastLocation is shared state: after
 * one fetch succeeds, later searches reuse it without asking again.
 */
package app.di5

import android.content.Context
import android.location.Location
import app.format3.DistanceFormatter
import app.park.items.ParkItem
import app.park4.ParkLocationSource
import app.ui2.AssetReader
import app.ui2.DistanceCalculator
import io.reactivex.rxjava3.core.Single

class NearbyItemsLoader(
    private val locationService: ParkLocationSource,
    private val distanceFormatter: DistanceFormatter,
    private val context: Context,
) {
    /**
     * This is set only after a successful fetch, so a failed lookup or a missing permission leaves
     * it null and the next search tries again.
     */
    private var lastLocation: Location? = null
    /**
     * It is built on first use, which happens only when a location and a place's coordinates are
     * both present.
     */
    private val calculator by lazy { createCalculator() }

    private fun setLastLocation(location: Location?) {
        lastLocation = location
    }

    fun search(query: String, items: List<ParkItem>): Single<List<ParkItem>> {
        val loc = lastLocation
        if (loc != null) {
            return searchAsync(items, loc, query)
        }
        // Without location permission no fetch is attempted, and the results carry no distances.
        val hasPermission = AssetReader.hasLocationPermission(context)
        if (hasPermission) {
            // onErrorResumeNext absorbs a failed location update and reruns the search with no
            // location, so the Single does not fail.
            return locationService
                .updateAndGetLocation()
                .flatMap { location ->
                    setLastLocation(location)
                    searchAsync(items, location, query)
                }
                .onErrorResumeNext { searchAsync(items, null, query) }
        }
        return searchAsync(items, null, query)
    }

    private fun searchAsync(
        items: List<ParkItem>,
        location: Location?,
        query: String,
    ): Single<List<ParkItem>> {
        // fromCallable defers the ranking until subscription, and any exception thrown inside
        // reaches the subscriber as an error.
        return Single.fromCallable {
            searchSync(query, items, location)
        }
    }

    private fun searchSync(query: String, items: List<ParkItem>, location: Location?): List<ParkItem> {
        val comparator = QueryRelevanceComparator(query)
        // Only categories, and places tagged with the title category, survive. Each such place's
        // description becomes its type label, so QueryRelevanceComparator's description bonus sees
        // the label and not the original text.
        val filtered: List<ParkItem> = items
            .filter { it is ParkItem.Category || (it is ParkItem.Place2 && it.categoryId == "title_category_id") }
            .map { if (it is ParkItem.Category) it else (it as ParkItem.Place2).copy(description = categoryLabel((it as ParkItem.Place2).placeType, it.description)) }
            .sortedWith(comparator)

        // When the best match is a place rather than a category, every category's nested places
        // are cleared and no distances are computed.
        return if (filtered.firstOrNull() is ParkItem.Place2) {
            filtered.map { stripSubItems(it) }
        } else {
            applyDistances(filtered, location)
        }
    }

    private fun applyDistances(items: List<ParkItem>, location: Location?): List<ParkItem> {
        val updatedItems = items.mapIndexed { index, item ->
            when (item) {
                is ParkItem.Place2 -> item
                is ParkItem.Category -> {
                    // Only the first-ranked category keeps nested places, and only if its
                    // foundDirectly flag is set. All other categories are emptied.
                    if (index != 0 || !item.foundDirectly) {
                        item.copy(places = emptyList())
                    } else {
                        val allPlaces = item.places.filterIsInstance<ParkItem.Place2>()
                        val placesWithLocations = if (location != null) {
                            // Places without both coordinates are left out of these pairs, so they
                            // get a null distance and sort with the out-of-range places.
                            allPlaces.mapNotNull { place ->
                                if (place.latitude != null && place.longitude != null) {
                                    val distance = calculator.distanceBetween(place.latitude, place.longitude, location.latitude, location.longitude)
                                    val miles = calculator.milesOf(distance)
                                    // Distances beyond 10 miles are dropped
                                    place to if (miles <= 10.0) distance else null
                                } else null
                            }
                        } else null
                        // Sorting happens only if some place lies within 10 miles. nullsLast puts
                        // null distances after known ones.
                        val sortedPlaces = if (location != null && placesWithLocations != null && placesWithLocations.any { it.second != null }) {
                            // Example: places at 3 and 7 miles sort in that order, ahead of a
                            // place at 12 miles (whose distance was nulled) and ahead of any place
                            // without coordinates.
                            allPlaces.sortedWith(DistanceComparator(nullsLast(naturalOrder<Double>()), placesWithLocations))
                        } else allPlaces
                        // At most five places are kept. Each gets its type label, plus a formatted
                        // distance when its distance survived the 10-mile cut.
                        val placesWithDistance = sortedPlaces.take(5).map { place ->
                            val baseDesc = categoryLabel(place.placeType, place.description)
                            val desc = if (placesWithLocations != null && place.latitude != null && place.longitude != null) {
                                val distance = placesWithLocations.find { it.first == place }?.second
                                if (distance != null) "$baseDesc • ${distanceFormatter.formatDistance(distance)}" else baseDesc
                            } else baseDesc
                            place.copy(description = desc)
                        }
                        item.copy(places = placesWithDistance)
                    }
                }
            }
        }
        // Collects the ids of places now nested in categories, so a top-level title-category place
        // already shown under a category is dropped as a duplicate.
        val categories = updatedItems.filterIsInstance<ParkItem.Category>()
        val allPlaceIds = categories.flatMap { it.places }.map { it.id }

        return updatedItems.filter { !(it is ParkItem.Place2 && it.id in allPlaceIds && it.categoryId == "title_category_id") }
    }

    /**
     * Every PlaceType maps to a fixed label. Only events append their own non-blank description
     * after a bullet.
     */
    private fun categoryLabel(type: ParkItem.Place2.PlaceType, description: String?): String {
        val label = when (type) {
            ParkItem.Place2.PlaceType.PLACE -> "Place"
            ParkItem.Place2.PlaceType.VISITOR_CENTER -> "Visitor Center"
            ParkItem.Place2.PlaceType.TRAIL -> "Trail"
            ParkItem.Place2.PlaceType.CAMPGROUND -> "Campground"
            ParkItem.Place2.PlaceType.AR -> "Virtual Experience"
            ParkItem.Place2.PlaceType.THINGS_TO_DO -> "Thing to Do"
            ParkItem.Place2.PlaceType.TOUR -> "Tour"
            ParkItem.Place2.PlaceType.EVENT -> "Event"
        }
        if (type == ParkItem.Place2.PlaceType.EVENT && !description.isNullOrBlank()) {
            return "$label • $description"
        }
        return label
    }

    private fun stripSubItems(item: ParkItem): ParkItem {
        return if (item is ParkItem.Category) item.copy(places = emptyList()) else item
    }

    /**
     * On every comparison it looks up each place's distance in the precomputed pairs by equality.
     * A place that is not in the pairs counts as null.
     */
    private class DistanceComparator(
        private val comparator: Comparator<Double?>,
        private val locations: List<Pair<ParkItem.Place2, Double?>>,
    ) : Comparator<ParkItem.Place2> {

        override fun compare(first: ParkItem.Place2, second: ParkItem.Place2): Int {
            val distanceA = locations.find { it.first == first }?.second
            val distanceB = locations.find { it.first == second }?.second
            return comparator.compare(distanceA, distanceB)
        }
    }

    private fun createCalculator(): DistanceCalculator = DistanceCalculator()
}
