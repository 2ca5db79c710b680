/*
 * Shows a park's saved user-list entries on a map and fills an info card for whichever entry is
 * tapped. loadPark waits for the full park container and stores it in internalState. It then loads
 * the user's entries for the park and the "things to do" asset ids, turns them into pins and
 * publishes one new ParkEntriesMap state through LiveData. Tap handlers are passed into that
 * state; each copies the current state with changes. The card loaders read internalState, so they
 * depend on loadPark having emitted first.
 */
package app.map.parkentries

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mapbox.geojson.Point
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.feature.layer.interaction.LayerInteractor
import gov.fendabex.mobileapp.feature.layer.model.LayerType
import gov.fendabex.mobileapp.park.data.ParkContainer
import gov.fendabex.mobileapp.park.data.ParkContainerStore
import gov.fendabex.mobileapp.park.data.response.AssetsResponse
import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse
import gov.fendabex.mobileapp.userlists.data.interaction.entry.GetEntriesByParkCodeUseCase
import gov.fendabex.mobileapp.userlists.data.model.UserList
import gov.fendabex.mobileapp.userlists.data.model.UserListItemType
import ui.userlists.UserEntryMapUIModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.park.repository.ParkAmenitiesStream
import app.map5.MapState
import navigation.DalvoBexRouter
import app.map.parkentries.ParkEntriesMap as ParkEntriesMapState
import once.OneShotValue
import app.pins.PinFactory
import app.providers2.StringResources

class DalvoBexViewModel(
    private val parkContainerStore: ParkContainerStore,
    private val getEntriesByParkCodeUseCase: GetEntriesByParkCodeUseCase,
    private val layerInteractor: LayerInteractor,
    private val mapPinMapper: PinFactory,
    private val stringsRepository: StringResources,
    private val locationCategoriesRepository: ParkAmenitiesStream
) : ViewModel() {
    /**
     * Null until setRouter is called and again after onCleared; while null, every navigation call
     * is skipped.
     */
    private var router: DalvoBexRouter? = null
    private var parkCode: String? = null
    /**
     * Set in loadPark's doOnNext before any entries are published. onPointClick only matches
     * published entries, so the card loaders that read this run after it is set.
     */
    private lateinit var internalState: InternalState

    /**
     * Initial state: loading, with no entries. The handlers are passed as function references so
     * the screen calls this class's private methods.
     */
    private val uiState = ParkEntriesMapState(
        isLoading = true,
        parkName = "",
        entries = emptyList(),
        selectedItem = null,
        mapState = MapState(),
        layerType = LayerType.DEFAULT,
        onPointClick = ::onPointClick,
        onLayerClick = ::onLayerClick,
        onCardClick = ::onCardClick,
        onCloseCardClick = ::onCloseCard
    )
    private val mutableUiState = MutableLiveData(uiState)
    val uiStateLive: LiveData<ParkEntriesMapState> = mutableUiState

    /**
     * loadPark's stream error is wrapped in OneShotValue and posted here.
     */
    private val mutableEvents = MutableLiveData<OneShotValue<Throwable>>()
    private val events: LiveData<OneShotValue<Throwable>> = mutableEvents

    /**
     * Holds both subscriptions made in loadPark; they are cleared together in onCleared.
     */
    private val disposables = CompositeDisposable()

    /**
     * If visitorCenters is null or has no matching id, the card keeps the placeholder set by
     * selectEntry.
     */
    private fun loadVisitorCenterEntry(entry: UserList.Entry) {
        internalState.parkContainer.park.visitorCenters?.firstOrNull {
            it.id == entry.itemId
        }?.let { visitorCenter ->
            val imageURL = visitorCenter.images?.firstOrNull()?.url
            val description = visitorCenter.description
            showEntryCard(entry, imageURL, description)
        }
    }

    private fun onCardClick(userEntry: UserEntryMapUIModel) {
        val entry = userEntry.entry
        // PARK entries navigate by park code alone; every other type passes the item id together
        // with the park code.
        when (entry.itemType) {
            UserListItemType.PARK -> router?.navigateToPark(entry.parkCode)
            UserListItemType.PLACE -> router?.navigateToPlace(entry.itemId, entry.parkCode)
            UserListItemType.TRAILS -> router?.navigateToTrail(entry.itemId, entry.parkCode)
            UserListItemType.VISITOR_CENTERS -> router?.navigateToVisitorCenter(entry.itemId, entry.parkCode)
            UserListItemType.CAMPGROUNDS -> router?.navigateToCampground(entry.itemId, entry.parkCode)
            UserListItemType.THINGS_TO_DO -> router?.navigateToThingsToDo(entry.itemId, entry.parkCode)
            UserListItemType.TOURS -> router?.navigateToTour(entry.itemId, entry.parkCode)
        }
    }

    // Closing the card deselects the entry and flips the map's clearMapSelection flag
    private fun onCloseCard() {
        // Each close yields the opposite value of the last one (false, true, false…), so the new
        // value always differs from the old. With no current state, a default MapState is used
        // instead.
        val mapState =
            uiStateLive.value?.mapState?.copy(clearMapSelection = !uiStateLive.value!!.mapState.clearMapSelection)
                ?: MapState()
        mutableUiState.value?.let {
            mutableUiState.value = it.copy(
                selectedItem = null,
                mapState = mapState
            )
        }
    }

    private fun selectEntry(entry: UserList.Entry) {
        showEntryCard(entry, null, null)
        mutableUiState.value?.let {
            mutableUiState.value = it.copy(
                selectedItem = UserEntryMapUIModel(
                    entry = entry,
                    imageURL = null,
                    description = null
                )
            )
        }
        // The card already shows the entry without image or description. Each loader replaces it
        // only when the item is found in the stored park container.
        when (entry.itemType) {
            UserListItemType.PARK -> loadParkEntry(entry)
            UserListItemType.PLACE -> loadPlaceEntry(entry)
            UserListItemType.TRAILS -> loadTrailEntry(entry)
            UserListItemType.VISITOR_CENTERS -> loadVisitorCenterEntry(entry)
            UserListItemType.CAMPGROUNDS -> loadCampgroundEntry(entry)
            UserListItemType.THINGS_TO_DO -> loadThingsToDoEntry(entry)
            UserListItemType.TOURS -> loadTourEntry(entry)
        }
    }

    /**
     * A null point clears the selection but keeps mapState unchanged; unlike onCloseCard, it does
     * not toggle clearMapSelection.
     */
    private fun onPointClick(point: Point?) {
        if (point == null) {
            mutableUiState.value?.let {
                mutableUiState.value = it.copy(
                    selectedItem = null,
                    mapState = it.mapState
                )
            }
        } else {
            // Coordinates must be exactly equal as doubles. Entries without coordinates never
            // match, the first of several entries at the same spot wins, and with no match nothing
            // changes.
            uiStateLive.value?.entries?.firstOrNull() {
                it.itemCoordinates?.latitude == point.latitude() &&
                        it.itemCoordinates?.longitude == point.longitude()
            }?.let {
                selectEntry(it)
            }
        }
    }

    /**
     * Only selectedItem is replaced; if the LiveData holds no value, nothing happens.
     */
    private fun showEntryCard(entry: UserList.Entry, imageURL: String?, description: String?) {
        mutableUiState.value?.let {
            mutableUiState.value = it.copy(
                selectedItem = UserEntryMapUIModel(
                    entry = entry,
                    imageURL = imageURL,
                    description = description
                )
            )
        }
    }

    private fun loadCampgroundEntry(entry: UserList.Entry) {
        internalState.parkContainer.allCampgrounds.firstOrNull {
            it.id == entry.itemId
        }?.let { selectedCampground ->
            showEntryCard(
                entry,
                selectedCampground.images?.firstOrNull()?.url,
                selectedCampground.description
            )
        }
    }

    /**
     * Takes the first emission of the amenities stream, or an empty list if it completes without
     * one. Errors also become an empty list, so this Single never fails pin building. Assets are
     * deduplicated by id, keeping the first; two categories that both contain asset "a" give one
     * "a".
     */
    private fun loadLocationCategories(parkCode: String): Single<List<AssetsResponse>> {
        return (locationCategoriesRepository.streamAmenities(parkCode) as Observable<List<LocationCategoryDataResponse>>)
            .first(emptyList())
            .onErrorResumeNext { Single.just(emptyList()) }
            .map { locationCategories ->
                locationCategories.asSequence().filter {
                    // Category titles are compared with the string resource value returned by
                    // stringsRepository.
                    it.title == stringsRepository.getString(R.string.things_to_do)
                }.flatMap {
                    it.assets ?: emptyList()
                }.distinctBy(AssetsResponse::id)
                    .toList()
            }
    }

    /**
     * Park entries need no lookup; the card uses the park's own first image and description.
     */
    private fun loadParkEntry(entry: UserList.Entry) {
        val park = internalState.parkContainer.park
        showEntryCard(
            entry,
            park.images?.firstOrNull()?.url,
            park.description
        )
    }

    private fun loadPlaceEntry(entry: UserList.Entry) {
        internalState.parkContainer.allPlaces.firstOrNull {
            it.id == entry.itemId
        }?.let { selectedPlace ->
            showEntryCard(
                entry,
                selectedPlace.images?.firstOrNull()?.url,
                selectedPlace.listingDescription
            )
        }
    }

    /**
     * The card text for a things-to-do item is its durationDescription.
     */
    private fun loadThingsToDoEntry(entry: UserList.Entry) {
        internalState.parkContainer.park.thingsToDo?.firstOrNull {
            it.id == entry.itemId
        }?.let { selectedItem ->
            showEntryCard(
                entry,
                selectedItem.images?.firstOrNull()?.url,
                selectedItem.durationDescription
            )
        }
    }

    private fun loadTourEntry(entry: UserList.Entry) {
        internalState.parkContainer.park.tours?.firstOrNull {
            it.id == entry.itemId
        }?.let { tour ->
            showEntryCard(
                entry,
                tour.images?.firstOrNull()?.url,
                tour.description
            )
        }
    }

    private fun loadTrailEntry(entry: UserList.Entry) {
        internalState.parkContainer.trails.firstOrNull {
            it.id == entry.itemId
        }?.let { trail ->
            val imageURL = trail.image?.url
            // A trail with no description of its own falls back to its trailInfo description.
            val description = trail.description ?: trail.trailInfo?.description
            showEntryCard(entry, imageURL, description)
        }
    }

    /**
     * parkCode is kept for onLayerClick. Only Full containers continue, and each such emission
     * runs the whole chain again and rebuilds the state.
     */
    fun loadPark(parkCode: String, parkName: String) {
        this.parkCode = parkCode
        parkContainerStore.getParkContainer(parkCode)
            .filter { it is ParkContainer.Available.Full }
            .map { it as ParkContainer.Available.Full }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                mutableUiState.value?.let {
                    mutableUiState.value = it.copy(isLoading = true)
                }
            }
            .doOnNext { internalState = InternalState(parkCode, it) }
            .observeOn(Schedulers.io())
            .flatMapMaybe {
                getEntriesByParkCodeUseCase(parkCode)
            }
            .flatMapSingle { entries ->
                loadLocationCategories(parkCode)
                    .map { locations -> locations to entries }
            }
            .map {
                val (locations, entries) = it
                // Pins are built from every entry, PARK ones included, together with the "things
                // to do" asset ids.
                val pins = mapPinMapper.fromUserListEntries(entries, locations.map(AssetsResponse::id), true)
                // The card list drops PARK entries and keeps the first entry for each itemId. For
                // example, [park P, place 1, place 1 again] becomes [place 1], so the list can be
                // shorter than the pin set.
                val nonParkEntries = entries
                    .filter { entry -> entry.itemType != UserListItemType.PARK }
                    .distinctBy { entry -> entry.itemId }
                pins to nonParkEntries
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val (pins, entries) = it
                mutableUiState.value?.let { state ->
                    mutableUiState.value = state.copy(
                        isLoading = false,
                        parkName = parkName,
                        entries = entries,
                        selectedItem = null,
                        mapState = MapState(
                            pins = pins
                        )
                    )
                }
            }, {
                // Loading stops and the error is posted once; the subscription has ended, so no
                // later container updates arrive.
                mutableUiState.value?.let { state -> mutableUiState.value = state.copy(isLoading = false) }
                mutableEvents.value = OneShotValue(it)
            }).let(disposables::add)
        // The layer subscription runs on its own and only changes layerType; park loading or
        // errors do not affect it.
        layerInteractor.getLayerFlowable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { layerType ->
                mutableUiState.value?.let {
                    mutableUiState.value = it.copy(layerType = layerType)
                }
            }.let(disposables::add)
    }

    fun onLayerClick() {
        // Does nothing until loadPark has stored a park code and a router has been set.
        parkCode?.let { router?.navigateToParkDetails(it) }
    }

    fun setRouter(router: DalvoBexRouter) {
        this.router = router
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes both loadPark subscriptions, so their callbacks stop touching state; dropping
        // the router then turns any later tap handler into a no-op.
        disposables.clear()
        router = null
    }

    /**
     * Pairs the park code with the Full container that the card loaders look items up in.
     */
    data class InternalState(
        val parkCode: String,
        val parkContainer: ParkContainer.Available.Full
    )
}
