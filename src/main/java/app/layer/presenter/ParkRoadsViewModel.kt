/*
 * Runs the park roads screen: it keeps one ParkRoadsState in a MutableLiveData, and every handler
 * publishes an edited copy of it. On construction it watches the layer stream and starts two
 * RxJava loads (map places and the park's road data), which run on the io scheduler and write
 * their results on the main thread. Loading roads also fills a point-to-condition map that later
 * pin taps use to find the tapped road. Back, layer and selection events either edit the state or
 * call the host set through setMapController, and onCleared undoes the observer, the host and the
 * subscriptions.
 */
package app.layer.presenter

import alerts.AlertsRepository
import park.analytics.RoadConditionTracker
import android.os.Parcelable
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.toLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.map4.DalvoBexItemsLoader
import app.map5.MapState
import app.map5.RoadState
import app.resources2.Result
import app.resources2.Result.Companion.map
import com.mapbox.geojson.Point
import delegates.LiveDataDelegate
import gov.fendabex.mobileapp.feature.layer.interaction.LayerInteractor
import gov.fendabex.mobileapp.feature.layer.model.LayerType
import gov.fendabex.mobileapp.park.data.ParkContainer
import gov.fendabex.mobileapp.park.data.ParkContainerStore
import gov.fendabex.mobileapp.park.data.response.road.RoadClosure.Road
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.parcelize.Parcelize
import park.roads.ParkRoadsSheetHost
import roads.RoadClosureMapper
import app.tracking.ScreenTracking.ParkEntity
import java.util.Optional
import kotlin.jvm.optionals.getOrNull
import ui.parkroads.ParkRoadsState

/**
 * View model responsible for providing/proxying data for the park roads screen.
 *
 * @property layerInteractor [LayerInteractor] instance
 * @property parkContainerStore [ParkContainerStore] instance
 * @property parkInteractor [AlertsRepository] instance
 * @property dalvoBexPlacesMapper [DalvoBexItemsLoader] instance
 * @property roadPinMapper [RoadClosureMapper] instance
 * @property parkRoadsConditionTracking [RoadConditionTracker] instance
 * @property params [ParkRoadsViewModel.Params]
 */
class ParkRoadsViewModel(
    layerInteractor: LayerInteractor,
    private val parkContainerStore: ParkContainerStore,
    private val parkInteractor: AlertsRepository,
    private val dalvoBexPlacesMapper: DalvoBexItemsLoader,
    private val roadPinMapper: RoadClosureMapper,
    private val parkRoadsConditionTracking: RoadConditionTracker,
    private val params: Params
) : ViewModel() {

    /**
     * Set from outside and null until then; each call on it uses a safe call, so events that
     * arrive while it is null do nothing.
     */
    private var mapController: ParkRoadsSheetHost? = null
    /**
     * Empty until roads load, so pin taps before that find no road and are ignored.
     */
    private var pinState = InternalState(pins = mapOf())

    /**
     * checkNotNull throws IllegalStateException with "ParkCode expected" when Params has no park
     * code, so the view model cannot be built without one.
     */
    private val screenState = ParkRoadsState(
        parkCode = checkNotNull(params.parkCode) { "ParkCode expected" },
        mapState = MapState(),
        layerType = layerInteractor.getLayer() ?: LayerType.DEFAULT,
        onLayerClick = ::onLayerClick,
        onPinClick = ::onPinClick,
        onPinDetailsTap = ::onRoadClick,
        roads = Result.Loading(),
        selectedRoadCondition = null,
        places = null,
        onBackClick = ::onBackClick
    )
    private val stateLiveData = MutableLiveData(screenState)

    private val disposables = CompositeDisposable()
    val state by LiveDataDelegate(stateLiveData)

    /**
     * The layer Flowable becomes LiveData so a lifecycle-free observer can watch it.
     */
    private val layerLiveData = layerInteractor.getLayerFlowable().toLiveData()
    private val layerObserver = Observer<LayerType> { layerType -> applyLayerType(layerType) }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block must
     * stay below stateLiveData, disposables and the layer fields it uses. Because observeForever
     * has no lifecycle, onCleared has to remove the observer.
     */
    init {
        layerLiveData.observeForever(layerObserver)
        loadInitialData()
    }

    /**
     * A null point stands for a tap on no pin: it clears the selected road id on the roads value
     * and drops the selected condition. A non-null point selects the road only if it matches a key
     * in pinState.
     */
    private fun onPinClick(point: Point?) {
        if (point == null) {
            stateLiveData.value = stateLiveData.value?.copy(
                roads = stateLiveData.value!!.roads.map(::deselectPin),
                selectedRoadCondition = null
            )
        } else {
            val road = pinState.pins[point]
            if (road != null) {
                onRoadClick(road)
            }
        }
    }

    private fun deselectPin(roadState: RoadState): RoadState = roadState.copy(selectedRoadId = null)

    /**
     * Used for both pin taps and detail taps. It stores the condition and stamps its roadId onto
     * the roads value, then reports the selection to the tracker under the screen's park code.
     */
    private fun onRoadClick(selectedCondition: Road.Condition) {
        stateLiveData.value = stateLiveData.value?.copy(
            selectedRoadCondition = selectedCondition,
            roads = stateLiveData.value!!.roads.map { withRoadId(selectedCondition, it) }
        )
        val parkCode = params.parkCode ?: return
        parkRoadsConditionTracking.trackRoadCondition(
            parkCode = parkCode,
            entity = ParkEntity.Default(name = selectedCondition.type.title, id = selectedCondition.id)
        )
        parkRoadsConditionTracking.dispose()
    }

    private fun withRoadId(selectedCondition: Road.Condition, roadState: RoadState): RoadState =
        roadState.copy(selectedRoadId = selectedCondition.roadId)

    /**
     * getMapCoordinates is turned into a Single by switchIfEmpty, so an empty source gives an
     * empty list. An empty list is stored as null places. An error reaches the empty handler and
     * leaves places as they were.
     */
    private fun loadMapPlaces(parkCode: String) {
        val disposable = parkInteractor.getMapCoordinates(parkCode)
            .map { dalvoBexPlacesMapper.toPins(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .switchIfEmpty(Single.just(listOf()))
            .subscribe({ items ->
                stateLiveData.value = stateLiveData.value?.copy(
                    places = items.takeIf { it.isNotEmpty() }
                )
            }, {
            })

        disposables.add(disposable)
    }

    fun setMapController(mapController: ParkRoadsSheetHost?) {
        this.mapController = mapController
    }

    override fun onCleared() {
        super.onCleared()
        layerLiveData.removeObserver(layerObserver)
        mapController = null
        disposables.clear()
    }

    /**
     * Loads places first, then the park container. Only ParkContainer.Available.Full values pass
     * the filter, and other states are dropped with no state change. Roads are wrapped in Optional
     * because RxJava streams cannot carry null.
     */
    private fun loadInitialData() {
        val parkCode = params.parkCode ?: return
        loadMapPlaces(parkCode)
        val disposable = parkContainerStore.getParkContainer(parkCode)
            .filter { it is ParkContainer.Available.Full }
            .map { it as ParkContainer.Available.Full }
            .map { Optional.ofNullable(it.roads) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    val road = it.getOrNull()
                    // A Full container with no roads shows the fixed error "Unable to load"
                    // instead of an empty list.
                    if (road == null) {
                        stateLiveData.value =
                            stateLiveData.value?.copy(roads = Result.Error("Unable to load"))
                        return@subscribe
                    }

                    // pinState is replaced before the state is published, so any tap after the
                    // pins appear can find its road.
                    val pins = roadPinMapper.mapRoadConditions(road)
                    val markerItems = roadPinMapper.toPinItems(pins)
                    pinState = pinState.copyWithPins(pins)

                    stateLiveData.value =
                        stateLiveData.value?.copy(
                            mapState = stateLiveData.value!!.mapState.copy(pins = markerItems),
                            roads = Result.Success(RoadState(road, null))
                        )
                },
                { throwable ->
                    stateLiveData.value =
                        stateLiveData.value?.copy(
                            roads = Result.Error(throwable.message.toString())
                        )
                }
            )

        disposables.add(disposable)
    }

    private fun onBackClick() {
        val state = stateLiveData.value ?: return
        // A selected road is cleared first; without one the screen is closed.
        when {
            // Flipping clearMapSelection gives a new value each time (false to true, then true to
            // false), so the map sees a change on every clear, not only the first.
            state.selectedRoadCondition != null -> {
                stateLiveData.value = stateLiveData.value?.copy(
                    selectedRoadCondition = null,
                    mapState = stateLiveData.value!!.mapState.copy(
                        clearMapSelection = !state.mapState.clearMapSelection
                    ),
                    roads = stateLiveData.value!!.roads.map(::deselectRoad)
                )
            }
            else -> {
                // With no selected road, back goes to the host, which closes the screen.
                mapController?.finishActivity()
            }
        }
    }

    private fun deselectRoad(roadState: RoadState): RoadState = roadState.copy(selectedRoadId = null)

    private fun onLayerClick() {
        // Passes the possibly null park code from Params as it stands.
        mapController?.showElleRo(params.parkCode)
    }

    private fun applyLayerType(layerType: LayerType) {
        stateLiveData.value = stateLiveData.value?.copy(layerType = layerType)
    }

    /**
     * Builds the view model for a given Params. provideFactory calls it.
     */
    fun interface AssistedFactory {
        fun create(params: Params): ParkRoadsViewModel
    }

    /**
     * Holds the point-to-condition lookup outside the published screen state.
     */
    data class InternalState(
        val pins: Map<Point, Road.Condition>
    ) {
        fun copyWithPins(pins: Map<Point, Road.Condition>) = InternalState(pins)
    }

    /**
     * Parcelable, so the park code can travel in a Bundle.
     */
    @Parcelize
    data class Params(val parkCode: String?) : Parcelable

    companion object {
        /**
         * The factory ignores the key, class and SavedStateHandle and returns whatever the
         * assisted factory builds for these params. The cast to T is unchecked. The null default
         * arguments mean no defaults are given to the handle.
         */
        fun provideFactory(
            assistedFactory: AssistedFactory,
            owner: SavedStateRegistryOwner,
            params: Params
        ): AbstractSavedStateViewModelFactory =
            object : AbstractSavedStateViewModelFactory(owner, null) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ):
                    T = assistedFactory.create(params) as T
            }
    }
}
