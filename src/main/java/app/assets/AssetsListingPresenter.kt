/*
 * Presents the asset listing screen: it reads a park's fully loaded container from the store and
 * turns it into visitor centers, tours, places, a location category, amenities or hiking things to
 * do, then pushes the result to the activity. Every load goes through loadParkContainer. Each one
 * subscribes on the io scheduler, delivers on the main thread and adds its subscription to the
 * inherited compositeDisposable. Most loads set the activity's content visibility to VISIBLE while
 * working and back to GONE when results arrive. The open methods forward taps to the router, which
 * onDestroy clears and nulls, so after that they do nothing.
 */
package app.assets

import android.view.View
import app.park.assets.ParkAssetRepository
import app.places.nav.PlaceNavigator
import base.BasePresenter
import contract.AssetsPresenter
import app.places.navigation.PlaceNavigation as GtfsListingLocalDataSource
import gov.fendabex.mobileapp.park.data.ParkContainer
import gov.fendabex.mobileapp.park.data.ParkContainerStore
import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse
import gov.fendabex.mobileapp.park.data.response.PlaceRelatedParks
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse
import gov.fendabex.mobileapp.park.data.response.filterHikingThingsToDo
import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.activities.AssetsListingActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.thingstodo.entity.ThingsToDoResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import app.util.date.EventDateUtils

/**
 * The activity acts as the view and also supplies isFinishing checks. The container store is the
 * single data source for every load shown here.
 */
class AssetsListingPresenter(
    private val activity: AssetsListingActivity,
    private val interactor: ParkAssetRepository,
    private val parkContainerStore: ParkContainerStore,
) : BasePresenter(), AssetsPresenter {

    /**
     * Built from the activity and kept nullable so onDestroy can release it; every open method
     * calls it through a safe call.
     */
    private var router: GtfsListingLocalDataSource? = PlaceNavigator(activity)

    /**
     * Drops every container state except Available.Full, so nothing reaches subscribers until the
     * park is fully loaded. Because this is an Observable, each later Full emission reaches the
     * subscriber again and updates the view again.
     */
    private fun loadParkContainer(parkCode: String): Observable<ParkContainer.Available.Full> =
        parkContainerStore.getParkContainer(parkCode)
            .filter { it is ParkContainer.Available.Full }
            .map { it as ParkContainer.Available.Full }

    // Makes the content visible after a short delay unless the screen is already finishing.
    private fun showLoadingAfterDelay(): Disposable {
        // The disposable is both returned and added to compositeDisposable so the caller can
        // cancel it when data arrives. If that happens within 300 ms, the VISIBLE call never runs.
        val loadingDisposable = Single.just(true)
            .delay(300L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorComplete()
            .subscribe {
                if (!activity.isFinishing) {
                    activity.setContentVisibility(View.VISIBLE)
                }
            }
        compositeDisposable.add(loadingDisposable)
        return loadingDisposable
    }

    /**
     * Sends the container's inParkVisitorCenters to showThirdItems. onErrorComplete ends the
     * stream quietly on failure, so no error reaches the view.
     */
    override fun loadVisitorCenters(parkCode: String) {
        val disposable = loadParkContainer(parkCode)
            .map(VisitorCentersMapper)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { activity.setContentVisibility(View.VISIBLE) }
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorComplete()
            .subscribe {
                activity.setContentVisibility(View.GONE)
                activity.showThirdItems(it)
            }

        compositeDisposable.add(disposable)
    }

    /**
     * parkName is accepted but not passed on; only the tour id and park code reach the router.
     */
    override fun openTour(toursDataResponse: ToursDataResponse, parkName: String, parkCode: String) {
        router?.openTourDetails(toursDataResponse.id, parkCode)
    }

    /**
     * Finds one location category in the container by the response's id. When isSearch is true,
     * both the delayed VISIBLE change and the GONE reset are skipped. Success and failure both
     * dispose the delayed timer, so a pending VISIBLE call cannot run after the result.
     */
    override fun loadLocationCategory(response: LocationCategoryDataResponse?, parkCode: String, items: List<*>?, isSearch: Boolean) {
        // Set inside doOnSubscribe and read in both callbacks; it stays null for searches or when
        // the activity is already finishing.
        var delayedLoading: Disposable? = null
        val disposable = loadParkContainer(parkCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                if (!activity.isFinishing && !isSearch) {
                    delayedLoading = showLoadingAfterDelay()
                }
            }
            .map { container ->
                val id = response?.id ?: throw IllegalStateException("Location category not found")
                // A null response and an id the container doesn't know both throw, which sends
                // control to the error callback and resets the fragment.
                container.getLocationCategory(id, false) ?: throw IllegalStateException("Location category not found")
            }
            .subscribe({
                if (!activity.isFinishing) {
                    activity.updateFragmentData(it)
                }
                delayedLoading?.dispose()
                if (!isSearch) activity.setContentVisibility(View.GONE)
            }, {
                if (!activity.isFinishing) {
                    activity.resetFragment()
                }
                delayedLoading?.dispose()
                if (!isSearch) activity.setContentVisibility(View.GONE)
            })

        compositeDisposable.add(disposable)
    }

    /**
     * Places pass through SortedInParkPlacesMapper, so only displayable ones reach showFirstItems,
     * ordered by lowercased title.
     */
    override fun loadInParkPlaces(parkCode: String) {
        val disposable = loadParkContainer(parkCode)
            .map(SortedInParkPlacesMapper)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { activity.setContentVisibility(View.VISIBLE) }
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorComplete()
            .subscribe {
                activity.setContentVisibility(View.GONE)
                activity.showFirstItems(it)
            }

        compositeDisposable.add(disposable)
    }

    /**
     * Gathers the ids of places and visitor centers that the amenities' related parks reference,
     * then swaps each match for the park container's entry. A null model, a null amenities list or
     * an empty list resets the fragment. If nothing is referenced, the amenities go to the view
     * unchanged and the container is never loaded.
     */
    override fun loadAmenities(model: AmenitiesResponse?, parkCode: String, isSearch: Boolean) {
        if (model != null) {
            val amenities = model.amenities
            if (amenities != null) {
                // Flattens the related parks of every amenity; a null park list counts as empty.
                val parkRelatedParksResponses = ArrayList<PlaceRelatedParks>()
                for (dataResponse in amenities) {
                    val relatedParks = dataResponse.parks ?: emptyList()
                    parkRelatedParksResponses.addAll(relatedParks)
                }
                val placesDataResponses = ArrayList<PlacesDataResponse>()
                for (relatedParks in parkRelatedParksResponses) {
                    val places = relatedParks.places ?: emptyList()
                    placesDataResponses.addAll(places)
                }
                val visitorCenterDataResponses = ArrayList<VisitorCenterDataResponse>()
                for (parkRelatedParksResponse in parkRelatedParksResponses) {
                    val visitorCenters = parkRelatedParksResponse.visitorCenters ?: emptyList()
                    visitorCenterDataResponses.addAll(visitorCenters)
                }

                val amenitiesResponses = amenities.toList()
                // Only ids are kept; they serve just for contains checks, so duplicates change
                // nothing.
                val places = placesDataResponses.map { it.id }
                val visitorCenters = visitorCenterDataResponses.map { it.id }

                if (amenitiesResponses.isEmpty()) {
                    if (!activity.isFinishing) {
                        activity.resetFragment()
                    }
                } else if (places.isEmpty() && visitorCenters.isEmpty()) {
                    if (!activity.isFinishing) {
                        activity.updateFragmentData(amenities)
                    }
                } else {
                    // The map below comes after observeOn, so the matching and replacement run on
                    // the main thread.
                    val disposable = loadParkContainer(parkCode)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map {
                            // For example, if the amenities reference place ids a and b and the
                            // container's allPlaces holds a, b and c, selectedPlaces holds the
                            // container's a and b entries. Every index in a related park whose id
                            // is a or b is then overwritten with the matching entry.
                            val selectedVisitorCenters = it
                                .allVisitorCenters
                                .filter { visitorCenter -> visitorCenters.contains(visitorCenter.id) }

                            val selectedPlaces = it
                                .allPlaces
                                .filter { place -> places.contains(place.id) }

                            // Replace the amenities' visitor centers and places with the full entries of the park.
                            for (selectedVisitorCenter in selectedVisitorCenters) {
                                for (amenityResponse in amenitiesResponses) {
                                    val relatedParks = amenityResponse.parks ?: emptyList()
                                    for (relatedPark in relatedParks) {
                                        if (relatedPark.visitorCenters != null) {
                                            // The write goes through a cast to MutableList, so the
                                            // amenity objects held by the caller's model are
                                            // changed in place.
                                            for (relatedParkVisitorCenterIndex in relatedPark.visitorCenters!!.indices) {
                                                if (relatedPark.visitorCenters!![relatedParkVisitorCenterIndex].id == selectedVisitorCenter.id) {
                                                    (relatedPark.visitorCenters as MutableList)[relatedParkVisitorCenterIndex] = selectedVisitorCenter
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // Same replacement for places, run separately from the visitor-center
                            // pass over the same amenities.
                            for (selectedPlace in selectedPlaces) {
                                for (amenityResponse in amenitiesResponses) {
                                    val relatedParks = amenityResponse.parks ?: emptyList()
                                    for (relatedPark in relatedParks) {
                                        if (relatedPark.places != null) {
                                            for (relatedParkPlaceIndex in relatedPark.places!!.indices) {
                                                if (relatedPark.places!![relatedParkPlaceIndex].id == selectedPlace.id) {
                                                    (relatedPark.places as MutableList)[relatedParkPlaceIndex] = selectedPlace
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Keeps only amenities with at least one related park whose visitor
                            // center or place list is non-null. Amenities with null parks are
                            // dropped.
                            amenitiesResponses.filter { it.parks?.any { relatedPark -> relatedPark.visitorCenters != null || relatedPark.places != null } ?: false }.toList()
                        }
                        .subscribe({
                            // The filtered list is wrapped in a new AmenitiesResponse rather than
                            // written back into model.
                            val amenitiesResponse = AmenitiesResponse()
                            amenitiesResponse.amenities = it
                            if (!activity.isFinishing) {
                                activity.updateFragmentData(amenitiesResponse)
                            }
                        }, {
                            if (!activity.isFinishing) {
                                activity.resetFragment()
                            }
                        })

                    compositeDisposable.add(disposable)
                }
            } else if (!activity.isFinishing) {
                activity.resetFragment()
            }
        } else {
            if (!activity.isFinishing) {
                activity.resetFragment()
            }
        }
    }

    /**
     * ToursMapper turns null tours into an empty list, so the view gets an empty list rather than
     * no call.
     */
    override fun loadTours(parkCode: String) {
        val disposable = loadParkContainer(parkCode)
            .map(ToursMapper)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { activity.setContentVisibility(View.VISIBLE) }
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorComplete()
            .subscribe {
                activity.setContentVisibility(View.GONE)
                activity.showSecondItems(it)
            }

        compositeDisposable.add(disposable)
    }

    /**
     * Unlike the other loaders, visibility is set before subscribing, and errors are not
     * swallowed: on failure the content is hidden and the fragment is reset.
     */
    override fun loadThingsToDo(parkCode: String) {
        activity.setContentVisibility(View.VISIBLE)
        val disposable = loadParkContainer(parkCode)
            .map(HikingThingsToDoMapper)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    activity.setContentVisibility(View.GONE)
                    activity.updateFragmentData(it)
                },
                {
                    activity.setContentVisibility(View.GONE)
                    if (!activity.isFinishing) {
                        activity.resetFragment()
                    }
                }
            )

        compositeDisposable.add(disposable)
    }

    override fun openThingsToDo(thingsToDoDataResponse: ThingsToDoDataResponse, parkName: String, parkCode: String) {
        router?.openThingsToDo(thingsToDoDataResponse, parkName, parkCode)
    }

    override fun openImageGallery(images: List<*>, selectedPosition: Int, title: String?) {
        router?.openImageCarousel(images, selectedPosition, title)
    }

    override fun openVisitorCenter(visitorCenterDataResponse: VisitorCenterDataResponse) {
        router?.openVisitorCenter(visitorCenterDataResponse)
    }

    override fun openPlace(placesDataResponse: PlacesDataResponse) {
        router?.openPlaces(placesDataResponse)
    }

    /**
     * Runs the parent teardown first, then clears and drops the router so any later open call is
     * ignored.
     */
    override fun onDestroy() {
        super.onDestroy()
        router?.clear()
        router = null
    }

    override fun openCampground(whereToStayDataResponse: CampgroundsDataResponse) {
        router?.openCampgrounds(whereToStayDataResponse)
    }

    /**
     * Used as an RxJava Function in map. Running on the io scheduler, it just exposes the
     * container's in-park visitor centers.
     */
    private object VisitorCentersMapper : Function<ParkContainer.Available.Full, List<VisitorCenterDataResponse>> {
        override fun apply(container: ParkContainer.Available.Full): List<VisitorCenterDataResponse> = container.inParkVisitorCenters
    }

    private object ToursMapper : Function<ParkContainer.Available.Full, List<ToursDataResponse>> {
        override fun apply(container: ParkContainer.Available.Full): List<ToursDataResponse> = container.park.tours.orEmpty()
    }

    private object SortedInParkPlacesMapper : Function<ParkContainer.Available.Full, List<PlacesDataResponse>> {
        /**
         * Titles are compared in lowercase and compareValues puts null first. For example, titles
         * "beach", "Arch" and null sort as null, "Arch", "beach".
         */
        override fun apply(container: ParkContainer.Available.Full): List<PlacesDataResponse> = container.inParkPlaces.filter { EventDateUtils.isDisplayable(it) }.sortedWith(Comparator { o1, o2 -> compareValues(o1.title?.lowercase(), o2.title?.lowercase()) })
    }

    private object HikingThingsToDoMapper : Function<ParkContainer.Available.Full, ThingsToDoResponse> {
        override fun apply(container: ParkContainer.Available.Full): ThingsToDoResponse {
            // Only hiking entries remain, and the fourth argument is their count. For example,
            // three hiking items give a list of three and a count of 3.
            val hikingThingsToDo = container.thingsToDo.filterHikingThingsToDo()
            return ThingsToDoResponse(hikingThingsToDo, null, null, hikingThingsToDo.size)
        }
    }
}
