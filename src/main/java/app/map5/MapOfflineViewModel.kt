/*
 * Tells the map screen whether the network is connected and whether a park's map is stored
 * offline, and whether to show the layers hint. A CheckOfflineSupporting event subscribes to
 * connectivity and to the park's offline state. It combines their latest values into
 * MapOfflineState and posts it on the main thread, and stream errors fall back to false or to the
 * default state. Subscriptions go into one CompositeDisposable that clearDisposables and onCleared
 * empty. The hint flag is read once from ToggleState when the view model is built.
 */
package app.map5

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network2.ConnectivityMonitor
import app.park.repository.ToggleState
import app.permission.Permission
import app.permission.PermissionFlow
import delegates.LiveDataDelegate
import gov.fendabex.mobileapp.offlineStorage.data.OfflineStateSource
import gov.fendabex.mobileapp.offlineStorage.data.ParkOfflineState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

class MapOfflineViewModel(
    private val offlineStateSource: OfflineStateSource,
    private val layersHintRepository: ToggleState,
    private val permissionResultTracking: PermissionFlow.ResultTracker,
) : ViewModel() {

    private val disposables = CompositeDisposable()

    private val mapOfflineStateData = MutableLiveData(MapOfflineState())
    internal val mapOfflineState by LiveDataDelegate(mapOfflineStateData)

    private val layersHintStateData = MutableLiveData(LayersHintState())
    internal val layersHintState by LiveDataDelegate(layersHintStateData)

    /**
     * Order matters here: the flag is read before clear() is called on the repository.
     */
    init {
        layersHintStateData.value = LayersHintState(layersHintRepository.isEnabled())
        layersHintRepository.clear()
    }


    /**
     * Each call adds another subscription, and earlier ones stay active until clearDisposables or
     * onCleared runs.
     */
    private fun loadOfflineState(parkCode: String) {
        // Keeps only the latest connectivity value under backpressure, and emits false once if the
        // source fails.
        val isNetworkAvailable =
            ConnectivityMonitor.observeState()
                .map(SupportsOfflineMapper)
                .toFlowable(BackpressureStrategy.LATEST)
                .onErrorResumeWith(Flowable.just(false))

        // An error in the offline source counts as Absent, which maps to false.
        val isMapAvailableOffline =
            offlineStateSource.observe(parkCode)
                .onErrorResumeWith(Flowable.just(ParkOfflineState.Absent))
                .map(IsParkExistedMapper)

        // combineLatest emits only after both streams have emitted, then again on each change of
        // either; for example, connected plus Existed gives MapOfflineState(true, true). Any later
        // error replaces the stream with a single default state where both flags are false.
        val disposable =
            Flowable.combineLatest(
                isNetworkAvailable,
                isMapAvailableOffline,
                OfflineStateCombiner
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(DefaultOfflineStateOnError)
                .subscribe { mapOfflineStateData.value = it }

        disposables.add(disposable)
    }

    override fun onCleared() {
        clearDisposables()
        super.onCleared()
    }

    /**
     * The when is exhaustive over the sealed MapEvent, so a new event type needs a branch here.
     */
    fun onEvent(event: MapEvent) = when (event) {
        is MapEvent.CheckOfflineSupporting -> loadOfflineState(event.parkCode)
    }

    /**
     * Hides the hint in the UI state first, then stores the disabled toggle.
     */
    fun dismissLayersHint() {
        layersHintStateData.value = LayersHintState(false)
        layersHintRepository.setEnabled(false)
    }

    fun updateFineLocationPermission(isGranted: Boolean) {
        permissionResultTracking.track(Permission.FINE_LOCATION, isGranted)
    }

    /**
     * clear() disposes the current subscriptions but leaves the container usable, so later events
     * can still add new ones.
     */
    fun clearDisposables() {
        disposables.clear()
    }

    /**
     * Both flags false is the initial value and also the value used after an error.
     */
    data class MapOfflineState(
        val isNetworkAvailable: Boolean = false,
        val isMapAvailableOffline: Boolean = false
    )

    data class LayersHintState(val shouldShowLayersHint: Boolean = false)

    private object SupportsOfflineMapper :
        Function<ConnectivityMonitor.ConnectionState, Boolean> {
        override fun apply(connectionState: ConnectivityMonitor.ConnectionState) =
            connectionState.isConnected
    }

    /**
     * Only Existed counts as available; Absent and any other state give false.
     */
    private object IsParkExistedMapper : Function<ParkOfflineState, Boolean> {
        override fun apply(parkOfflineState: ParkOfflineState) =
            parkOfflineState is ParkOfflineState.Existed
    }

    private object OfflineStateCombiner :
        BiFunction<Boolean, Boolean, MapOfflineState> {
        override fun apply(isNetworkAvailable: Boolean, isMapAvailableOffline: Boolean) =
            MapOfflineState(isNetworkAvailable, isMapAvailableOffline)
    }

    private object DefaultOfflineStateOnError : Function<Throwable, Flowable<MapOfflineState>> {
        override fun apply(error: Throwable) =
            Flowable.just(MapOfflineState())
    }

    sealed interface MapEvent {
        data class CheckOfflineSupporting(val parkCode: String) : MapEvent
    }

}
