/*
 * Shows the entries of one user list as map pins, fills in a detail card for the pin the user
 * taps, and opens the matching detail screen. `ensureLoaded` starts a single load, and after it
 * the flow runs entries, then parks, then asset ids, then pins: the pins go into `state`, and the
 * entries, with park coordinates filled in, go into `currentState`. A map tap looks up an entry in
 * `currentState` by its exact coordinates. It then shows a placeholder card in `selectedItem` and
 * fetches details by item type, and those details replace the placeholder when they arrive.
 * Navigation is a no-op until `setRouter` is called and again after `onCleared`. Every Rx
 * subscription lives in `disposables`.
 */
package mapList

import app.context2.ErrorMapper
import app.map5.MapState
import app.park.repository.ParkAmenitiesStream
import app.pins.PinFactory
import app.providers2.StringResources
import app.resources2.Result
import com.mapbox.geojson.Point
import delegates.LiveDataDelegate
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.feature.layer.interaction.LayerInteractor
import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse
import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse
import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse
import gov.fendabex.mobileapp.park.data.response.trails.TrailDataResponse
import gov.fendabex.mobileapp.userlists.data.interaction.GetEntityByIdInteractor
import gov.fendabex.mobileapp.userlists.data.interaction.entry.GetEntriesByUserListUseCase
import gov.fendabex.mobileapp.userlists.data.interaction.park.GetParksByParkCodesUseCase
import gov.fendabex.mobileapp.userlists.data.model.UserList
import gov.fendabex.mobileapp.userlists.data.model.UserListItemType
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import ui.userlists.UserEntryMapUIModel
import mapList.MapListNavigation as PlacesRouter

/**
 * `userList` may be null, and then nothing is loaded: `state` stays `Loading` and only
 * `currentState` records an error.
 */
class MapListViewModel(
    locationCategoriesRepository: ParkAmenitiesStream,
    private val getEntriesByUserListUseCase: GetEntriesByUserListUseCase,
    private val getEntityByIdInteractor: GetEntityByIdInteractor,
    private val getParksByParkCodesUseCase: GetParksByParkCodesUseCase,
    private val stringResource: StringResources,
    layerInteractor: LayerInteractor,
    private val mapPinMapper: PinFactory,
    private val errorMapper: ErrorMapper,
    private val userList: UserList?,
) : ViewModel() {
    /**
     * The only reader is `buildAssetIds`, which reads one amenity stream per distinct park code.
     */
    private val locationCategories: ParkAmenitiesStream = locationCategoriesRepository
    /**
     * Null until `setRouter` and again after `onCleared`, and every `router?.` call in between
     * silently does nothing.
     */
    private var router: PlacesRouter? = null
    /**
     * Every load subscribes into this, so `onCleared` cancels all requests still in flight,
     * including nested ones.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Holds the entries in which park items carry their park's coordinates, and `onMapTapped`
     * searches whatever `getOrNull` yields from it.
     */
    private var currentState: Result<List<UserList.Entry>>? = null
    /**
     * Each of these caches keeps the last response its loader received and is overwritten by the
     * next selection of that type.
     */
    private var park: ParksDataResponse? = null
    private var place: PlacesDataResponse? = null
    private var trail: TrailDataResponse? = null
    private var visitorCenter: VisitorCenterDataResponse? = null
    private var campground: CampgroundsDataResponse? = null
    private var thingsToDo: ThingsToDoDataResponse? = null
    /**
     * The only cache read outside its loader: `openEntry` opens it for `TOURS` entries and does
     * nothing while it is null.
     */
    private var tour: ToursDataResponse? = null
    /**
     * Set before the load starts, so a second `ensureLoaded` call returns at once, even if the
     * first load failed.
     */
    private var started = false

    /**
     * Filled by a successful pin load, so `loadPark` can answer from memory without a request.
     */
    private var parks = emptyList<ParksDataResponse>()

    /**
     * Currently selected map [UserList.Entry]
     * if set to [null] then current selection should be cleared
     */
    private val selectedEntryLive = MutableLiveData<UserEntryMapUIModel?>()
    /**
     * `selectedItem` reads through this delegate, so outside code only sees a `LiveData` and
     * cannot write the selection.
     */
    private val selectedItemDelegate = LiveDataDelegate(selectedEntryLive)

    val selectedItem: LiveData<UserEntryMapUIModel?> by selectedItemDelegate

    /**
     * `toLiveData` subscribes to the layer flowable only while the LiveData has active observers.
     */
    private val layers = layerInteractor.getLayerFlowable().toLiveData()

    fun getLayers() = layers

    /**
     * Starts as `Loading`, so observers see a loading state before `ensureLoaded` runs.
     */
    private val state = MutableLiveData<Result<MapState>>().apply { value = Result.Loading() }

    fun getState(): LiveData<Result<MapState>> = state

    fun getUserListName() = userList?.name

    /**
     * `PARK` entries open by park code alone, and every other type except `TOURS` passes the item
     * id with its park code. `TOURS` passes the cached `tour` object instead of the entry's ids.
     */
    fun openEntry(userEntryMapModel: UserEntryMapUIModel) {
        with(userEntryMapModel) {
            when (entry.itemType) {
                UserListItemType.PARK -> router?.openPark(entry.parkCode)
                UserListItemType.PLACE -> router?.openPlace(entry.itemId, entry.parkCode)
                UserListItemType.TRAILS -> router?.openTrail(entry.itemId, entry.parkCode)
                UserListItemType.VISITOR_CENTERS -> router?.openVisitorCenter(entry.itemId, entry.parkCode)
                UserListItemType.CAMPGROUNDS -> router?.openCampground(entry.itemId, entry.parkCode)
                UserListItemType.THINGS_TO_DO -> router?.openThingToDo(entry.itemId, entry.parkCode)
                UserListItemType.TOURS -> tour?.let { router?.openTour(it) }
            }
        }
    }

    fun navigateBack() {
        router?.showElleRo()
    }

    /**
     * Call this from the screen on each start, since only the first call triggers `loadEntries`.
     */
    fun ensureLoaded() {
        if (started) return
        started = true
        loadEntries()
    }

    /**
     * A tap may ask to clear the map selection, and it may either land on a point or miss all
     * points.
     */
    fun onMapTapped(point: Point?, clearSelection: Boolean) {
        if (clearSelection) {
            // Flips the flag rather than setting it, so each clear request yields a `MapState`
            // that differs from the one before. Nothing happens unless `state` currently yields a
            // value.
            state.value?.getOrNull()?.let {
                state.value = Result.Success(it.copy(clearMapSelection = !it.clearMapSelection))
            }
        }
        if (point == null) {
            selectedEntryLive.value = null
        } else {
            // Matching uses exact double equality, so a tap at (44.6, -110.5) selects an entry
            // stored at (44.6, -110.5) but not one at (44.60001, -110.5). Entries without
            // coordinates never match, and a tap that matches nothing leaves the current selection
            // as it is.
            currentState?.getOrNull()?.find { it.itemCoordinates?.latitude == point.latitude() && it.itemCoordinates?.longitude == point.longitude() }?.let { selectEntry(it) }
        }
    }

    fun setRouter(router: PlacesRouter) {
        this.router = router
    }

    /**
     * Clearing the disposables stops pending callbacks from writing LiveData, and dropping the
     * router releases the navigation target.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        router = null
    }

    /**
     * Each type loader follows the same steps: fetch on the io scheduler, deliver on the main
     * thread, and turn errors into completion. A failed fetch therefore leaves the placeholder
     * card from `selectEntry` in place, while a successful one replaces it with the first image
     * URL and a description.
     */
    private fun loadCampground(b: UserList.Entry) {
        disposables.add(
            getEntityByIdInteractor.getCampgroundById(b.itemId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete()
                .subscribe {
                    campground = it
                    selectedEntryLive.value = UserEntryMapUIModel(b, campground?.images?.firstOrNull()?.url, campground?.description)
                }
        )
    }

    private fun loadEntries() {
       // The entries arrive first, and the nested chain that follows needs the full entry list to
       // build pins.
       userList?.let { userList ->
           disposables.add(
               getEntriesByUserListUseCase(userList)
                   .subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .doOnSubscribe {
                       currentState = Result.Loading()
                   }
                   .subscribe(
                       { entries ->
                           selectedEntryLive.value = null

                           // May hold duplicates when several entries share a park, and
                           // `buildAssetIds` removes them.
                           val parkCodes = entries.map(UserList.Entry::parkCode)

                           disposables.add(
                               getParksByParkCodesUseCase(parkCodes)
                                   .subscribeOn(Schedulers.io())
                                   .flatMapMaybe { parkList ->
                                       Maybe.zip(
                                           buildAssetIds(parkCodes),
                                           Maybe.just(parkList),
                                       ) { assetIds, parks -> Pair(assetIds, parks) }
                                   }
                                   .map { (assetIds, parkList) ->
                                       val figuredEntries = entries.map { entry ->
                                           if (entry.itemType == UserListItemType.PARK) {
                                               // For park entries the coordinates come from the
                                               // park record, since the park is the item itself.
                                               // Other entries keep the coordinates they already
                                               // carry.
                                               val park = parkList.firstOrNull { it.parkCode == entry.parkCode }

                                               entry.copy(
                                                   itemCoordinates = UserList.Entry.LatLng.parseLatLng(park?.latitude, park?.longitude)
                                               )
                                           } else {
                                               entry
                                           }
                                       }

                                       // `first` feeds `parks`, `second` holds the pins, and
                                       // `third` holds the entries that the tap lookup needs.
                                       Triple(parkList, mapPinMapper.fromUserListEntries(figuredEntries, assetIds, true), figuredEntries)
                                   }
                                   .observeOn(AndroidSchedulers.mainThread())
                                   .doOnSubscribe {
                                       // Both states go back to loading while parks and pins are
                                       // rebuilt, so the UI does not show stale pins as current.
                                       currentState = Result.Loading()
                                       state.value = Result.Loading()
                                   }
                                   .subscribe(
                                       {
                                           parks = it.first
                                           // Stores the entries with the park coordinates
                                           // filled in above, and these are what
                                           // onMapTapped searches.
                                           currentState = Result.Success(it.third)
                                           state.value = Result.Success(MapState(pins = it.second))
                                       },
                                       {
                                           // The failure is mapped to a message once, and that
                                           // same message goes to both the tap lookup state and
                                           // the map state.
                                           val error = errorMapper.toMessage(it)
                                           currentState = Result.Error(error)
                                           state.value = Result.Error(error)
                                       }
                                   )
                           )
                       },
                       {
                           val error = errorMapper.toMessage(it)
                           currentState = Result.Error(error)
                           state.value = Result.Error(error)
                       }
                   )
           )
       } ?: run {
           // With no list, only the tap lookup state gets an error, and the map state stays
           // `Loading`.
           currentState = Result.Error(errorMapper.toMessage(NullPointerException()))
       }
    }

    // Collects the asset ids of the Places categories of the given parks
    private fun buildAssetIds(parkCodes: List<String>) = Maybe.zip(parkCodes.toSet().map { parkCode ->
        locationCategories.streamAmenities(parkCode)
            .firstElement()
            .switchIfEmpty(Maybe.just(emptyList<LocationCategoryDataResponse>()))
            .onErrorResumeNext(FallbackEmptyMaybe)
    }) {
        // The zipper receives an untyped array, so `filterIsInstance` restores the list type. It
        // keeps only categories titled with the `places_title` string and flattens their asset
        // ids. For example, one park with categories [Places: ids a, b] and [Food: id c] gives [a,
        // b]. An empty code list makes the zip complete empty, and `switchIfEmpty` then gives [].
        it.filterIsInstance<List<LocationCategoryDataResponse>>().flatMap { categories -> categories.filter { it.title == stringResource.getString(R.string.places_title) }.flatMap { it.assets ?: emptyList() }.map { it.id } }
    }.onErrorResumeNext(FallbackEmptyList).switchIfEmpty(Maybe.just(emptyList()))

    private fun loadPark(entry: UserList.Entry) {
        // Uses the parks kept by the last successful load. With no match, the image and
        // description stay null, the same as the placeholder.
        park = parks.firstOrNull { it.parkCode == entry.parkCode }
        selectedEntryLive.value = UserEntryMapUIModel(entry, park?.images?.firstOrNull()?.url, park?.description)
    }

    private fun loadPlace(b: UserList.Entry) {
        disposables.add(
            getEntityByIdInteractor.getPlaceById(b.itemId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete()
                .subscribe {
                    place = it
                    // Places show `listingDescription` rather than a plain description.
                    selectedEntryLive.value = UserEntryMapUIModel(b, place?.images?.firstOrNull()?.url, place?.listingDescription)
                }
        )
    }

    private fun loadThingsToDo(b: UserList.Entry) {
        disposables.add(
            getEntityByIdInteractor.getThingsToDoById(b.itemId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete()
                .subscribe {
                    thingsToDo = it
                    // Things to do show `durationDescription` as their text.
                    selectedEntryLive.value = UserEntryMapUIModel(b, thingsToDo?.images?.firstOrNull()?.url, thingsToDo?.durationDescription)
                }
        )
    }

    private fun loadTour(b: UserList.Entry) {
        disposables.add(
            getEntityByIdInteractor.getTourById(b.itemId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete()
                .subscribe {
                    // Storing the result here is what lets `openEntry` open a tour later.
                    tour = it
                    selectedEntryLive.value = UserEntryMapUIModel(b, tour?.images?.firstOrNull()?.url, tour?.description)
                }
        )
    }

    private fun loadTrail(b: UserList.Entry) {
        disposables.add(
            getEntityByIdInteractor.getTrailById(b.itemId, b.parkCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete()
                .subscribe {
                    trail = it
                    // A trail has a single image, and its text falls back to
                    // `trailInfo.description` when the top-level description is null.
                    selectedEntryLive.value = UserEntryMapUIModel(b, trail?.image?.url, trail?.description ?: trail?.trailInfo?.description)
                }
        )
    }

    private fun loadVisitorCenter(b: UserList.Entry) {
        disposables.add(
            getEntityByIdInteractor.getVisitorCenterById(b.itemId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete()
                .subscribe {
                    visitorCenter = it
                    selectedEntryLive.value = UserEntryMapUIModel(b, visitorCenter?.images?.firstOrNull()?.url, visitorCenter?.description)
                }
        )
    }

    /**
     * Select the given [UserList.Entry] as currently selected
     */
    private fun selectEntry(entry: UserList.Entry) {
        // The placeholder shows the selection at once with no image or text, and the type loader
        // below fills those in later. Only parks fill it in on the spot.
        selectedEntryLive.value = UserEntryMapUIModel(entry, null, null)

        when (entry.itemType) {
            UserListItemType.PARK -> loadPark(entry)
            UserListItemType.PLACE -> loadPlace(entry)
            UserListItemType.TRAILS -> loadTrail(entry)
            UserListItemType.VISITOR_CENTERS -> loadVisitorCenter(entry)
            UserListItemType.CAMPGROUNDS -> loadCampground(entry)
            UserListItemType.THINGS_TO_DO -> loadThingsToDo(entry)
            UserListItemType.TOURS -> loadTour(entry)
        }
    }

    /**
     * Used as the outer `onErrorResumeNext` of `buildAssetIds`, so any error there becomes an
     * empty id list.
     */
    private object FallbackEmptyList : Function<Throwable, MaybeSource<List<String>>> {

        override fun apply(t: Throwable) = Maybe.just(emptyList<String>())

    }

    /**
     * Used per park stream, so a single amenity failure counts as a park with no categories.
     */
    private object FallbackEmptyMaybe : Function<Throwable, MaybeSource<List<LocationCategoryDataResponse>>> {

        override fun apply(t: Throwable) = Maybe.just(emptyList<LocationCategoryDataResponse>())

    }

    /**
     * Takes only the list, and the other constructor dependencies come from whatever implements
     * this.
     */
    interface AssistedFactory {

        fun create(userList: UserList?): MapListViewModel

    }

    companion object {

        /**
         * Builds a saved-state factory that ignores the key, the model class and the
         * `SavedStateHandle`. Each request hands `list` to `assistedFactory`.
         */
        fun create(assistedFactory: AssistedFactory, owner: SavedStateRegistryOwner, list: UserList?): AbstractSavedStateViewModelFactory {
            return object : AbstractSavedStateViewModelFactory(owner, null) {
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                    // The cast is unchecked, so callers must request `MapListViewModel`, or a
                    // `ClassCastException` appears at their side.
                    @Suppress("UNCHECKED_CAST")

                    return assistedFactory.create(
                        userList = list
                    ) as T
                }
            }
        }

    }

}
