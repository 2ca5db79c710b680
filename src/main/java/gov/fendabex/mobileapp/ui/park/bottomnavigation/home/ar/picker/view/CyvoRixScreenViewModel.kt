/*
 * Loads a park's AR sites once at creation, keeps the outcome in sitesState, and exposes it both
 * raw and as de-duplicated map pins. Map taps and site picks are turned into router calls that
 * open the AR viewer at the site's position in the loaded list. The host sets the router after
 * construction, and it is cleared in onCleared, so navigation before setRouter or after clearing
 * does nothing. With a null park code nothing is loaded or tracked, and every navigation call
 * returns early.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.picker.view

import android.os.Parcelable
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.toLiveData
import androidx.savedstate.SavedStateRegistryOwner
import app.ar.sites.ParkDataSource2
import app.context2.ErrorMapper
import app.map5.MapPin
import app.map5.MapState
import app.resources2.Result
import app.ar4.Listener
import app.viewmodel.delegate.MutableLiveDataDelegate
import com.mapbox.geojson.Point
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import gov.fendabex.mobileapp.feature.layer.interaction.LayerInteractor
import gov.fendabex.mobileapp.feature.layer.model.LayerType
import gov.fendabex.mobileapp.park.data.response.ar.Site
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.parcelize.Parcelize
import park.cyvorix.CyvoRixView

class CyvoRixScreenViewModel @AssistedInject constructor(
    private val getArDataUseCase: ParkDataSource2,
    layerInteractor: LayerInteractor,
    @Assisted private val params: Params,
    private val cyvoRixTracking: Listener,
    private val errorMapper: ErrorMapper
) : ViewModel() {

    /**
     * Cleared in onCleared so a pending findPark result is not delivered afterwards.
     */
    private val disposables = CompositeDisposable()
    /**
     * Null until the load ends, then holds either Success or Error.
     */
    private val sitesState = MutableLiveData<Result<List<Site>>>()

    // ─────────────────────────────────────────────────────────────
    // LiveData
    // ─────────────────────────────────────────────────────────────

    val siteState: LiveData<Result<List<Site>>> by MutableLiveDataDelegate(sitesState)

    // One pin per distinct anchor point, first site wins
    val siteList: LiveData<Result<MapState>>
        get() = sitesState.map { result ->
            Result.map(result) { sites ->
                val seenPoints = LinkedHashSet<Point>()
                // Because siteList has a custom getter, each read builds a new mapped LiveData.
                // Sites without a latitude or longitude on their first anchor are dropped, and two
                // sites at the same point give one pin, from the earlier site. Pin order therefore
                // need not match site order, which is why onMapPointSelected searches by
                // coordinates.
                sites.mapNotNull { site ->
                    val location = site.poi?.markers?.firstOrNull()?.anchors?.firstOrNull()?.location
                    val lat = location?.latitude
                    val lng = location?.longitude

                    if (lat == null || lng == null) return@mapNotNull null

                    // fromLngLat takes longitude first.
                    val point = Point.fromLngLat(lng, lat)
                    if (seenPoints.contains(point)) return@mapNotNull null
                    seenPoints.add(point)

                    MapPin(point, pinType = MapPin.PinType.WHAT_TO_SEE)
                }.let { MapState(pins = it) }
            }
        }

    /**
     * The Flowable is subscribed only while the LiveData has active observers.
     */
    val layers: LiveData<LayerType> =
        layerInteractor.getLayerFlowable().toLiveData()

    private var router: CyvoRixView? = null

    /**
     * Runs in the constructor, so the load and the event happen once per view model, not once per
     * activity recreation.
     */
    init {
        loadSites()
        params.parkCode?.let {
            cyvoRixTracking.onEvent(it)
        }
    }

    // ─────────────────────────────────────────────────────────────
    // Data loading
    // ─────────────────────────────────────────────────────────────

    private fun loadSites() {
        params.parkCode ?: return

        // findPark runs on the IO scheduler and results arrive on the main thread, where assigning
        // LiveData.value is allowed.
        disposables.add(
            getArDataUseCase.findPark(params.parkCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { parkData ->
                        sitesState.value = Result.Success(parkData.sites)
                    },
                    { error ->
                        val errorState = errorMapper.map(error)

                        sitesState.value = Result.Error(errorState)
                    }
                )
        )
    }

    override fun onCleared() {
        super.onCleared()

        disposables.clear()
        // This drops the reference to the host's router so it is not held past the view model's
        // life.
        router = null
    }

    // ─────────────────────────────────────────────────────────────
    // Map interactions
    // ─────────────────────────────────────────────────────────────

    fun onMapPointSelected(point: Point?) {
        // Any missing input, or sites that are not loaded or failed to load, makes the call a
        // no-op.
        point ?: return
        val parkCode = params.parkCode ?: return
        val parkName = params.parkName ?: return
        val sites = sitesState.value?.getOrNull() ?: return

        // Coordinates are compared exactly. A pin built from site 2's anchor matches site 0 if
        // both share that point, so the first such site opens.
        val index = sites.indexOfFirst { site ->
            site.poi?.markers?.firstOrNull()?.anchors?.firstOrNull()?.location.let { location ->
                location != null && location.latitude == point.latitude() &&
                        location.longitude == point.longitude()
            }
        }

        // -1 means no loaded site has this point, for example a tap away from any pin.
        if (index != -1) {
            router?.openArViewerAt(index, parkCode, parkName)
        }
    }

    // ─────────────────────────────────────────────────────────────
    // Navigation
    // ─────────────────────────────────────────────────────────────

    fun navigateBack() {
        // This does nothing until setRouter has been called.
        router?.onClose()
    }

    fun openParkDetails() {
        params.parkCode?.let { router?.showElleRo(it) }
    }

    fun trackScreenView() {
        // The tracking listener is told to end its session on every call; the activity calls this
        // from onResume.
        cyvoRixTracking.endSession()
    }

    fun openSite(site: Site) {
        // The index comes from the site's equality match in the loaded list. If the site is not in
        // that list, indexOf gives -1, and that value is passed on as is.
        val sites = sitesState.value?.getOrNull() ?: return
        val index = sites.indexOf(site)
        val parkCode = params.parkCode ?: return
        val parkName = params.parkName ?: return
        router?.openArViewerAt(index, parkCode, parkName)
    }

    fun setRouter(router: CyvoRixView) {
        this.router = router
    }

    // ─────────────────────────────────────────────────────────────
    // Parcelable params
    // ─────────────────────────────────────────────────────────────

    @Parcelize
    data class Params(
        val parkCode: String?,
        val parkName: String?
    ) : Parcelable

    // ─────────────────────────────────────────────────────────────
    // Assisted Factory
    // ─────────────────────────────────────────────────────────────

    @AssistedFactory
    interface CyvoRixViewModelFactory {
        /**
         * Params is supplied at the call site, and the other constructor arguments come from
         * Dagger.
         */
        fun create(params: Params): CyvoRixScreenViewModel
    }

    companion object {

        fun provideFactory(
            assistedFactory: CyvoRixViewModelFactory,
            owner: SavedStateRegistryOwner,
            params: Params
        ): AbstractSavedStateViewModelFactory {
            // With null default arguments, the key, modelClass and SavedStateHandle are ignored,
            // and every request returns the assisted instance cast to T. This factory is therefore
            // only valid when asking for this view model type.
            return object : AbstractSavedStateViewModelFactory(owner, null) {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T = assistedFactory.create(params) as T
            }
        }
    }
}
