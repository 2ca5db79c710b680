/*
 * Presents the categories-listing screen and routes its user actions: every show method forwards
 * its data to a navigator built from the activity, and the load method fetches a park container,
 * looks up one location category in it and hands that category's assets back to the activity.
 * Loading runs on the io scheduler and delivers on the Android main thread, with the subscription
 * added to the inherited compositeDisposable. After onDestroy the navigator is null, so later show
 * calls do nothing.
 */
package categories

import app.navigation10.CategoriesListingNavigator
import gov.fendabex.mobileapp.park.data.ParkContainer
import gov.fendabex.mobileapp.park.data.ParkContainer.Available.Full
import gov.fendabex.mobileapp.park.data.ParkContainerStore
import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.categories.view.activity.CategoriesListingActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.thingstodo.entity.ThingsToDoResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.schedulers.Schedulers
import app.listing.ListingNavigator
import listing.CategoriesListingPresenter as ListingPresenter
import base.BasePresenter

class CategoriesListingPresenter(
    private val activity: CategoriesListingActivity,
    private val parkContainerStore: ParkContainerStore
) : BasePresenter(), ListingPresenter {

    /**
     * Nullable so onDestroy can drop it; every navigator call below goes through ?. and is
     * silently skipped once it is null.
     */
    private var navigator: ListingNavigator? = CategoriesListingNavigator(activity)

    override fun showCampgrounds(
        campgroundsDataResponse: CampgroundsDataResponse, parkName: String?, parkCode: String?
    ) {
        this.navigator?.openCampground(campgroundsDataResponse, parkName, parkCode)
    }

    override fun showLocationCategory(
        locationCategoryDataResponse: LocationCategoryDataResponse, parkName: String, parkCode: String
    ) {
        this.navigator?.openCategoryListing(locationCategoryDataResponse, parkName, parkCode)
    }

    override fun showThingsToDo(
        parkName: String,
        parkCode: String,
        screenName: String,
        types: String?,
        response: ThingsToDoResponse?
    ) {
        val thingsToDo = response?.thingsToDo
        // Exactly one item opens that item directly, e.g. a list of 1 gives
        // openThingsToDo(thingsToDo[0]). A null response, an empty list or a list of 3 all open
        // the asset listing, passing null as its response.
        if (thingsToDo != null && thingsToDo.size == 1) {
            this.navigator?.openThingsToDo(thingsToDo[0], parkName, parkCode)
        } else {
            this.navigator?.openAssetListing(
                parkName,
                parkCode,
                screenName,
                types,
                null
            )
        }
    }

    override fun loadLocationCategory(parkCode: String, locationCategory: LocationCategoryDataResponse) {
        // Only an Available.Full container gets past the filter, so for any other container the
        // success callback never runs and nothing is shown. A null assets list shows an empty
        // list.
        parkContainerStore.getParkContainer(parkCode)
            .filter(FullContainerFilter)
            .map(FullContainerCast)
            .map(LocationCategoryMapper(locationCategory))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { categoriesList ->
                    activity.showCategories(categoriesList.assets ?: emptyList())
                },
                {
                    // Reached both for errors from the store and for the IllegalStateException
                    // thrown by LocationCategoryMapper when the category is missing.
                    activity.showError()
                }
            ).also(compositeDisposable::add)
    }

    override fun showPlaces(placesDataResponse: PlacesDataResponse, parkName: String?, parkCode: String?) {
        this.navigator?.openPlace(placesDataResponse, parkName, parkCode)
    }

    override fun showParkDetails(
        parkName: String,
        parkCode: String,
        screenName: String,
        types: String?,
        response: LocationCategoryDataResponse?
    ) {
        this.navigator?.openAssetListing(parkName, parkCode, screenName, types, response)
    }

    override fun showVisitorCenter(
        visitorCenterDataResponse: VisitorCenterDataResponse,
        parkName: String,
        parkCode: String
    ) {
        this.navigator?.openVisitorCenter(visitorCenterDataResponse, parkName, parkCode)
    }

    /**
     * The inherited cleanup runs first, then the navigator lets go of the activity and the
     * reference is cleared so show calls become no-ops.
     */
    override fun onDestroy() {
        super.onDestroy()
        navigator?.clearActivity()
        navigator = null
    }

    /**
     * Passes only ParkContainer.Available.Full, which makes the cast in FullContainerCast valid
     * when it runs after this filter.
     */
    private object FullContainerFilter : Predicate<ParkContainer> {

        fun isFull(container: ParkContainer) = container is ParkContainer.Available.Full

        override fun test(container: ParkContainer) =
            isFull(container)
    }

    /**
     * The unchecked cast relies on FullContainerFilter running first in the chain; applied to any
     * other container it throws ClassCastException.
     */
    private object FullContainerCast : Function<ParkContainer, Full> {
        override fun apply(container: ParkContainer): Full =
            container as Full
    }

    private class LocationCategoryMapper(private val locationCategory: LocationCategoryDataResponse) :
        Function<Full, LocationCategoryDataResponse> {

        /**
         * Looks the category up by the id of the one passed in, with false as the second argument;
         * a null result becomes an error that ends in activity.showError().
         */
        override fun apply(container: Full): LocationCategoryDataResponse =
            container.getLocationCategory(locationCategory.id, false)
                ?: error("Location category not found")
    }
}
