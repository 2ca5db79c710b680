/*
 * Groups a park's visitor centers and places under amenity category names and routes the user to
 * the right screen for a chosen amenity. loadParkAmenities waits for the first fully loaded park
 * container and pairs it with the category list fetched on the io scheduler. It merges both
 * through buildCategoryMap and hands the resulting map to the activity. If the park code is null
 * or empty, or the stream fails, it asks the activity to refresh instead. openAmenity picks a
 * navigation target from the amenity's deduplicated places and visitor centers. onDestroy detaches
 * the navigator, after which navigation calls do nothing.
 */
package app.amenities4

import app.amenities.data.AmenitiesRepository
import base.BasePresenter
import contract.AmenitiesGroupingContract
import contract.AmenitiesGroupingNavigator
import gov.fendabex.mobileapp.park.data.ParkContainer
import gov.fendabex.mobileapp.park.data.ParkContainerStore
import gov.fendabex.mobileapp.park.data.response.AmenitiesDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesCategoriesDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.view.activities.AmenitiesGroupingActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import navigation3.ParkNavigator

class AmenitiesGroupingPresenter constructor(
        private var activity: AmenitiesGroupingActivity,
        private val parkContainerStore: ParkContainerStore,
        private val interactor: AmenitiesRepository
) : BasePresenter(), AmenitiesGroupingContract {
    private var navigator: AmenitiesGroupingNavigator? = ParkNavigator(activity)

    /**
     * Appends whichever responses are non-null to every listed category, creating each category's
     * list on first use; a null categories list adds nothing. Example: categories ["Food",
     * "Parking"] with one visitor center puts that center in both lists.
     */
    private fun addResponsesToCategories(
            categoryMap: HashMap<String?, ArrayList<AmenitiesDataResponse>>,
            categories: List<String>?,
            vcResponse: AmenitiesDataResponse?,
            pResponse: AmenitiesDataResponse?
    ) {
        categories?.forEach { category ->
            categoryMap.getOrPut(category, { arrayListOf() }).apply {
                vcResponse?.let { add(vcResponse) }
                pResponse?.let { add(pResponse) }
            }
        }
    }

    /**
     * Matches entries to visitor centers and places by exact name equality, adding visitor centers
     * before places for each entry. If two entries share a name, a matching item is added once per
     * entry, so lists can hold repeats.
     */
    private fun buildCategoryMap(
            dbAmenities: List<AmenitiesCategoriesDataResponse>,
            parksVisitorCenters: List<AmenitiesDataResponse>?,
            parksPlaces: List<AmenitiesDataResponse>?
    ): HashMap<String?, ArrayList<AmenitiesDataResponse>> {
        val categoryMap = HashMap<String?, ArrayList<AmenitiesDataResponse>>()

        dbAmenities.forEach { categoryResponse ->
            val name = categoryResponse.name
            val categories = categoryResponse.categories

            parksVisitorCenters?.forEach { vcAmenity ->
                if (vcAmenity.name == name) addResponsesToCategories(categoryMap, categories, vcAmenity, null)
            }

            parksPlaces?.forEach { pAmenity ->
                if (pAmenity.name == name) addResponsesToCategories(categoryMap, categories, null, pAmenity)
            }
        }

        return categoryMap
    }

    /**
     * Flattens every park of every amenity and keeps one place and one visitor center per id. Null
     * lists count as empty.
     */
    override fun openAmenity(amenityName: String, fromScreen: String, parkCode: String, parkName: String, amenitiesResponse: AmenitiesResponse) {

        val places = amenitiesResponse.amenities?.flatMap { it.parks.orEmpty() }
                ?.flatMap { it.places.orEmpty() }
                ?.distinctBy { it.id } ?: listOf()

        val visitorCenters = amenitiesResponse.amenities?.flatMap { it.parks.orEmpty() }
                ?.flatMap { it.visitorCenters.orEmpty() }
                ?.distinctBy { it.id } ?: listOf()

        val fallbackScreen = fromScreen

        // Exactly one place and no visitor centers opens that place directly, and the mirror case
        // opens the visitor center. Anything else, such as 1 place plus 1 visitor center or
        // nothing at all, opens the listing.
        when {
            places.size == 1 && visitorCenters.isEmpty() -> {
                navigator?.openPlaceDetails(places.single().id, parkCode)
            }
            visitorCenters.size == 1 && places.isEmpty() -> {
                navigator?.openVisitorCenterDetails(visitorCenters.single().id, parkCode)
            }
            else -> {
                navigator?.openAssetsListing(parkCode, parkName, amenityName, fallbackScreen, places, visitorCenters)
            }
        }
    }


    override fun loadParkAmenities(
            parkCode: String?
    ) {
        // A null or empty code skips loading and goes straight to a refresh.
        if (!parkCode.isNullOrEmpty()) {
            // Only the first Full container is used, and later updates are ignored. If the stream
            // ends without a Full state, the zipped result completes empty and neither subscribe
            // callback runs.
            parkContainerStore.getParkContainer(parkCode)
                    .filter { it is ParkContainer.Available.Full }
                    .firstElement()
                    .map { it as ParkContainer.Available.Full }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .zipWith(
                            interactor.getAmenitiesCategories()
                                    .subscribeOn(Schedulers.io()),
                            BiFunction { store: ParkContainer.Available.Full,
                                         dbAmenities: List<AmenitiesCategoriesDataResponse> ->

                                buildCategoryMap(
                                        dbAmenities,
                                        store.park.parksVisitorCenters,
                                        store.park.parksPlaces
                                )
                            }
                    )
                    .subscribe(
                            {
                                runOnActivity(activity) {
                                    activity.pushData(it)
                                }
                            },
                            {
                                runOnActivity(activity) {
                                    activity.refreshData()
                                }
                            }
                    )
                    .also {
                        // Keeping the subscription lets the presenter's disposables release it.
                        disposables().add(it)
                    }
        } else {
            runOnActivity(activity) {
                activity.refreshData()
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Setting the navigator to null turns any later openAmenity call into a no-op.
        navigator?.detach()
        navigator = null
    }

}
