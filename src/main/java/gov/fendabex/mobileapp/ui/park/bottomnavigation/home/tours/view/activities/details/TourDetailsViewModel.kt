/*
 * Backs a tour details screen. On creation it loads the park container and the tour's favorite
 * status in parallel, picks the tour by id, resolves its stops and publishes mapped TourDetails as
 * a Result LiveData. The loaded data is kept in a private InternalState that the click handlers
 * read. Those handlers are handed to the mapper as callbacks and drive a TourDetailsRouter for
 * navigation and TourScreenTracking for analytics. Favorite changes update both InternalState and
 * the published details. The router must be attached with setRouter before anything opens, and
 * onCleared releases it along with all subscriptions.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.details

import app.tracking.ScreenTracking.ParkEntity
import android.os.Parcelable
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.toLiveData
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.context2.ErrorMapper
import gov.fendabex.mobileapp.feature.layer.interaction.LayerInteractor
import gov.fendabex.mobileapp.park.data.ParkContainerStore
import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse
import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.entity.ui.TourDetails
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.mapper.TourDetailsMapper
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.router.details.TourDetailsRouter
import gov.fendabex.mobileapp.userlists.data.interaction.entry.GetEntriesByItemIdUseCase
import gov.fendabex.mobileapp.userlists.data.interaction.item.AddItemToFavoritesUseCase
import gov.fendabex.mobileapp.userlists.data.model.UserListItemType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.parcelize.Parcelize
import app.viewmodel.delegate.MutableLiveDataDelegate
import app.resources2.Result
import app.tour.analytics.TourScreenTracking
import androidx.savedstate.SavedStateRegistryOwner

class TourDetailsViewModel @AssistedInject constructor(
    private val parkContainerStore: ParkContainerStore,
    private val stateMapper: TourDetailsMapper,
    private val addItemToFavoritesUseCase: AddItemToFavoritesUseCase,
    private val getEntriesByItemIdUseCase: GetEntriesByItemIdUseCase,
    private val tourScreenTracking: TourScreenTracking,
    layerInteractor: LayerInteractor,
    private val errorMapper: ErrorMapper,
    @Assisted private val initialParams: Params,
) : ViewModel() {

    /**
     * Dagger generates this factory; Params is the only argument supplied at runtime, and every
     * other constructor argument is injected.
     */
    @AssistedFactory
    interface TourDetailsViewModelFactory {
        fun create(initialParams: Params): TourDetailsViewModel
    }

    /**
     * Both values may be null; loadTour does nothing when either is null or blank, so the screen
     * stays in its initial Loading state.
     */
    @Parcelize
    data class Params(val parkCode: String?, val tourId: String?) : Parcelable

    /**
     * Snapshot built once loading succeeds, holding the tour with resolved stops, its park and the
     * favorite flag; favorite changes replace it through copy.
     */
    data class InternalState(
        val parkCode: String,
        val tour: ToursDataResponse,
        val park: ParksDataResponse,
        val isFavorite: Boolean,
    )

    companion object {
        /**
         * Returns a ViewModelProvider factory that builds this view model with the given params
         * through the assisted factory.
         */
        fun provideFactory(
            assistedFactory: TourDetailsViewModelFactory,
            owner: SavedStateRegistryOwner,
            params: Params,
        ): AbstractSavedStateViewModelFactory =
            AssistedSavedStateFactory(owner, assistedFactory, params)

        private class AssistedSavedStateFactory(
            owner: SavedStateRegistryOwner,
            private val assistedFactory: TourDetailsViewModelFactory,
            private val params: Params,
        ) : AbstractSavedStateViewModelFactory(owner, null) {

            // Ignores key, modelClass and the SavedStateHandle and always builds a
            // TourDetailsViewModel, so the cast only holds when that class is requested.
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle,
            ): T {
                @Suppress("UNCHECKED_CAST")
                return assistedFactory.create(params) as T
            }
        }
    }

    /**
     * Set by setRouter and cleared in onCleared; while it is null, navigation calls are skipped.
     */
    private var router: TourDetailsRouter? = null
    /**
     * Holds the load and favorite-add subscriptions so onCleared can dispose them together.
     */
    private val disposables = CompositeDisposable()
    /**
     * Null until the mapping step in loadTour succeeds; the click handlers read it and return
     * early while it is null.
     */
    private var state: InternalState? = null

    /**
     * Starts as Loading so observers see a loading state until loadTour publishes Success or
     * Error.
     */
    private val uiState = MutableLiveData<Result<TourDetails>>(Result.Loading())
    val tourState by MutableLiveDataDelegate(uiState)
    /**
     * Converted from the layer Flowable; the resulting LiveData subscribes only while it has
     * active observers.
     */
    private val layerLiveData = layerInteractor.getLayerFlowable().toLiveData()

    /**
     * Loading starts as soon as the view model is created, before any router can be attached.
     */
    init {
        loadTour()
    }

    fun getLayerLiveData() = layerLiveData

    fun closeRouter() {
        router?.close()
    }

    /**
     * Needs loaded state plus a non-blank tour id and park code. If the tour is not yet a
     * favorite, it is added directly. Otherwise the filter dialog opens and the flag it reports
     * back is applied.
     */
    private fun onFavoriteClick() {
        val stateFull = state ?: return
        if (initialParams.tourId.isNullOrBlank() || initialParams.parkCode.isNullOrBlank()) return
        if (!stateFull.isFavorite) {
            disposables.add(
                addItemToFavoritesUseCase(
                    initialParams.tourId, UserListItemType.TOURS,
                    stateFull.tour.title, stateFull.tour.latitude, stateFull.tour.longitude,
                    stateFull.park.fullName, initialParams.parkCode
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            markFavorite()
                        },
                        {
                            // On failure the flag is forced back to false in both the state and
                            // the shown details.
                            state = state?.let { it.copy(isFavorite = false) }
                            updateUiState {
                                Result.Success(it.setFavorite(false))
                            }
                        },
                    )
            )
            // Tracked right after subscribing, before the add has finished or succeeded.
            tourScreenTracking.addTourToFavorites(initialParams.tourId)
        } else {
            tourScreenTracking.showSavedForTour()
            router?.openFilterDialog(
                initialParams.tourId, stateFull, initialParams.parkCode
            ) { applyFavoriteResult(favorite = it) }
        }
    }

    /**
     * Opens the same dialog whatever the current favorite flag is; its callback writes the
     * returned flag into state and UI.
     */
    fun onSaveToListClick() {
        if (initialParams.tourId == null || initialParams.parkCode.isNullOrBlank()) return
        val stateFull = state ?: return
        router?.openFilterDialog(
            initialParams.tourId, stateFull, initialParams.parkCode
        ) { applyFavoriteResult(favorite = it) }
        tourScreenTracking.showSavedForTourToast()
    }

    /**
     * Keeps InternalState and the published TourDetails in step; if state is still null, only the
     * UI update is attempted.
     */
    private fun applyFavoriteResult(favorite: Boolean) {
        state = state?.let { it.copy(isFavorite = favorite) }
        updateUiState {
            Result.Success(it.setFavorite(favorite))
        }
    }

    /**
     * Same effect as applyFavoriteResult(true); called once the add to favorites succeeds.
     */
    private fun markFavorite() {
        state = state?.let { it.copy(isFavorite = true) }
        updateUiState {
            Result.Success(it.setFavorite(true))
        }
    }

    /**
     * Tracking runs first, so the image or preview event is logged even when no viewer opens
     * because the router, park code or first image is missing.
     */
    private fun onImageClick() {
        val stateFull = state ?: return
        if (stateFull.tour.isGeoTour()) {
            tourScreenTracking.showTourImage()
        } else {
            tourScreenTracking.showTourPreview()
        }
        val stateStrict = state ?: return
        val routerStrict = router ?: return
        val parkCode = stateStrict.park.parkCode ?: return
        val media = stateStrict.tour.images?.firstOrNull() ?: return

        // Opens the viewer on the tour's first image at index 0; its callback tracks hiding the
        // preview only for non-geo tours.
        routerStrict.openImageViewer(parkCode, media, 0) {
            if (stateFull.tour.isNonGeoTour()) {
                tourScreenTracking.hideTourPreview()
            }
        }
    }

    /**
     * Logs the stop before any checks, then opens it in the tour flow; the park's full name and
     * code are required, otherwise nothing opens.
     */
    private fun onItemClick(stop: TourDetails.Stop) {
        tourScreenTracking.exploreTourStop(stop.id)
        val tour = state?.tour ?: return
        val park = state?.park ?: return
        val routerState = router ?: return
        val parkName = park.fullName ?: return
        val parkCode = park.parkCode ?: return
        routerState.openTourStop(
            parkName, parkCode, tour, stop.id
        ) { tourScreenTracking.showTourList() }
    }

    private fun onMapClick() {
        val tour = state?.tour ?: return
        val park = state?.park ?: return
        tourScreenTracking.showTourPreview()
        val routerState = router ?: return
        val parkName = park.fullName ?: return
        val parkCode = park.parkCode ?: return
        routerState.openTourShare(parkName, parkCode, tour) { tourScreenTracking.hideTourPreview() }
    }

    /**
     * Opens the tour map for the loaded park; nothing happens without a park code or a router.
     */
    private fun onParkClick() {
        val park = state?.park ?: return
        router?.openTourMap(park.parkCode ?: return)
    }

    /**
     * Same route as onItemClick, but it passes null as the stop id, and the start is tracked even
     * if nothing opens.
     */
    private fun onStartButtonClick() {
        tourScreenTracking.startTour()
        val tour = state?.tour ?: return
        val park = state?.park ?: return
        val routerState = router ?: return
        val parkName = park.fullName ?: return
        val parkCode = park.parkCode ?: return
        routerState.openTourStop(parkName, parkCode, tour, null) { tourScreenTracking.showTourList() }
    }

    /**
     * Requires both a park code and a tour id; otherwise it returns and uiState stays Loading.
     */
    private fun loadTour() {
        if (initialParams.parkCode.isNullOrBlank()) return
        if (initialParams.tourId.isNullOrBlank()) return
        // The park stream is cut to its first Full container, and firstOrError fails if the stream
        // ends without one. The zip emits once both sources succeed, and an error from either ends
        // in Result.Error.
        disposables.add(
            Single.zip(
                parkContainerStore.getParkContainer(initialParams.parkCode)
                    .subscribeOn(Schedulers.io())
                    .filter(FullMelreTro)
                    .firstOrError()
                    .map(FullParkMapper),
                loadFavoriteStatus().subscribeOn(Schedulers.io()),
                ParkFavoriteZipper,
            )
                .map { (parkContainer, isFavorite) ->
                    val tour = parkContainer.park.tours?.firstOrNull { it.id == initialParams.tourId }
                        ?: throw Exception("Tour not found")
                    // A tour id with no match throws just above, which ends in Result.Error. Stops
                    // are resolved against the container's visitor centers, places and
                    // campgrounds, and a tour without stops gets an empty list.
                    val mappedStops = stateMapper.resolveAssetDetails(
                        tour.stops ?: emptyList(),
                        parkContainer.allVisitorCenters,
                        parkContainer.allPlaces,
                        parkContainer.allCampgrounds,
                    )
                    // The resolved stops replace the raw ones before the state is built, so later
                    // handlers see the mapped stops.
                    tour.copy(stops = mappedStops)
                        .let { tour ->
                            InternalState(
                                initialParams.parkCode, tour,
                                parkContainer.park, isFavorite
                            )
                        }
                        .also { internalState ->
                            state = internalState
                            // Tracking is set up here, on an io thread, once per successful load.
                            logTourDetails()
                        }
                }
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .map {
                    // Handlers are passed as function references, so taps in the rendered details
                    // call back into this view model's private methods.
                    stateMapper.toTourDetails(
                        it,
                        ::onStartButtonClick,
                        ::onFavoriteClick,
                        ::onParkClick,
                        ::onImageClick,
                        ::onItemClick,
                        ::onMapClick,
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { tourDetails ->
                        uiState.value = Result.Success(tourDetails)
                    },
                    {
                        // errorMapper turns any failure in the chain into the Error payload.
                        uiState.value = Result.Error(errorMapper.map(it))
                    }
                )
        )
    }

    /**
     * Applies transform only when getOrNull on the current value yields details; otherwise the
     * update is dropped and uiState keeps its value.
     */
    private fun updateUiState(transform: (TourDetails) -> Result<TourDetails>) {
        val current = uiState.value ?: return
        val details = current.getOrNull() ?: return
        uiState.value = transform(details)
    }

    /**
     * A blank tour id gives false at once. Otherwise the tour counts as a favorite when any list
     * entry exists for it, and a lookup that completes empty also gives false.
     */
    private fun loadFavoriteStatus(): Single<Boolean> {
        return if (initialParams.tourId.isNullOrBlank()) {
            Single.just(false)
        } else {
            getEntriesByItemIdUseCase(
                initialParams.tourId,
                UserListItemType.TOURS
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(ListNotEmptyMapper)
                .defaultIfEmpty(false)
        }
    }

    /**
     * Counts only stops whose type is 1, so stop types 1, 2, 1 pass a count of 2 and a tour
     * without stops passes 0; flush follows initTracker at once.
     */
    private fun logTourDetails() {
        val state = state ?: return
        val parkCode = initialParams.parkCode ?: return
        tourScreenTracking.initTracker(
            parkCode,
            ParkEntity.TourEntity(state.tour.title, state.tour.id, state.tour.isAudioTour(),
                state.tour.stops?.count { it.type == 1 } ?: 0)
        )
        tourScreenTracking.flush()
    }

    /**
     * Must be called before the handlers can open anything; a later call replaces the previous
     * router.
     */
    fun setRouter(router: TourDetailsRouter) {
        this.router = router
    }

    /**
     * Drops the router reference; clear disposes the pending load and favorite subscriptions so
     * their callbacks no longer run.
     */
    override fun onCleared() {
        super.onCleared()
        router = null
        disposables.clear()
    }

}
