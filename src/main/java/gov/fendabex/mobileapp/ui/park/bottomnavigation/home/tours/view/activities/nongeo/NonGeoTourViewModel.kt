/*
 * Loads one tour of one park for display and drives its audio through a shared playback
 * controller. Loading waits for both the park's full container and the player's connection, finds
 * the tour, maps it to the UI model, hands the playable stops to the player and publishes the
 * result as a Result in tourState. After that, adapter events and player callbacks both rewrite
 * the same Tour in uiState, marking playing state, progress and speed. Every adapter event except
 * onError first checks the connection and, when it is reduced, stops the player instead of acting.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.nongeo

import analytics.AnalyticsTracker
import android.os.Parcelable
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.network2.ConnectivityMonitor
import analytics.context.ResourceType
import delegates.LiveDataDelegate
import app.context2.ErrorMapper
import app.data.providers.TourStopDetailsAssembler
import androidx.media3.common.PlaybackParameters
import gov.fendabex.mobileapp.park.data.ParkContainer
import gov.fendabex.mobileapp.park.data.ParkContainerStore
import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.entity.ui.Tour
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.mapper.TourMapper
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.adapter.TourStopListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.parcelize.Parcelize
import app.media.player.MediaPlaybackController
import app.core.base.withTourPlayback
import app.resources2.Result
import app.tour.analytics.TourScreenTracking
import app.tracking.ScreenTracking
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Built per screen through AssistedFactory with the Params of the opened tour; loading starts in
 * init, so the store and player must be ready at construction.
 */
class NonGeoTourViewModel(
        private val parkContainerStore: ParkContainerStore,
        private val mapper: TourMapper,
        private val toursExoNewPlayer: MediaPlaybackController,
        private val tourScreenTracking: TourScreenTracking,
        private val errorMapper: ErrorMapper,
        private val params: Params,
): ViewModel() {
    /**
     * Holds values that later actions need but the UI state does not carry; parkName is filled
     * during loading.
     */
    data class InternalState(
            val parkName: String?,
    )

    interface AssistedFactory {
        fun create(params: Params): NonGeoTourViewModel
    }

    /**
     * Parcelable so it can travel with the screen's arguments; null parkCode or tourId leaves the
     * state at Loading because loadTour returns early.
     */
    @Parcelize
    data class Params(
            val parkCode: String?,
            val tourId: String?,
            val startWithAudio: Boolean,
            val selectedStopId: String?,
    ): Parcelable

    /**
     * Set from outside through setRouter and cleared in onCleared; every use is null-safe, so
     * calls made before setRouter do nothing.
     */
    private var router: AnalyticsTracker? = null

    /**
     * Holds the load subscription so onCleared can cancel a load still in flight.
     */
    private val disposables = CompositeDisposable()

    /**
     * Starts as Loading so observers see a loading state until the load ends in Success or Error.
     */
    private val uiState = MutableLiveData<Result<Tour>>(Result.Loading())
    private val stateHolder = LiveDataDelegate(uiState)

    /**
     * Read-only view of uiState for the UI; all writes go to uiState on the main thread.
     */
    val tourState: LiveData<Result<Tour>> by stateHolder

    private var internalState: InternalState = InternalState(
            parkName = null,
    )

    companion object {
        // The key, model class and SavedStateHandle are ignored; every request yields a new model
        // from the given params, cast unchecked to T.
        fun provideFactory(
                assistedFactory: AssistedFactory,
                owner: SavedStateRegistryOwner,
                params: Params,
        ): AbstractSavedStateViewModelFactory = object : AbstractSavedStateViewModelFactory(
                owner,
                null
        ) {
            override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
            ): T {
                return assistedFactory.create(params) as T
            }
        }
    }

    /**
     * Translates adapter events into player commands; each handler except onError returns early
     * through pauseIfPlaying when the connection is reduced.
     */
    val adapterListener = object : TourStopListener {
        override fun onLoading() {
            if (pauseIfPlaying()) return
            toursExoNewPlayer.pauseAndRemember()
        }

        override fun onLoaded() {
            if (pauseIfPlaying()) return
            toursExoNewPlayer.fastForward()
        }

        // Stops the player and clears the isPlaying flag on every Place stop's media, then
        // republishes the tour; nothing is republished if no tour has loaded.
        override fun onError() {
            toursExoNewPlayer.stop()

            val tour = uiState.value?.getOrNull() ?: return

            val currentStops = tour.stops?.map { stop ->
                if (stop is Tour.Stop.Place) {
                    stop.copy(
                            media = stop.media?.copy(
                                    isPlaying = false,
                            )
                    )
                } else {
                    stop
                }
            }

            val newTour = tour.copy(
                    stops = currentStops
            )

            uiState.value = Result.Success(newTour)
        }

        override fun onEmpty() {
            if (pauseIfPlaying()) return
            toursExoNewPlayer.rewind()
        }

        // Plays the stop by its position in the tour's media list, e.g. media list [a, b, c] and a
        // stop holding b gives index 1 and togglePlayback(1); a stop whose media is not in the
        // list is ignored.
        override fun onPlaceSelected(stop: Tour.Stop.Place) {
            if (pauseIfPlaying()) return
            val tour = uiState.value?.getOrNull() ?: return
            val mediaItems = tour.mediaItems ?: return
            val media = mediaItems.indexOf(stop.media?.mediaItem)
            if (media == -1) return
            toursExoNewPlayer.togglePlayback(media)
        }

        // The zoom value is passed through as the player's volume without scaling.
        override fun onZoomChanged(zoom: Float) {
            if (pauseIfPlaying()) return
            toursExoNewPlayer.setVolume(zoom)
        }

        // The rotation value is passed through as a seek percentage.
        override fun onRotationChanged(rotation: Float) {
            if (pauseIfPlaying()) return
            toursExoNewPlayer.seekToPercent(rotation)
        }
    }

    // Stops playback and reports true while the connection is restricted.
    private fun pauseIfPlaying(): Boolean {
        if (resolveMediaState() != null) {
            toursExoNewPlayer.stop()
            return true
        }
        return false
    }

    /**
     * Reports the opened tour and flushes at once; the park code is passed as the tracker's
     * parkCode argument and stopsSize counts only stops whose type equals 1, or 0 when stops is
     * null.
     */
    private fun trackTourOpened(
            tour: ToursDataResponse,
            screenName: String,
    ) {
        tourScreenTracking.initTracker(
                parkCode = screenName,
                entity = ScreenTracking.ParkEntity.TourEntity(
                        name = tour.title,
                        id = tour.id,
                        hasAudio = tour.isAudioTour(),
                        stopsSize = tour.stops?.count { it.type == 1 } ?: 0,
                )
        )

        tourScreenTracking.flush()
    }

    /**
     * Used as an Rx map step, so its thrown exception becomes the chain's error.
     */
    private inner class TourFinder(
            private val tourId: String,
    ): Function<ParkContainer.Available.Full, ToursDataResponse> {
        override fun apply(t: ParkContainer.Available.Full): ToursDataResponse {
            // A missing tour ends the chain through the error callback, so the UI shows the mapped
            // error rather than crashing.
            // Its stops take their places' details (coordinates, image, text) from this park.
            return t.park.tours?.find { it.id == tourId }?.let { TourStopDetailsAssembler().assemble(it, t) } ?: throw IllegalArgumentException("Tour not found")
        }
    }

    /**
     * Both park and player must be ready before anything is published; if either fails, the error
     * callback maps it to Result.Error.
     */
    private fun loadTour() {
        val parkCode = params.parkCode ?: return
        val tourId = params.tourId ?: return

        // Skips container states other than Full and takes the first Full one; if the stream ends
        // without one, firstOrError fails the load.
        val parkObservable = parkContainerStore
                .getParkContainer(parkCode)
                .filter { it is ParkContainer.Available.Full }
                .map { it as ParkContainer.Available.Full }
                .firstOrError()

        // Completes once the player has connected.
        val playerConnectionObservable = Single
                .create<Unit> { emitter ->
                    toursExoNewPlayer.connect {
                        // The connect callback may come after the subscription was disposed, so
                        // success is emitted only while the emitter is live.
                        if (!emitter.isDisposed) {
                            emitter.onSuccess(Unit)
                        }
                    }
                }

        // zip waits for both sources and keeps only the park container; the player connection just
        // gates the timing.
        val disposable = Single
                .zip(
                        parkObservable.subscribeOn(Schedulers.io()),
                        playerConnectionObservable.subscribeOn(Schedulers.io()),
                ) { parkContainer, _ ->
                    parkContainer
                }
                .map {
                    // Stores the park name for openStopOnMap, which falls back to it when a stop
                    // has no title.
                    internalState = internalState.copy(
                            parkName = it.park.fullName
                    )
                    it
                }
                .map(TourFinder(tourId))
                .map {
                    // Tracking runs only after the tour was found, so a missing tour is never
                    // reported as opened.
                    trackTourOpened(
                            tour = it,
                            screenName = parkCode
                    )
                    it
                }
                // The player (a MediaController) takes calls on the main thread only.
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // Only stops whose media item can be built are handed to the player, while
                    // stopsSize reports the count of all media stops.
                    val tour = mapper.toTour(it)
                    tour.mediaStops?.let { mediaStops ->
                        val mediaItems = mediaStops
                                .mapNotNull { stop ->
                                    val mediaItem = stop
                                            .media?.mediaItem
                                            ?.withTourPlayback(
                                                    tour = it,
                                                    parkCode = parkCode,
                                            ) ?: return@mapNotNull null
                                    MediaPlaybackController.Media(
                                            parkCode = parkCode,
                                            entity = ScreenTracking.ParkEntity.TourEntity(
                                                    name = it.title,
                                                    id = it.id,
                                                    hasAudio = true,
                                                    stopsSize = mediaStops.size,
                                            ),
                                            entityType = ResourceType.TOUR,
                                            element = stop.title.toString(),
                                            elementParam = stop.id,
                                            mediaItem = mediaItem,
                                    )
                                }
                        // The player receives the list in mediaStops order, which is why adapter
                        // events locate a stop by its index in tour.mediaItems.
                        toursExoNewPlayer.setMedia(mediaItems, true)
                    }
                    return@map tour
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // The listener is attached before the tour is published and the
                            // selected stop is started after it, because seekToSelectedStop reads
                            // the tour from uiState.
                            registerPlayerCallbacks()
                            uiState.value = Result.Success(it)
                            seekToSelectedStop()
                        },
                        {
                            val error = errorMapper.map(it)
                            uiState.value = Result.Error(error)
                        }
                )

        disposables.add(disposable)
    }

    /**
     * Runs once per instance, so configuration changes that keep the model do not reload.
     */
    init {
        loadTour()
    }

    /**
     * Starts the preselected stop only when the screen was opened with startWithAudio and a stop
     * id, and the stop is a Place whose media is in the player's list.
     */
    private fun seekToSelectedStop() {
        if (!params.startWithAudio) return
        if (params.selectedStopId == null) return
        if (pauseIfPlaying()) return
        val stop = uiState.value?.getOrNull()?.stops?.find { it.id == params.selectedStopId } ?: return
        val mediaItems = uiState.value?.getOrNull()?.mediaItems
        if (stop !is Tour.Stop.Place) return
        if (mediaItems == null) return
        val media = mediaItems.indexOf(stop.media?.mediaItem)
        if (media == -1) return
        toursExoNewPlayer.togglePlayback(media)
    }

    private fun registerPlayerCallbacks() {
        toursExoNewPlayer.setListener(object : MediaPlaybackController.PlayerListener {
            // At 100 or above the player is paused, rewound to 0 and the current item marked not
            // playing; progress is then written onto the latest tour. With no current media item
            // the callback returns without updating state.
            override fun onProgress(progress: Float) {
                uiState.value?.getOrNull()?.let { tour ->
                    if (progress >= 100f) {
                        toursExoNewPlayer.pause()
                        toursExoNewPlayer.pauseAndRemember()
                        toursExoNewPlayer.seekToPercent(0f)
                        val newTour = tour.setPlaying(
                                playing = false,
                                mediaItem = toursExoNewPlayer.currentMediaItem ?: return,
                        )
                        uiState.value = Result.Success(newTour)
                    }
                    uiState.value = Result.Success((uiState.value?.getOrNull() ?: tour)
                            .setProgress(
                                    progress = progress,
                                    mediaItem = toursExoNewPlayer.currentMediaItem ?: return,
                            )
                    )
                }
            }

            // Copies the player's speed into the tour so the UI shows the active rate.
            override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
                super.onPlaybackParametersChanged(playbackParameters)
                uiState.value?.getOrNull()?.let { tour ->
                    uiState.value = Result.Success(tour.setSpeed(playbackParameters.speed))
                }
            }

            // Marks the current item playing or not; with no current media item the state is left
            // unchanged.
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                uiState.value?.getOrNull()?.let { tour ->
                    uiState.value = Result.Success(tour
                            .setPlaying(
                                    playing = isPlaying,
                                    mediaItem = toursExoNewPlayer.currentMediaItem ?: return,
                            )
                    )
                }
            }
        })
    }

    /**
     * The default argument reads the connection state on every call; only Connected.Reduced yields
     * a reason, every other state yields null.
     */
    private fun resolveMediaState(
            state: ConnectivityMonitor.ConnectionState = ConnectivityMonitor.getCurrentState(),
    ): ConnectivityMonitor.ConnectionState.RestrictionReason? {
        when (state) {
            is ConnectivityMonitor.ConnectionState.Connected.Reduced -> {
                return state.reason
            }

            else -> {}
        }
        return null
    }

    /**
     * Only flushes the tracker; it does not change player or UI state.
     */
    fun navigateBack() {
        router?.flush()
    }

    /**
     * Pauses audio and records the exploration, then reports the stop through the router by its
     * type; a stop without a type is only recorded, and nothing reaches the router without a park
     * code.
     */
    fun openStop(stop: Tour.Stop.Place) {
        toursExoNewPlayer.pause()
        tourScreenTracking.exploreTourStop(stop.id)
        when (stop.type) {
            null -> {}
            Tour.Stop.Place.Type.PLACE -> {
                params.parkCode?.let { router?.trackScreen(stop.id, it) }
            }

            Tour.Stop.Place.Type.CAMPGROUND -> {
                params.parkCode?.let { router?.trackUser(stop.id, it) }
            }

            Tour.Stop.Place.Type.VISITOR_CENTER -> {
                params.parkCode?.let { router?.trackEvent(stop.id, it) }
            }
        }
    }

    /**
     * Nothing is sent to the router unless both coordinates are present; the label is the stop
     * title, else the park name saved during loading.
     */
    fun openStopOnMap(
            stop: Tour.Stop.Place,
    ) {
        toursExoNewPlayer.pause()
        tourScreenTracking.showTourDirections()
        val (latitude, longitude) = stop.coordinates?.latitude() to stop.coordinates?.longitude()
        if (latitude != null && longitude != null) {
            router?.trackLocation(
                    stop.title ?: internalState.parkName,
                    latitude,
                    longitude,
            )
        }
    }

    /**
     * Records the selection only when the index points at a Place stop; out-of-range indexes and
     * other stop kinds are ignored.
     */
    fun selectStop(index: Int) {
        val tour = uiState.value?.getOrNull() ?: return
        val place = tour.stops?.getOrNull(index)?.let { it as? Tour.Stop.Place }?.id ?: return
        tourScreenTracking.selectTourStop(place)
    }

    /**
     * Releases the player and cancels any pending load so neither outlives the screen.
     */
    override fun onCleared() {
        super.onCleared()
        router = null
        toursExoNewPlayer.release()
        disposables.clear()
    }

    fun setRouter(router: AnalyticsTracker) {
        this.router = router
    }

    /**
     * Returns the id of the first Place stop marked playing, or null if none is or no tour has
     * loaded.
     */
    fun findPlayingStopId(): String? {
        val tour = uiState.value?.getOrNull() ?: return null
        return tour.stops?.find {
            val place = it as? Tour.Stop.Place ?: return@find false
            place.media?.isPlaying == true
        }?.id
    }
}
