/*
 * Loads amenity categories from the repository, groups the caller's park places and visitor
 * centers under each category's subcategory names, then fills in coordinates and images from the
 * full place and visitor-center lists. Data flows loadAmenities, then buildCategoryMap (through
 * addToCategory), then LocationJoiner, which runs joinLocations once per map key. joinLocations
 * writes latitude, longitude and images straight onto the place and visitor-center objects it is
 * given, so those changes are visible to anyone else holding them. Each key's final list holds
 * only items with coordinates, deduplicated by id and sorted, visitor centers first.
 */
package app.amenities3

import app.amenities.data.AmenitiesRepository
import gov.fendabex.mobileapp.park.data.response.AmenitiesDataResponse
import gov.fendabex.mobileapp.park.data.response.PlaceRelatedParks
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesCategoriesDataResponse
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

internal class AmenitiesLoader(private val interactor: AmenitiesRepository) {

    /**
     * Copies any existing list before appending and stores the copy back under the key. An entry
     * matched twice is added twice. Null categoryNames adds nothing, and with both place and vc
     * null each name still gets a list, possibly empty.
     */
    private fun addToCategory(
        map: HashMap<String, List<AmenitiesDataResponse>>,
        categoryNames: List<String>?,
        place: AmenitiesDataResponse?,
        vc: AmenitiesDataResponse?
    ) {
        categoryNames?.forEach { name ->
            var existing: MutableList<AmenitiesDataResponse>? = ArrayList()
            if (map.containsKey(name)) {
                existing = map[name]?.toMutableList()
            }
            if (existing != null) {
                if (place != null) existing.add(place)
                if (vc != null) existing.add(vc)
                map[name] = existing
            }
        }
    }

    /**
     * Keys are the subcategory names, not the category names. For example, a category named
     * "Restrooms" with categories ["Facilities", "Services"] puts every entry named "Restrooms"
     * under both "Facilities" and "Services".
     */
    private fun buildCategoryMap(
        categories: List<AmenitiesCategoriesDataResponse>,
        placesList: List<AmenitiesDataResponse>?,
        vcList: List<AmenitiesDataResponse>?
    ): Map<String, List<AmenitiesDataResponse>> {
        val answer = HashMap<String, List<AmenitiesDataResponse>>()
        categories.forEach { cat ->
            val category = cat.name
            val catList = cat.categories
            placesList?.forEach {
                if (it.name == category) {
                    addToCategory(answer, catList, it, null)
                }
            }
            vcList?.forEach {
                if (it.name == category) {
                    addToCategory(answer, catList, null, it)
                }
            }
        }
        return answer
    }

    /**
     * Returns one wrapper per distinct visitor center and then one per distinct place. A place
     * counts only if it has non-empty latitude and longitude after any lookup update.
     */
    private fun joinLocations(
        inputCategories: List<AmenitiesDataResponse>,
        locationMap: Map<String?, PlacesDataResponse>,
        vcLocationMap: Map<String?, VisitorCenterDataResponse>,
    ): List<AmenitiesDataResponse> {
        val categories = inputCategories
        val vcs = ArrayList<VisitorCenterDataResponse>()
        val places = ArrayList<PlacesDataResponse>()

        //categories -> place
        val answer: MutableList<AmenitiesDataResponse> = ArrayList()

        // update destinations with the lat/lon from the place
        for (category in categories) {
            val parks = category.parks
            parks?.forEach { park ->
                park.places?.forEach { place ->
                    val location = locationMap[place.id]
                    // With no lookup match, the item keeps its own coordinates and can still pass
                    // the check below.
                    if (location != null) {
                        //update the place's lat/lon
                        place.latitude = location.latitude
                        place.longitude = location.longitude
                        place.images = location.images
                    }
                    if (!place.latitude.isNullOrEmpty() && !place.longitude.isNullOrEmpty()) {
                        answer.add(category)
                        places.add(place)
                    }
                }
                park.visitorCenters?.forEach { vc ->
                    val loc = vcLocationMap[vc.id]
                    if (loc != null) {
                        vc.latitude = loc.latitude
                        vc.longitude = loc.longitude
                        vc.images = loc.images
                    }
                    if (!vc.latitude.isNullOrEmpty() && !vc.longitude.isNullOrEmpty()) {
                        answer.add(category)
                        vcs.add(vc)
                    }
                }
            }
        }
        // answer is used only for this emptiness check; its contents are never returned.
        if (answer.isEmpty()) {
            return ArrayList<AmenitiesDataResponse>()
        }

        // one entry per unique visitor center, followed by one per unique place
        val vcFinal = ArrayList<AmenitiesDataResponse>()

        // unique list now
        val seenIds = HashSet<String?>()
        // HashSet.add returns false on a repeat, so the first item with each id wins, and all null
        // ids collapse to one entry. Sorting is by lowercase name. For example, two categories
        // that both list visitor center "v1" yield a single wrapper.
        val uniqueVc = vcs.filter { seenIds.add(it.id) }
            .sortedWith(VisitorCenterNameComparator())

        // wrap in PlaceRelatedParks and VisitorCenter
        uniqueVc.forEach {
            // Each wrapper is a fresh AmenitiesDataResponse holding one park with exactly one
            // visitor center, so the caller sees one item per row.
            val category = AmenitiesDataResponse()
            val park = PlaceRelatedParks()
            park.visitorCenters = mutableListOf(it)
            category.parks = listOf(park)

            vcFinal.add(category)
        }

        // unique 'Place' category now
        val seenPlaces = HashSet<String?>()
        // Same dedupe-then-sort as above, keyed by place id and ordered by lowercase title.
        val uniquePlaces = places.filter { seenPlaces.add(it.id) }
            .sortedWith(PlaceTitleComparator())

        // wrap in PlaceRelatedParks and PlaceResponse
        uniquePlaces.forEach {
            val category = AmenitiesDataResponse()
            val park = PlaceRelatedParks()
            park.places = mutableListOf(it)
            category.parks = listOf(park)

            vcFinal.add(category)
        }

        return vcFinal
    }

    /**
     * The repository's categories drive the result; a category with no matching park entries
     * produces no key.
     */
    fun loadAmenities(
        places: List<PlacesDataResponse>,
        visitorCenters: List<VisitorCenterDataResponse>,
        parkPlaces: List<AmenitiesDataResponse>?,
        parkVcs: List<AmenitiesDataResponse>?
    ): Maybe<Map<String, List<AmenitiesDataResponse>>> {
        // Subscription is moved to the IO scheduler. There is no observeOn, so the result arrives
        // on whatever thread the chain emits on.
        return interactor.getAmenitiesCategories()
            .subscribeOn(Schedulers.io())
            .map { buildCategoryMap(it, parkPlaces, parkVcs) }
            .map(LocationJoiner(places, visitorCenters, this))
    }

    /**
     * The lookup maps are rebuilt on every apply, then joinLocations runs on each key's list.
     */
    internal class LocationJoiner(
        private val places: List<PlacesDataResponse>,
        private val vcs: List<VisitorCenterDataResponse>,
        private val loader: AmenitiesLoader
    ) : Function<Map<String, List<AmenitiesDataResponse>>, Map<String, List<AmenitiesDataResponse>>> {

        override fun apply(t: Map<String, List<AmenitiesDataResponse>>): Map<String, List<AmenitiesDataResponse>> {
            return attachLocations(t)
        }

        private fun attachLocations(first: Map<String, List<AmenitiesDataResponse>>): Map<String, List<AmenitiesDataResponse>> {
            val second = HashMap<String, List<AmenitiesDataResponse>>()

            // Unlike the isNullOrEmpty check in joinLocations, this excludes whitespace-only
            // coordinates. associateBy keeps the last item for a repeated id.
            val validPlaces = places.filter { !it.latitude.isNullOrBlank() && !it.longitude.isNullOrBlank() }
            val locationMap = validPlaces.associateBy { it.id }

            val validVcs = vcs.filter { !it.latitude.isNullOrBlank() && !it.longitude.isNullOrBlank() }
            val vcLocationMap = validVcs.associateBy { it.id }

            first.forEach { (key, categories) ->
                val updatedCategories = loader.joinLocations(categories, locationMap as Map<String?, PlacesDataResponse>, vcLocationMap as Map<String?, VisitorCenterDataResponse>)
                second[key] = updatedCategories
            }
            return second
        }
    }

    /**
     * compareValues puts null names before any name, and lowercasing makes "alpha" sort before
     * "Beta".
     */
    internal class VisitorCenterNameComparator : Comparator<VisitorCenterDataResponse> {
        override fun compare(one: VisitorCenterDataResponse, two: VisitorCenterDataResponse): Int {
            val a = one.name?.lowercase()
            val b = two.name?.lowercase()
            return compareValues(a, b)
        }
    }

    /**
     * Same ordering rule as above, applied to place titles.
     */
    internal class PlaceTitleComparator : Comparator<PlacesDataResponse> {
        override fun compare(one: PlacesDataResponse, two: PlacesDataResponse): Int {
            val a = one.title?.lowercase()
            val b = two.title?.lowercase()
            return compareValues(a, b)
        }
    }
}
