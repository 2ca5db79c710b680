/*
 * Drives a transit screen for one park by mirroring the state of a GtfsOverlayPresenter into a
 * LiveData of GtfsScreenState, enriched with park bounds loaded once in the background.
 * Construction starts observing the presenter, starts the bounds load and opens the live park.
 * Each presenter emission or bounds result rebuilds the screen state with fresh click callbacks,
 * and onCleared undoes that setup.
 */
package gov.fendabex.mobileapp.gtfs.presentation.view

import android.os.Parcelable
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.transit.GtfsScreenState
import app.transit.GtfsState
import app.ui.ViewContract
import delegates.LiveDataDelegate
import gtfs.overlay.GtfsOverlayPresenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.parcelize.Parcelize
import app.map.view.MapBoundsProvider as GtfsLocalDataSource
import com.mapbox.geojson.Point as MapBounds

class GtfsViewModel internal constructor(
    private val gtfsFeatureController: GtfsOverlayPresenter,
    private val parkBoundsProvider: GtfsLocalDataSource,
    private val params: GtfsParams
) : ViewModel() {
    private val stateLiveData = MutableLiveData<GtfsScreenState>()
    private val stateDelegate = LiveDataDelegate(stateLiveData)
    private val disposables = CompositeDisposable()
    /**
     * Latest presenter state; it stays null until the first emission, and publishState does
     * nothing while it is null.
     */
    private var gtfsState: GtfsState? = null
    /**
     * Null both when no bounds or an empty list arrive and when loading fails, so the screen sees
     * a single no-bounds value.
     */
    private var parkBounds: List<MapBounds>? = null
    private var listener: ViewContract? = null

    val state: LiveData<GtfsScreenState> by stateDelegate

    /**
     * Kept in a field so onCleared can remove this same instance, because observeForever is not
     * tied to any lifecycle.
     */
    private val gtfsStateObserver: Observer<GtfsState> = Observer { gtfsState ->
        onGtfsStateChanged(gtfsState)
    }

    init {
        gtfsFeatureController.state.observeForever(gtfsStateObserver)
        loadParkBounds(params.parkCode)
        gtfsFeatureController.openLivePark(params.parkCode)
    }

    /**
     * An alert bottom sheet always ends the screen through reset; otherwise back first leaves the
     * presenter's selection, and it resets only when nothing is selected.
     */
    private fun onBackClick() {
        val currentState = gtfsState
        if (currentState?.bottomSheet is GtfsState.BottomSheetState.Alert) {
            listener?.reset()
            return
        }

        if (gtfsFeatureController.hasSelection()) {
            gtfsFeatureController.navigateBack()
        } else {
            listener?.reset()
        }
    }

    private fun loadParkBounds(parkCode: String) {
        // Fetched on the io scheduler and delivered on the main thread, where setting
        // LiveData.value is allowed; an empty completion becomes an empty list and is then stored
        // as null.
        val disposable =
            parkBoundsProvider
                .getParkBounds(parkCode)
                .defaultIfEmpty(emptyList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { bounds ->
                        parkBounds = if (bounds.isEmpty()) null else bounds
                        // If bounds arrive before the first presenter emission, nothing is
                        // published yet, and that first emission carries the stored bounds.
                        publishState(gtfsState)
                    },
                    {
                        parkBounds = null
                        publishState(gtfsState)
                    }
                )

        disposables.add(disposable)
    }

    /**
     * A new GtfsScreenState is built on every call, and its lambdas capture safeState, so a
     * transit info click uses the info from publish time; a null info or a null listener turns the
     * click into a no-op.
     */
    private fun publishState(state: GtfsState?) {
        val safeState = state ?: return
        stateLiveData.value =
            GtfsScreenState(
                gtfs = safeState,
                parkBounds = parkBounds,
                onBackClick = ::onBackClick,
                onElleRoClick = { listener?.showMessage(params.parkCode) },
                onRoutesClick = { gtfsFeatureController.showSeasons() },
                onTransitInfoClick = { safeState.info?.let { listener?.setListener(it) } }
            )
    }

    private fun onGtfsStateChanged(gtfsState: GtfsState) {
        this.gtfsState = gtfsState
        publishState(gtfsState)
    }

    /**
     * Teardown mirrors init: stop observing, cancel any pending bounds load, reset the presenter,
     * then drop the listener reference.
     */
    override fun onCleared() {
        super.onCleared()
        gtfsFeatureController.state.removeObserver(gtfsStateObserver)
        disposables.clear()
        gtfsFeatureController.reset()
        listener = null
    }

    fun stopTracking() {
        gtfsFeatureController.pauseRealtime()
    }

    fun startTracking() {
        gtfsFeatureController.startRealtime()
    }

    fun setListener(listener: ViewContract?) {
        this.listener = listener
    }

    @Parcelize
    class GtfsParams(val parkCode: String) : Parcelable

    interface AssistedFactory {
        fun create(params: GtfsParams): GtfsViewModel
    }

    companion object {
        fun provideFactory(
            assistedFactory: AssistedFactory,
            owner: SavedStateRegistryOwner,
            params: GtfsParams
        ): AbstractSavedStateViewModelFactory {
            // key, modelClass and handle are ignored; every create call builds from the same
            // params, and the unchecked cast relies on the caller requesting GtfsViewModel.
            return object : AbstractSavedStateViewModelFactory(owner, null) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    @Suppress("UNCHECKED_CAST")
                    return assistedFactory.create(params) as T
                }
            }
        }
    }
}
