/*
 * Loads one tour of a park and publishes it to the UI as a Result that moves from Loading to
 * Success or Error. Construction starts the load: the park container stream is filtered to its
 * first full container, the tour is found by id, and each stop gets an image from its matching
 * visitor center, campground or place. The subscription is kept in a CompositeDisposable that is
 * cleared with the view model. Params come from the caller through a Dagger assisted factory,
 * which provideFactory wraps for the ViewModel machinery.
 */
package app.tours.stops

import android.os.Parcelable
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.context2.ErrorMapper
import app.resources2.Result
import app.tours5.PlaceType
import app.viewmodel.delegate.MutableLiveDataDelegate
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import gov.fendabex.mobileapp.park.data.ParkContainer
import gov.fendabex.mobileapp.park.data.ParkContainerStore
import gov.fendabex.mobileapp.park.data.response.tour.TourStopsResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.parcelize.Parcelize

class TourStopsViewModel @AssistedInject constructor(
    private val parkContainerStore: ParkContainerStore,
    private val errorMapper: ErrorMapper,
    @Assisted private val initialParams: Params
) : ViewModel() {

    private val disposables = CompositeDisposable()

    private val mutableState = MutableLiveData<Result<InternalState>>()

    val state: LiveData<Result<InternalState>> by MutableLiveDataDelegate(mutableState)

    init {
        loadTour()
    }

    private fun loadTour() {
        // With either id missing no load starts and state never receives a value.
        if (initialParams.parkCode == null || initialParams.tourId == null) return
        // Filter plus firstElement take the first full container and ignore earlier states; the
        // later cast depends on this filter.
        val disposable = parkContainerStore.getParkContainer(initialParams.parkCode)
            .filter(IsFullPredicate)
            .firstElement()
            .map(ToFullMapper)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Runs on the thread that called subscribe, because subscribeOn signals
                // onSubscribe before switching threads, so this assignment expects construction on
                // the main thread.
                mutableState.value = Result.Loading()
            }
            .map { full ->
                val selectedTour = full.park.tours?.firstOrNull { tour ->
                    tour.id == initialParams.tourId
                } ?: throw IllegalStateException("Tour not found")

                // A missing tour throws above and ends in the error callback; null stops become an
                // empty list, giving placesCount 0.
                val stops = selectedTour.stops ?: emptyList()

                // Stops of a known asset type take the first image of the matching asset
                val stopsWithImages = stops.map { stop ->
                    when (stop.assetType) {
                        // When no asset matches the id, or it has no images, the stop's image is
                        // set to null.
                        PlaceType.VISITOR_CENTER.type ->
                            stop.copy(image = full.allVisitorCenters.firstOrNull { it.id == stop.assetId }?.images?.firstOrNull())
                        PlaceType.CAMPGROUNDS.type ->
                            stop.copy(image = full.allCampgrounds.firstOrNull { it.id == stop.assetId }?.images?.firstOrNull())
                        PlaceType.PLACE.type ->
                            stop.copy(image = full.allPlaces.firstOrNull { it.id == stop.assetId }?.images?.firstOrNull())
                        else -> stop
                    }
                }

                // Duration needs both bounds, so min 30, max 45 and unit "min" give "30 - 45 min",
                // while one missing bound gives null.
                InternalState(
                    title = selectedTour.title,
                    stops = stopsWithImages,
                    isAudioTour = selectedTour.isAudioTour(),
                    duration = if (selectedTour.durationMin != null && selectedTour.durationMax != null) {
                        "${selectedTour.durationMin} - ${selectedTour.durationMax} ${selectedTour.durationUnit}"
                    } else null,
                    placesCount = stopsWithImages.size,
                    selectedStopId = initialParams.selectedStopId
                )
            }
            .subscribe(
                {
                    mutableState.value = Result.Success(it)
                },
                {
                    mutableState.value = Result.Error(errorMapper.map(it))
                }
            )

        // Kept so that onCleared can dispose the subscription.
        disposables.add(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing here stops any pending result from writing to state after the view model is
        // gone.
        disposables.clear()
    }

    /**
     * Passes only Available.Full containers.
     */
    private object IsFullPredicate: Predicate<ParkContainer> {
        override fun test(t: ParkContainer): Boolean {
            return t is ParkContainer.Available.Full
        }
    }

    /**
     * Throws ClassCastException for any other container type, so it must follow IsFullPredicate.
     */
    private object ToFullMapper : Function<ParkContainer, ParkContainer.Available.Full> {
        override fun apply(t: ParkContainer): ParkContainer.Available.Full {
            return t as ParkContainer.Available.Full
        }
    }

    /**
     * placesCount always equals the size of stops.
     */
    data class InternalState(
        val title: String?,
        val stops: List<TourStopsResponse>,
        val isAudioTour: Boolean,
        val duration: String?,
        val placesCount: Int,
        val selectedStopId: String?
    )

    /**
     * Parcelable so the params can travel in a Bundle.
     */
    @Parcelize
    data class Params(
        val parkCode: String?,
        val tourId: String?,
        val selectedStopId: String?
    ): Parcelable

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(params: Params): TourStopsViewModel
    }

    companion object {

        /**
         * The returned factory ignores the key, class and SavedStateHandle it is given and always
         * builds a TourStopsViewModel from these params; the unchecked cast means it must only be
         * asked for that class.
         */
        fun provideFactory(
            assistedFactory: AssistedFactory,
            owner: SavedStateRegistryOwner,
            params: Params
        ): AbstractSavedStateViewModelFactory {
            return object : AbstractSavedStateViewModelFactory(owner, null) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    @Suppress("UnnecessaryVariable") // noinspection UnnecessaryVariable
                    val viewModel = assistedFactory.create(params)
                    @Suppress("UNCHECKED_CAST")
                    return viewModel as T
                }
            }
        }
    }
}
