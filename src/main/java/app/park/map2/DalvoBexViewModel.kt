/*
 * Drives the park map screen for one park code. It loads the park's map coordinates. For every
 * Full park container emitted, it also combines AR data, location categories, geyser predictions,
 * saved list entries, amenities and recently viewed trail ids into places, pins, a trails card and
 * nearby categories. Data needed by later clicks is kept in store.internalState, and the visible
 * screen is updated through store.dispatchFunction. Loading and mapping run on the io scheduler,
 * and every store write runs on the main thread; loadPark starts both pipelines and clear()
 * disposes them.
 */
package app.park.map2

import alerts.AlertsRepository
import app.amenities3.AmenitiesLoader
import app.ar.sites.ParkDataSource2
import app.geyser2.GeyserRepository
import gov.fendabex.mobileapp.park.data.ParkContainer
import gov.fendabex.mobileapp.park.data.ParkContainerStore
import gov.fendabex.mobileapp.park.data.RecentlyViewedTrailsRepository
import gov.fendabex.mobileapp.park.data.response.ar.ArParkData
import gov.fendabex.mobileapp.park.data.response.geyser.GeyserPredictionResponse
import gov.fendabex.mobileapp.userlists.data.interaction.entry.GetEntriesByParkCodeUseCase
import gov.fendabex.mobileapp.userlists.data.model.UserList
import gov.fendabex.mobileapp.userlists.data.model.UserListItemType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Optional
import kotlin.jvm.optionals.getOrNull
import app.park.repository.ParkAmenitiesStream
import app.map4.DalvoBexItemsLoader
import app.dalvobex.DalvoBexState
import app.pins.PinFactory
import roads.RoadClosureMapper
import app.trails.mapper.TrailsScreenMapper
import app.trails.TrailsScreenModel
import app.resources2.Result
import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse
import gov.fendabex.mobileapp.park.data.response.AmenitiesDataResponse

/**
 * Most constructor lambdas are not called by the loading code itself: they are passed to
 * loadMapItems or buildTrailsScreen. onPdfMapsClick is wrapped in the card, and
 * onTrailFavoriteClick is called only after a lookup in placesToPoint.
 */
internal class DalvoBexViewModel(
    private val store: AppStore,
    private val locationCategoriesRepository: ParkAmenitiesStream,
    private val getEntriesByParkCodeUseCase: GetEntriesByParkCodeUseCase,
    private val parkContainerStore: ParkContainerStore,
    private val parkInteractor: AlertsRepository,
    private val dalvoBexPlacesMapper: DalvoBexItemsLoader,
    private val mapPinMapper: PinFactory,
    private val getArDataUseCase: ParkDataSource2,
    private val amenitiesDataSource: AmenitiesLoader,
    private val geyserDataProvider: GeyserRepository,
    private val roadPinMapper: RoadClosureMapper,
    private val eventsController: EventsController,
    private val recentlyViewedTrailsRepository: RecentlyViewedTrailsRepository,
    private val trailsScreenMapper: TrailsScreenMapper,
    private val navigateToPlace: (String, DalvoBexState.PlaceType) -> Unit,
    private val onTourClick: (String) -> Unit,
    private val onTrailClick: (String) -> Unit,
    private val onTrailFavoriteClick: (DalvoBexState.PlaceInfo) -> Unit,
    private val onHikingCategoryClick: (LocationCategoryDataResponse) -> Unit,
    private val onExploreAllHikesClick: () -> Unit,
    private val onPdfMapsClick: (TrailsScreenModel.PdfMapsState) -> Unit,
    private val onExternalUrlClick: (String) -> Unit,
) : ActionHandler {

    /**
     * Holds every subscription started by loadPark. clear() on a CompositeDisposable disposes them
     * but leaves the container usable, so loadPark can run again afterwards.
     */
    private val disposables = CompositeDisposable()

    /**
     * Starts both pipelines without either waiting on the other. Calling it again adds further
     * subscriptions alongside the earlier ones, which keep running until clear().
     */
    fun loadPark(parkCode: String) {
        loadMapPlaces(parkCode)
        loadParkData(parkCode)
    }

    /**
     * Uses the places and mapState that loadParkData writes into internalState. Before the first
     * load finishes, ToggleCategory receives whatever those fields held initially.
     */
    fun onCategoryClick(category: DalvoBexState.Category) {
        store.dispatch(ToggleCategory(category, store.internalState.places, store.internalState.mapState))
    }

    override fun clear() {
        disposables.clear()
    }

    private fun loadParkData(parkCode: String) {
        // An empty findPark result becomes an ArParkData holding only the park code, so the zip
        // still gets an AR item for a park without AR data.
        val arData = getArDataUseCase.findPark(parkCode)
            .switchIfEmpty(Single.just(ArParkData(parkCode, null, emptyList())))
            .toObservable()
        // The cast checks only that the value is an Observable. Because of type erasure, the
        // list's element type is not verified at runtime.
        @Suppress("UNCHECKED_CAST")
        val locations = locationCategoriesRepository.streamAmenities(parkCode) as Observable<List<LocationCategoryDataResponse>>
        // A park with no saved entries yields an empty list instead of completing empty. An empty
        // completion would leave the zip without an item, and firstOrError would then fail.
        val savedEntries = getEntriesByParkCodeUseCase(parkCode)
            .switchIfEmpty(Maybe.just(emptyList()))
            .toObservable()
        // Unlike the neighbouring sources, this one has no empty or error fallback.
        val geyser = geyserDataProvider.getPredictions(parkCode).toObservable()
        // A failed read becomes an empty list, so a problem with trail history does not stop the
        // map from loading.
        val recentTrailIds = recentlyViewedTrailsRepository.getRecentlyViewedTrailIds(parkCode)
            .onErrorReturnItem(emptyList())

        // Each Full container emission starts a complete rebuild of places, pins, categories and
        // the trails card. Emissions leave observeFullContainer on the main thread and move to io
        // here, where the per-park sources (database reads among them) are subscribed.
        observeFullContainer(parkCode)
            .observeOn(Schedulers.io())
            .switchMapSingle { container ->
                val amenities = amenitiesDataSource.loadAmenities(
                    container.inParkPlaces,
                    container.inParkVisitorCenters,
                    container.park.parksVisitorCenters,
                    container.park.parksPlaces,
                ).defaultIfEmpty(emptyMap())
                    .toObservable()
                // Computed once per container and used twice: for internalState.conditions and for
                // the final events update.
                val roadPins = roadPinMapper.mapRoadConditions(container.roads)
                // Uses the saved event ids as they stand when this container arrives.
                val events = eventsController.mapEventsToItems(container.events, store.internalState.savedEventIds)

                // zip pairs the nth item of each source, and firstOrError keeps only the first
                // combination. If any source completes before emitting, the resulting
                // NoSuchElementException reaches subscribe's error callback. switchMapSingle drops
                // this inner work if a newer container arrives first.
                Observable.zip(
                    arData,
                    locations,
                    geyser,
                    savedEntries,
                    amenities,
                    recentTrailIds,
                ) { arParkData, locationList, geyserPrediction, entries, amenityMap, trailIds ->
                    DalvoBexDataSources(arParkData, locationList, geyserPrediction, entries, amenityMap, trailIds)
                }
                    .flatMapSingle { sources ->
                        val trailsCard = createTrailsCard(parkCode, container, sources)
                        // buildMapEntries runs at once on the io thread when this lambda executes,
                        // because Single.just receives an already computed value.
                        Single.just(
                            dalvoBexPlacesMapper.buildMapEntries(
                                container,
                                sources.arParkData,
                                sources.savedEntries,
                                sources.locations,
                                roadPins,
                            ),
                        )
                            .observeOn(AndroidSchedulers.mainThread())
                            .map { placesToPoint ->
                                store.internalState =
                                    store.internalState.copy(
                                        placesToPoint = placesToPoint,
                                        geyser = sources.geyser.getOrNull()?.first,
                                        amenities = sources.amenities,
                                        conditions = roadPins,
                                        events = container.events,
                                    )
                                // The map is passed on unchanged for pin building on io.
                                // internalState already holds it, along with only the first
                                // element of the geyser pair, or null when the Optional is empty.
                                placesToPoint
                            }
                            .observeOn(Schedulers.io())
                            .map { placesToPoint -> mapPinMapper.buildPins(placesToPoint) }
                            .observeOn(AndroidSchedulers.mainThread())
                            .map { baseMapState ->
                                store.internalState =
                                    store.internalState.copy(
                                        mapState = baseMapState,
                                    )
                                // updateStateWithEvents receives the freshly built baseMapState
                                // directly. trailsListing is applied after that call, so it
                                // overrides whatever the call set and becomes null when
                                // createTrailsCard returned null. The dispatch result is discarded
                                // by the next map.
                                store.dispatchFunction { state ->
                                    eventsController.updateStateWithEvents(state, events, baseMapState, container.roads)
                                        .copy(trailsListing = trailsCard)
                                }
                            }
                            .observeOn(Schedulers.io())
                            .map { sources.arParkData to container }
                    }
                    .firstOrError()
            }
            .switchMapSingle { (arParkData, container) ->
                dalvoBexPlacesMapper.loadMapItems(
                    container,
                    arParkData,
                    navigateToPlace,
                    onTourClick,
                    this::onCategoryClick,
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { placesWithCategories ->
                    val selectedCategory = store.state
                        ?.nearby
                        ?.categories
                        ?.firstOrNull { it.isActive }
                    // selectedCategory is read from the visible state before places are replaced,
                    // so the previous selection survives the rebuild. places is keyed by category
                    // name, which is how the selected branch finds its list.
                    store.internalState =
                        store.internalState.copy(
                            places = placesWithCategories.mapKeys { it.key.category },
                        )
                    // Example: if Campgrounds was active and the new keys are Campgrounds and
                    // Lodging, only Campgrounds is marked active and its list is shown.
                    // nearbyEnabled is not touched in this branch.
                    if (selectedCategory != null) {
                        // Keep the previously selected category selected and show only its places
                        store.dispatchFunction { state ->
                            state.copy(
                                nearby = state.nearby.copy(
                                    categories = placesWithCategories.keys.toList().map {
                                        // Categories are matched by name because the category
                                        // objects are rebuilt. If the old name is gone, nothing is
                                        // selected and the place list is empty.
                                        it.copy(isActive = it.category == selectedCategory.category)
                                    },
                                    places = Result.Success(
                                        store.internalState.places
                                            .getOrDefault(selectedCategory.category, emptyList()),
                                    ),
                                ),
                            )
                        }
                    } else {
                        // With no active category, the categories are shown exactly as
                        // loadMapItems built them, and their place lists are joined in the map's
                        // key order. nearbyEnabled is false only when no category came back.
                        store.dispatchFunction { state ->
                            state.copy(
                                nearby = state.nearby.copy(
                                    categories = placesWithCategories.keys.toList(),
                                    places = Result.Success(placesWithCategories.values.flatten()),
                                    nearbyEnabled = placesWithCategories.isNotEmpty(),
                                ),
                            )
                        }
                    }
                },
                {
                    // An error from the container stream, a source, the zip or any mapper ends
                    // this subscription, so no later container is processed. Only the loading flag
                    // is cleared.
                    store.dispatchFunction {
                        it.copy(
                            isLoading = false,
                        )
                    }
                },
            )
            .let { disposables.add(it) }
    }

    private fun loadMapPlaces(parkCode: String) {
        // The empty fallback after getMapCoordinates turns "no coordinates" into an empty list.
        // The success handler then stores that as null parkCoordinates, not as an empty list.
        parkInteractor
            .getMapCoordinates(parkCode)
            .map(dalvoBexPlacesMapper::toPins)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .switchIfEmpty(Single.just(emptyList()))
            .subscribe(
                { places ->
                    store.dispatchFunction {
                        it.copy(
                            isLoading = false,
                            parkCoordinates = if (places.isNotEmpty()) places else null,
                        )
                    }
                },
                {
                    // On error, parkCoordinates is left unchanged and only loading stops.
                    store.dispatchFunction {
                        it.copy(
                            isLoading = false,
                        )
                    }
                },
            )
            .let { disposables.add(it) }
    }

    /**
     * Searches only Trail places among the placesToPoint keys last written by loadParkData. An
     * unknown id, or a click before any load, does nothing.
     */
    private fun onTrailListingFavoriteClick(trailId: String) {
        val trailPlace = store.internalState.placesToPoint
            .keys
            .firstOrNull { it.type == DalvoBexState.PlaceType.Trail && it.id == trailId }
        if (trailPlace != null) {
            onTrailFavoriteClick(trailPlace)
        }
    }

    private fun createTrailsCard(
        parkCode: String,
        container: ParkContainer.Available.Full,
        sources: DalvoBexDataSources,
    ): TrailsScreenModel? {
        // No card is built for this container, and trailsListing is then set to null.
        if (!container.shouldShowTile()) {
            return null
        }
        // Saved entries are reduced to trail ids first. The three empty lambdas make those card
        // actions do nothing on this screen.
        val trailsCard = trailsScreenMapper.buildTrailsScreen(
            parkCode,
            container.park,
            container.getHikingSubCategories(),
            container.trailsModel,
            container.thingsToDo,
            sources.recentTrailIds,
            toCollectTrailIds(sources.savedEntries),
            onTrailClick,
            this::onTrailListingFavoriteClick,
            { },
            onHikingCategoryClick,
            onExploreAllHikesClick,
            { },
            { },
            onExternalUrlClick,
        )
        // The new onExploreClick captures the mapper's original pdfMapsState. The callback
        // therefore receives that value, not the copy that holds this lambda.
        return trailsCard.copy(
            pdfMapsState = trailsCard.pdfMapsState.copy(
                onExploreClick = { onPdfMapsClick(trailsCard.pdfMapsState) },
            ),
        )
    }

    /**
     * Keeps only TRAILS entries and collapses duplicate item ids into one; an empty list gives an
     * empty set.
     */
    private fun toCollectTrailIds(list: List<UserList.Entry>): Set<String> {
        return list.asSequence()
            .filter { entry -> entry.itemType == UserListItemType.TRAILS }
            .map { entry -> entry.itemId }
            .toSet()
    }

    /**
     * Each subscription calls getParkContainer again. Containers that are not Full are dropped
     * silently, so nothing downstream runs until a Full one arrives. For each Full container, the
     * parkName and trails dispatch runs on the main thread before the container is passed on.
     */
    fun observeFullContainer(parkCode: String): Observable<ParkContainer.Available.Full> {
        return parkContainerStore.getParkContainer(parkCode)
            .filter { it is ParkContainer.Available.Full }
            .map { it as ParkContainer.Available.Full }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { park ->
                store.dispatchFunction {
                    it.copy(
                        parkName = park.park.fullName,
                        trails = park.trails,
                    )
                }
            }
    }

    /**
     * Carries one item from each zipped source for a single container. Of the geyser pair, only
     * the first element is read in this class.
     */
    private data class DalvoBexDataSources(
        val arParkData: ArParkData,
        val locations: List<LocationCategoryDataResponse>,
        val geyser: Optional<Pair<GeyserPredictionResponse, Boolean>>,
        val savedEntries: List<UserList.Entry>,
        val amenities: Map<String, List<AmenitiesDataResponse>>,
        val recentTrailIds: List<String>,
    )
}
