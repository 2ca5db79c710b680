/*
 * Drives a park's tour listing screen. On construction it loads the park container for the given
 * code, turns it into an InternalState, and maps that through TelteTraMapper into a TelteTra page
 * that tourState publishes as a Result. The mapper receives callbacks into this ViewModel, so
 * filter chips, tour taps and the permission snackbar come back here. Those callbacks rewrite only
 * the list or permission part of the current page. attach must supply the router and permission
 * flow first: until then tour taps do nothing and the Nearby filter counts as denied.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.listing

import android.location.Location
import android.os.Parcelable
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.tour.analytics.ToursListingTracking
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.viewmodel.delegate.MutableLiveDataDelegate
import app.context2.ErrorMapper
import app.tours3.TourListFilter
import app.location2.UserLocationUseCase
import gov.fendabex.mobileapp.park.data.ParkContainer
import gov.fendabex.mobileapp.park.data.ParkContainerStore
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse
import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse
import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.entity.ui.TelteTra
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.entity.ui.TelteTra.FilterList.Filter
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.entity.ui.TelteTra.ToursList
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.mapper.TelteTraMapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.parcelize.Parcelize
import app.tours.navigation.ToursRouter
import app.permission.Permission
import app.permission.PermissionFlow
import app.resources2.Result
import permissionstatus.PermissionStatusUtils
import text.emptyToNull

/**
 * initialParams comes from the assisted factory; every other dependency is injected.
 */
class ToursListingViewModel @AssistedInject constructor(
    private val parkContainerStore: ParkContainerStore,
    private val stateMapper: TelteTraMapper,
    private val getUserLocationUseCase: UserLocationUseCase,
    private val tourFilterSource: TourListFilter,
    @Assisted
    private val initialParams: Params,
    private val toursListingTracking: ToursListingTracking,
    private val errorMapper: ErrorMapper
) : ViewModel() {
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(params: Params): ToursListingViewModel
    }

    // region state types
    data class InternalState(
        val parkCode: String,
        val park: ParksDataResponse?,
        val visitorCenters: List<VisitorCenterDataResponse>,
        val campgrounds: List<CampgroundsDataResponse>,
        val places: List<PlacesDataResponse>,
        val tours: List<ToursDataResponse>?,
        val mappedTours: ToursList?,
        val location: Location? = null
    )

    /**
     * parkCode is nullable; a null or blank code skips loading entirely, so tourState never gets a
     * value.
     */
    @Parcelize
    data class Params(val parkCode: String?) : Parcelable
    // endregion

    private var router: ToursRouter? = null
    /**
     * While this is null, location permission counts as not granted and the snackbar action does
     * nothing.
     */
    private var permissionFlow: PermissionFlow? = null
    /**
     * Stays null until a full park container arrives; every handler reading it returns early until
     * then.
     */
    private var state: InternalState? = null

    private val disposables = CompositeDisposable()
    /**
     * Holds only the location stream, so a new filter click can cancel it without touching the
     * park subscription.
     */
    private val locationDisposables = CompositeDisposable()

    private val mutableState = MutableLiveData<Result<TelteTra>>()
    val tourState: LiveData<Result<TelteTra>> by MutableLiveDataDelegate(mutableState)

    init {
        // Loading starts at construction, so initialParams must already be valid when the factory
        // creates the ViewModel.
        loadPark()
    }

    //region loading
    private fun loadNearbyTours() {
        val state = state ?: return
        toursListingTracking.sortToursNearby()
        // A location cached by an earlier Nearby selection is reused, so the user is not asked
        // again.
        if (state.location != null) {
            // use existing location and don't ask again
            updateList {
                Result.Success(
                    tourFilterSource.sortByDistance(
                        state,
                        state.location
                    )
                )
            }
        } else {
            // request location and listen for changes
            getUserLocationUseCase.observeLocation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Only the list part turns into Loading; the rest of the page stays as it was.
                    updateList {
                        Result.Loading()
                    }
                }
                .map {
                    // Caches each location in the current state so the next Nearby click takes the
                    // branch above.
                    this.state = this.state?.copy(location = it)
                    it
                }
                .subscribe(
                    { location ->
                        updateList {
                            // Sorting uses the state snapshot read at entry, with the fresh
                            // location passed separately.
                            Result.Success(
                                tourFilterSource.sortByDistance(
                                    state,
                                    location
                                )
                            )
                        }
                    },
                    { error ->
                        updateList {
                            Result.Error(errorMapper.toMessage(error))
                        }
                    }
                ).also {
                    // Cleared by onFilterClick before any other filter applies, so a late location
                    // update cannot overwrite the newly chosen list.
                    locationDisposables.add(it)
                }
        }
    }

    private fun loadPark() {
        // A null or blank code does nothing: no subscription is made and no Result is emitted.
        initialParams.parkCode?.takeIf { it.isNotBlank() }?.also { parkCode ->
            parkContainerStore
                .getParkContainer(parkCode)
                .filter {
                    // Non-Full containers are dropped, so nothing is shown until full park data
                    // arrives.
                    it is ParkContainer.Available.Full
                }.map {
                    it as ParkContainer.Available.Full
                }
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // Every emission builds a fresh state, which resets location to null and drops
                    // any cached position.
                    InternalState(
                        parkCode = parkCode,
                        park = it.park,
                        visitorCenters = it.allVisitorCenters,
                        campgrounds = it.allCampgrounds,
                        places = it.allPlaces,
                        tours = it.park.tours ?: emptyList(),
                        mappedTours = null
                    ).also { internalState ->
                        this.state = internalState
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map {
                    // The function references tie the page's UI actions back to the private
                    // handlers below.
                    val listing = stateMapper.toTelteTra(
                        it,
                        ::navigateToSecondListing,
                        ::onFilterClick,
                        ::onPermissionSnackbarAction,
                        ::onViewedPermissionSnackbar
                    )
                    // Keeps the unfiltered mapped list so the Custom and All filters always start
                    // from it, not from an already filtered list.
                    state = state?.copy(mappedTours = listing.list.getOrNull())
                    listing
                }
                .subscribe(
                    { telteTraPageState ->
                        mutableState.value = Result.Success(telteTraPageState)
                    },
                    { error ->
                        mutableState.value = Result.Error(errorMapper.toMessage(error))
                    }
                ).also { disposables.add(it) }
        }
    }

    /**
     * Returns silently if the tour id is not in state.tours or emptyToNull yields null for the
     * park name.
     */
    private fun navigateToSecondListing(tourId: String) {
        val state = state ?: return
        val tour = state.tours?.firstOrNull {
            it.id == tourId
        } ?: return
        val parkName = state.park?.fullName.emptyToNull() ?: return
        router?.openTour(
            tourId = tour.id,
            parkName = parkName,
            parkCode = state.parkCode
        )
    }
    //endregion

    // region filtering
    private fun applyCustomFilter(value: String) {
        // Returns early until the mapped list exists, so no filter applies while loading.
        val state = state ?: return
        val tours = state.mappedTours ?: return
        toursListingTracking.sortToursByTitle(value)
        updateList {
            Result.Success(
                tourFilterSource.filterByType(value, tours)
            )
        }
    }

    /**
     * Builds the All view from the stored mapped list through withoutDisabled.
     */
    private fun applyAllFilter() {
        val state = state ?: return
        val tours = state.mappedTours ?: return
        toursListingTracking.sortToursByAll()
        updateList {
            Result.Success(
                tourFilterSource.withoutDisabled(tours)
            )
        }
    }
    // endregion

    //region user interactions
    private fun onFilterClick(filter: Filter) {
        // Tapping the filter that is already selected changes nothing.
        if (filter.isSelected) return
        // Needs a loaded page; while tourState holds Loading or Error, taps are ignored.
        val listing = mutableState.value?.getOrNull() ?: return
        locationDisposables.clear()
        when (val type = filter.type) {
            is Filter.Type.Nearby -> {
                // Either fine or coarse location is enough; a missing permission flow gives false.
                val isLocationGranted = permissionFlow?.checkAll(
                    permissions = *arrayOf(
                        Permission.FINE_LOCATION,
                        Permission.COARSE_LOCATION
                    )
                )?.values?.any {
                    PermissionStatusUtils.isGranted(it)
                } ?: false
                // Without permission the selection and list stay unchanged; only the snackbar
                // below appears.
                if (isLocationGranted) {
                    mutableState.value = Result.Success(listing.setSelectedFilter(filter))
                    updateList {
                        Result.Loading()
                    }
                    loadNearbyTours()
                }
                // Reads tourState again so the snackbar flags go on top of the selection and
                // Loading just set. For example, a granted permission shows the snackbar with
                // permissionGranted true while the location loads.
                mutableState.value?.getOrNull()?.also {
                    mutableState.value = Result.Success(
                        it.copy(
                            permission = it.permission.copy(
                                showSnackbar = true,
                                permissionGranted = isLocationGranted
                            )
                        )
                    )
                }
            }
            is Filter.Type.Custom -> {
                mutableState.value = Result.Success(listing.setSelectedFilter(filter))
                applyCustomFilter(type.value)
            }
            is Filter.Type.All -> {
                mutableState.value = Result.Success(listing.setSelectedFilter(filter))
                applyAllFilter()
            }
        }
    }

    /**
     * Hides the snackbar, asks for location permission, then shows the snackbar again with the new
     * grant status.
     */
    private fun onPermissionSnackbarAction() {
        val pf = permissionFlow ?: return
        val listing = mutableState.value?.getOrNull() ?: return
        mutableState.value = Result.Success(
            listing.copy(
                permission = listing.permission.copy(
                    showSnackbar = false
                )
            )
        )
        pf.requestPermissions(
            permissions = arrayOf(
                Permission.FINE_LOCATION,
                Permission.COARSE_LOCATION
            )

        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorComplete()
            .subscribe {
                // The grant is re-checked after the request rather than read from the request's
                // own output.
                val isLocationGranted = pf.checkAll(
                    permissions = *arrayOf(
                        Permission.FINE_LOCATION,
                        Permission.COARSE_LOCATION
                    )
                ).values.any {
                    PermissionStatusUtils.isGranted(it)
                }
                mutableState.value = Result.Success(
                    listing.copy(
                        permission = listing.permission.copy(
                            showSnackbar = true,
                            permissionGranted = isLocationGranted
                        )
                    )
                )
            }.also {
                disposables.add(it)
            }
    }

    /**
     * Hides the snackbar once the page reports it as viewed, so it is not shown again on the next
     * render.
     */
    private fun onViewedPermissionSnackbar() {
        val listing = mutableState.value?.getOrNull() ?: return
        mutableState.value = Result.Success(
            listing.copy(
                permission = listing.permission.copy(
                    showSnackbar = false
                )
            )
        )
    }
    //endregion

    // region helpers
    private fun updateList(list: (Result<ToursList>) -> Result<ToursList>) {
        // Does nothing unless the page is a Success, so list updates before the first load are
        // dropped. The lambda gets the current list Result and returns its replacement; only that
        // field of the page changes.
        val listing = mutableState.value?.getOrNull() ?: return
        val state = listing.copy(
            list = list(listing.list)
        )
        mutableState.value = Result.Success(state)
    }
    //endregion

    // region interface
    fun attach(
        router: ToursRouter,
        permissionProvider: PermissionFlow
    ) {
        // Both are stored until onCleared; only permissionFlow is released there.
        this.router = router
        this.permissionFlow = permissionProvider
    }

    fun navigateBack() {
        router?.close()
    }

    fun onScreenShown() {
        // Sends buffered tracking events once the screen is visible.
        toursListingTracking.flush()
    }
    // endregion

    override fun onCleared() {
        super.onCleared()
        // Drops the permission flow so it is not held after the ViewModel is cleared.
        permissionFlow = null
        // Both composites are cleared, so pending park, permission and location callbacks stop
        // updating tourState.
        disposables.clear()
        locationDisposables.clear()
    }

    companion object {
        fun provideFactory(
            assistedFactory: AssistedFactory,
            owner: SavedStateRegistryOwner,
            params: Params
        ): AbstractSavedStateViewModelFactory {
            // No default arguments are passed, and the SavedStateHandle is ignored; state comes
            // only from params.
            return object : AbstractSavedStateViewModelFactory(owner, null) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    // The cast is unchecked, so this factory must only be asked for
                    // ToursListingViewModel.
                    return assistedFactory.create(params) as T
                }
            }
        }
    }
}
