/*
 * Drives a park's home screen. Given a park code, it merges the park container, tiles,
 * designation, favorite flag, offline state, AR data and two feature tiles into an InternalState
 * held in an AtomicReference. That state is then mapped by the state mapper into a ParkState,
 * which is published through LiveData. UI actions come back through the method references placed
 * in that ParkState. They edit the LiveData copy via updateUiState, which also feeds the loaded
 * header back into the internal state. The host sets view, analytics and the permission checker
 * and then calls loadPark. Separate disposable groups let saved-event, offline-state and
 * event-toggle subscriptions be reset without touching the rest, and onCleared disposes all of
 * them.
 */
package app.park.screen

import alerts2.AlertsModel
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import calendar.EventsCalendarModel
import app.error.DateUtils
import app.design.events.EventModel
import feedback.data.MessageSource as FeedbackEmailContentRepository
import gov.fendabex.mobileapp.common.domain.StringResource
import gov.fendabex.mobileapp.offlineStorage.data.OfflineStateSource
import gov.fendabex.mobileapp.offlineStorage.data.ParkOfflineState
import gov.fendabex.mobileapp.park.data.OfflineParkRepository
import gov.fendabex.mobileapp.park.data.ParkContainer
import gov.fendabex.mobileapp.park.data.ParkContainerStore
import gov.fendabex.mobileapp.park.data.ParkDownloadPromptRepository
import gov.fendabex.mobileapp.park.data.ParkNearbyRepository
import gov.fendabex.mobileapp.park.data.ParkSavedEventsRepository
import gov.fendabex.mobileapp.park.data.RecentlyParkRepository
import gov.fendabex.mobileapp.park.data.model.NewParkHomeException
import gov.fendabex.mobileapp.park.data.model.TileModel
import gov.fendabex.mobileapp.park.data.response.ParksAddressResponse
import gov.fendabex.mobileapp.park.data.response.ar.ArParkData
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse.Companion.nextEventDay
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse.Companion.previousEventDay
import gov.fendabex.mobileapp.park.data.response.entity.SavedEventsDataResponse
import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse
import gov.fendabex.mobileapp.visits.data.usecase.GetMediaVisitsPreviewByIdUseCase
import gov.fendabex.mobileapp.visits.data.usecase.GetParkVisitsUseCase
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function7
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import java.util.Optional
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicReference
import kotlin.properties.Delegates
import kotlinx.collections.immutable.toImmutableList
import app.resources2.Result
import app.park4.ParkLocationSource as LocationService
import app.network2.ConnectivityMonitor as NetworkMonitor
import network.reducedConnectivityOf
import app.ui.items.ParkState
import app.park.ParkDownloadApi as AddParkToFavoritesUseCase
import app.ar.sites.SiteStore as GetArDataUseCase
import app.lookup.DoubleLookup as GetEstimateUseCase
import app.park.ParkNameResolver as GetStateDesignationUseCase
import app.park.ParkCodeLookup as IsParkFavoriteUseCase
import app.park.ParkDataSaver as RememberRecentlyViewedParkUseCase
import app.park.SavedEventsToggler as ToggleSavedEventUseCase
import app.permission.Permission
import app.permission.PermissionFlow
import gov.fendabex.mobileapp.R
import text.ParkNameFormatter
import app.typed.Typed as FeatureTile
import app.park.screen.ParkRepository as TilesProvider
import app.park.screen.ParkListProvider as PlaceholderTilesProvider
import app.park.screen.ParkRemoteSource as GetParkWeatherUseCase
import app.park.screen.ParkScreenStateBuilder as ParkHomeStateMapper
import app.park.screen.ParkStateUpdater as ApplyUpdate

/**
 * All collaborators come in through the constructor; state, LiveData and subscriptions are built
 * in the fields below, so the mapper and placeholder provider are already used during
 * construction.
 */
class ParkHomeViewModel(
    private val parkContainerStore: ParkContainerStore,
    private val getStateDesignationUseCase: GetStateDesignationUseCase,
    private val isParkFavoriteUseCase: IsParkFavoriteUseCase,
    private val addParkToFavoritesUseCase: AddParkToFavoritesUseCase,
    private val stateMapper: ParkHomeStateMapper,
    private val tilesProvider: TilesProvider,
    private val placeholderTilesProvider: PlaceholderTilesProvider,
    private val rememberRecentlyViewedParkUseCase: RememberRecentlyViewedParkUseCase,
    private val getEstimateUseCase: GetEstimateUseCase,
    private val offlineParkRepository: OfflineParkRepository,
    private val offlineStateSource: OfflineStateSource,
    private val getArDataUseCase: GetArDataUseCase,
    private val getParkWeatherUseCase: GetParkWeatherUseCase,
    private val parkDownloadPromptRepository: ParkDownloadPromptRepository,
    private val feedbackEmailContentRepository: FeedbackEmailContentRepository,
    private val recentlyParkRepository: RecentlyParkRepository,
    private val locationService: LocationService,
    private val parkNearbyRepository: ParkNearbyRepository,
    private val parkSavedEventsRepository: ParkSavedEventsRepository,
    private val toggleSavedEventUseCase: ToggleSavedEventUseCase,
    private val getVisitsUseCase: GetParkVisitsUseCase,
    private val getMediaVisitsPreviewByIdUseCase: GetMediaVisitsPreviewByIdUseCase
) : ViewModel() {

    /**
     * Set and cleared by the host; every call goes through a safe call, so actions that arrive
     * while no view is attached are dropped.
     */
    var view: ParkHomeView? = null
    /**
     * Optional; when null, every logging call in this class is skipped.
     */
    var analytics: AnalyticsTracker? = null
    /**
     * Used by downloadPark to ask for the notification permission and handed to the saved-event
     * toggle; null means neither asks for anything.
     */
    private var permissionChecker: PermissionFlow? = null

    /**
     * Holds the park pipelines, retries, weather, favorite and download subscriptions; nothing
     * here removes them before onCleared, so each loadPark call adds another entry.
     */
    private val disposables = CompositeDisposable()
    /**
     * Cleared at the start of observeSavedEvents, so at most one saved-events subscription is live
     * at a time.
     */
    private val savedEventsDisposables = CompositeDisposable()
    /**
     * Collects the fire-and-forget subscriptions started by toggleSavedEvent.
     */
    private val eventDisposables = CompositeDisposable()
    /**
     * Cleared on every loadPark, so offline-state observation follows only the most recently
     * loaded code.
     */
    private val offlineStateDisposables = CompositeDisposable()
    /**
     * Last code for which the download-prompt animation was counted; stops repeated loads of the
     * same park, including the network retry, from counting it again.
     */
    private var animationCountedCode: String? = null

    /**
     * The positional arguments follow InternalState's field order: eleven nullable fields, then
     * the empty saved-event ids, empty saved events, false for alerts, two null feature tiles and
     * two empty lists. The park pipeline replaces this state, and updateUiState and
     * observeSavedEvents update parts of it.
     */
    private val state = AtomicReference(
        InternalState(
            null, null, null, null, null, null, null, null, null, null, null,
            emptySet(), emptyList(), false, null, null, emptyList<Any>(), emptyList<Any>()
        )
    )
    private val now: Date = DateUtils.today()
    /**
     * Initial events section: the calendar sits on today with both navigation buttons disabled and
     * the date picker hidden, and the events, saved events and third result all start as Loading.
     */
    private val eventsState = ParkState.ParkEventsState(
        EventsCalendarModel(
            DateUtils.today(),
            EventsCalendarModel.Btn(false, ::showPreviousEvent),
            EventsCalendarModel.Btn(false, ::loadNextEvent),
            false,
            ::showEventDatePicker,
            ::setEventDateFromMillis,
            emptyList()
        ),
        ::onEventSelected,
        ::toggleSavedEvent,
        Result.Loading(),
        Result.Loading(),
        Result.Loading()
    )

    /**
     * First state shown before any park data: the loading flag is on, placeholder tiles fill the
     * grid and every section is Loading. The website, directions, address, share, download and
     * remove handlers do nothing until mapToUiState supplies the real ones. Connectivity is read
     * once here and then kept current by observeParkStatus.
     */
    private val initialUiState = ParkState(
        true,
        Result.Loading(),
        placeholderTilesProvider.get().toImmutableList(),
        Result.Loading(),
        Result.Loading(),
        Result.Loading(),
        Result.Loading(),
        eventsState,
        Result.Loading(),
        onTileClick = ::onTileClick,
        onWebsiteClick = {},
        onDirectionsClick = {},
        onAddressClick = {},
        onShareClick = {},
        onRemoveDownloadResult = {},
        onDownloadClick = {},
        parkCode = "",
        parkName = "",
        parkOfflineState = null,
        isRemoveDialogVisible = false,
        isDownloadDialogVisible = false,
        downloadSize = null,
        onTileAnimationEvent = ::onTileAnimationEvent,
        isAnimating = false,
        isBackButtonVisible = true,
        isTitleVisible = true,
        isToolbarVisible = true,
        isPreviewEnabled = false,
        nearbyVisits = ParkState.NearbyState(emptyList(), null, null),
        reducedConnectivity = reducedConnectivityOf(NetworkMonitor.getCurrentState())
    )

    /**
     * Seeded with the initial state, so value is non-null from the start; updateUiState still
     * checks for null.
     */
    private val uiStateLiveData = MutableLiveData(initialUiState)
    val uiStateLive: LiveData<ParkState> = uiStateLiveData
    /**
     * Read once at construction; offline states and the download prompt counting use this fixed
     * value for the view model's whole life.
     */
    private val shouldPlayAnimation = parkDownloadPromptRepository.shouldPlay()

    /**
     * The callback runs on every assignment, not only on changes. Because the park pipeline sets
     * this to true for each emitted UI state, a full park shown first as a preview starts
     * observeLocationAndVisits twice.
     */
    var onParkLoaded: Boolean by Delegates.observable(false) { _, _, loaded ->
        if (loaded) {
            observeLocationAndVisits()
        }
    }

    init {
        // Connectivity is observed from construction, before any park is loaded, so the
        // reducedConnectivity flag is live for the initial state too.
        observeParkStatus()
    }

    fun attachPermissionChecker(permissionChecker: PermissionFlow?) {
        // Passing null detaches the checker; downloadPark then starts downloads without asking for
        // permission.
        this.permissionChecker = permissionChecker
    }

    // Applies the change to the UI state and mirrors the header into the internal state.
    private inline fun updateUiState(transform: (ParkState) -> ParkState) {
        // Does nothing when LiveData has no value. It assigns LiveData.value directly, so callers
        // must be on the main thread, which the schedulers before every caller provide.
        val current = uiStateLiveData.value
        if (current != null) {
            val updated = transform(current)
            uiStateLiveData.value = updated
            // Only a loaded header (getOrNull non-null) is fed back into the internal state; while
            // the header is Loading, the internal state is left untouched.
            val header = updated.header.getOrNull()
            if (header != null) {
                state.updateAndGet(ApplyUpdate(header, updated))
            }
        }
    }

    fun loadPark(code: String?, isForced: Boolean = true) {
        // A null code is ignored, and no state is reset.
        if (code == null) {
            return
        }
        // Only true triggers the observer, so this reset just marks that the new park is not
        // loaded yet; the pipeline sets it back to true on its first emission.
        if (onParkLoaded) {
            onParkLoaded = false
        }
        // Restarts the saved-events stream, dropping the previous subscription.
        observeSavedEvents()
        // The code is stored as the recent park before loading finishes, even if the load later
        // fails.
        recentlyParkRepository.savePark(code)
        // Weather loads in parallel with the park pipeline and writes straight into the UI state.
        loadParkDetails(code)
        // Evaluated when a full container arrives, not now, so it sees the preview flag at that
        // moment; it counts as enabled when no UI state exists.
        val shouldShowPreview = { uiStateLive.value?.isPreviewEnabled ?: true }
        val parkContainer = parkContainerStore.getParkContainer(code)
        // tilesPrefetch is a Completable. Below, startWithItem lets the combination emit as soon
        // as the container does. When the prefetch completes, its extra Unit re-emits the latest
        // container. So container A is processed once right away and once more after the prefetch.
        val tilesPrefetch = tilesProvider.deletePark(code)
        // Only Available containers continue; any other container value is dropped without
        // changing the UI.
        val disposable = Observable.combineLatest(
            parkContainer,
            tilesPrefetch.andThen(Observable.just(Unit)).startWithItem(Unit),
            BiFunction { container: ParkContainer, _: Unit -> container }
        )
            .filter { it is ParkContainer.Available }
            .map { it as ParkContainer.Available }
            .concatMap { available ->
                if (available is ParkContainer.Available.Full) {
                    // A full park may be shown as a preview first, then in full.
                    Observable.create<ParkContainer.Available> { emitter ->
                        if (shouldShowPreview()) {
                            // With preview enabled, a Full container yields two emissions, the
                            // preview and then the full park. concatMap keeps them in that order.
                            emitter.onNext(available.toPreview())
                        }
                        emitter.onNext(available)
                        emitter.onComplete()
                    }
                } else {
                    if (available is ParkContainer.Available.Essential && available.isOfflineDataUsed) {
                        // Logged on every Essential emission that used offline data, including the
                        // re-emission after the prefetch completes.
                        analytics?.logOfflineDataUsed()
                    }
                    Observable.just<ParkContainer.Available>(available)
                }
            }
            .concatMapSingle { available ->
                val tiles: Single<List<TileModel>> = when (available) {
                    is ParkContainer.Available.Essential -> tilesProvider.refreshParks(available.park, null).map { it.filterIsInstance<TileModel>() }
                    is ParkContainer.Available.Full -> tilesProvider.refreshParks(available.park, available).map { it.filterIsInstance<TileModel>() }
                    is ParkContainer.Available.Preview -> Single.just(emptyList())
                }
                // The cached feature tiles are read per emission. Once one is non-null, it is
                // reused and never fetched again for later parks, because nothing here resets it.
                val geyserTile = state.get().geyserTile
                val zendeNixTile = state.get().zendeNixTile
                // Only a Full container supplies zendeNix; previews and essential containers reuse
                // the value from the previous state.
                val zendeNix = if (available is ParkContainer.Available.Full) {
                    available.getZendeNix()
                } else {
                    state.get().zendeNix
                }
                // Each Maybe is turned into a Single of Optional so an empty result cannot end the
                // zip. An error from any of the seven sources still fails the zip and ends the
                // whole pipeline.
                val designation = getStateDesignationUseCase.mapPark(available.park).toOptionalSingle()
                val isFavorite = isParkFavoriteUseCase.findByCode(code).toOptionalSingle()
                val offlineState = offlineStateSource.observe(code).firstElement().toOptionalSingle()
                // The cast makes loadSite's result usable as a Maybe of ArParkData, and the lookup
                // runs on the io scheduler.
                val arData = (getArDataUseCase.loadSite(code) as Maybe<ArParkData>).subscribeOn(Schedulers.io()).toOptionalSingle()
                val isFull = available is ParkContainer.Available.Full
                // The geyser tile is fetched only for a Full container with no cached tile;
                // otherwise an empty Optional stands in and the cached value is kept.
                val newGeyserTile = if (isFull && geyserTile == null) {
                    tilesProvider.loadPark(code).toOptionalSingle()
                } else {
                    Single.just(Optional.empty())
                }
                val newZendeNixTile = if (isFull && zendeNixTile == null) {
                    // Only the first item returned for zendeNix is used; an empty list leaves the
                    // tile empty.
                    tilesProvider.loadParks(zendeNix).mapOptional { Optional.ofNullable(it.firstOrNull()) }.toOptionalSingle()
                } else {
                    Single.just(Optional.empty())
                }
                // Waits for all seven results and copies the current internal state, so fields not
                // set here (addresses, saved events, alerts flag, visitor centers) keep their
                // earlier values. Empty optionals become null, and the fetched tiles only fill
                // slots that were empty.
                Single.zip(
                    designation,
                    isFavorite,
                    tiles,
                    offlineState,
                    arData,
                    newGeyserTile,
                    newZendeNixTile,
                    Function7 { designationResult: Optional<String>,
                                favoriteResult: Optional<Boolean>,
                                tileList: List<TileModel>,
                                offlineResult: Optional<ParkOfflineState>,
                                arResult: Optional<ArParkData>,
                                geyserResult: Optional<FeatureTile>,
                                stampsResult: Optional<FeatureTile> ->
                        state.get().copy(
                            parkCode = code,
                            park = available.park,
                            designation = designationResult.orElse(null),
                            isFavorite = favoriteResult.orElse(null),
                            tiles = tileList,
                            // A Full container carries the park's events; the others keep the last ones.
                            events = (available as? ParkContainer.Available.Full)?.events ?: state.get().events,
                            arResponse = arResult.orElse(null),
                            parkOfflineState = offlineResult
                                .map { ParkState.OfflineUiState(it, shouldPlayAnimation) }
                                .orElse(null),
                            downloadSize = getEstimateUseCase.lookupValue(code),
                            geyserTile = geyserTile ?: geyserResult.orElse(null),
                            zendeNixTile = zendeNixTile ?: stampsResult.orElse(null),
                            zendeNix = zendeNix
                        )
                    }
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { newState -> state.updateAndGet { newState } }
            .subscribeOn(Schedulers.io())
            .map { mapToUiState(it, code) }
            .doOnNext { uiStateLiveData.value = it }
            .concatMapCompletable {
                // Runs once per emitted UI state, triggering observeLocationAndVisits each time
                // through the property observer.
                onParkLoaded = true
                // Saves the park as recently viewed after every emission; with no park, the step
                // completes at once.
                state.get().park?.let { park -> rememberRecentlyViewedParkUseCase.saveParks(park) }
                    ?: Completable.complete()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                // Only forced loads react to errors. The retry from onParkLoadError passes false,
                // so a failing retry does not schedule another one. In both cases onErrorComplete
                // ends the pipeline quietly afterwards.
                if (isForced) {
                    onParkLoadError(code, it)
                }
            }
            .onErrorComplete()
            .subscribe()
        disposables.add(disposable)
        // Drops the previous park's offline observers before starting the ones for this code.
        offlineStateDisposables.clear()
        // Keeps the UI offline state current for as long as this park stays loaded, apart from the
        // single snapshot the pipeline takes.
        val offlineStateDisposable = offlineStateSource.observe(code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorComplete()
            .subscribe { offlineState ->
                updateUiState {
                    // Going through updateUiState also copies this state into the internal state
                    // whenever the header is loaded.
                    it.copy(parkOfflineState = ParkState.OfflineUiState(offlineState, shouldPlayAnimation))
                }
            }
        offlineStateDisposables.add(offlineStateDisposable)
        // Only the first offline-state value decides whether the download-prompt animation is
        // counted.
        val animationDisposable = offlineStateSource.observe(code).firstElement()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorComplete()
            .subscribe {
                // Counts only when the park is Absent or in Retry, the animation is enabled, and
                // this code was not the last one counted. Loading "abc" twice counts once; loading
                // "abc", then "xyz", then "abc" again counts three times, because only the last
                // counted code is remembered.
                if ((it is ParkOfflineState.Absent || it is ParkOfflineState.Retry) && shouldPlayAnimation &&
                    animationCountedCode != code
                ) {
                    animationCountedCode = code
                    parkDownloadPromptRepository.addAnimation()
                }
            }
        offlineStateDisposables.add(animationDisposable)
    }

    /**
     * The address and directions handlers read the internal state when tapped, not when mapped.
     * Weather and nearby visits are copied from the current UI state so a remap keeps them; the
     * events keep its calendar and search and list the loaded events of the calendar's day.
     */
    private fun mapToUiState(it: InternalState, code: String): ParkState {
        // Builds handlers that read the internal state when tapped, so an address loaded after
        // this mapping is still used.
        val onAddressClick = {
            val address = state.get().physicalAddress
            if (address != null) {
                // The address is formatted with a single space as separator and passed with the
                // park code, or an empty string if none.
                view?.showTitle(state.get().parkCode ?: "", stateMapper.formatAddress(address, " "))
            }
        }
        val onDirectionsClick = {
            val directionsUrl = state.get().park?.directionsUrl
            if (directionsUrl != null) {
                view?.showError(directionsUrl)
            }
        }
        // The current UI state is read before mapping, so the dialog, animation, loading, toolbar
        // and download-dialog flags below carry over unchanged into the new state.
        val current = uiStateLiveData.value
        val mapped = stateMapper.map(
            it,
            ::onFavoriteClick,
            ::openParkWebsite,
            ::onOfflineMapsClick,
            ::clearPark,
            ::showRemoveFavoriteDialog,
            ::toggleAlertsSection,
            ::toggleAboutParkSection,
            ::toggleOperatingHoursSection,
            ::openAlert,
            ::showFeedbackEmail,
            ::onFeesAction,
            onAddressClick,
            onDirectionsClick,
            ::onTileClick,
            ::onDownloadClick,
            ::toggleDescription,
            ::downloadPark,
            ::onRemoveDownloadResult,
            ::openEvmeRixAndStart,
            ::observeLocationAndVisits,
            isRemoveDialogVisible(),
            isAnimating(),
            isLoading(),
            isToolbarVisible(),
            ::onTileAnimationEvent,
            ::openEvmeRix,
            ::onDismissPrompt,
            ::openVisits,
            current?.isDownloadDialogVisible ?: false,
            currentConnectivity(),
            current?.weather,
            current?.nearbyVisits,
            current?.events?.let { events ->
                stateMapper.mapEvents(it.events, it.savedEvents, ::onEventSelected, ::onSavedEventSelected,
                    ::toggleSavedEvent, ::setEventDateFromMillis, events)
            }
        )
        // Logged on every mapping whose about-park section is expanded, not only when the user
        // expands it.
        val aboutPark = mapped.aboutPark?.getOrNull()
        if (aboutPark != null && aboutPark.isExpanded) {
            analytics?.logAboutParkExpanded(code)
        }
        // An empty tile list, such as from a Preview container, is replaced by the placeholder
        // tiles so the grid never renders empty.
        if (mapped.tiles.isEmpty()) {
            return mapped.copy(tiles = initialUiState.tiles)
        }
        return mapped
    }

    private fun onParkLoadError(code: String, error: Throwable) {
        // Only this exception with this exact message schedules a retry; any other error is
        // dropped with nothing shown.
        if (error is NewParkHomeException && error.message == "NEW_PARK_HOME_NETWORK_ERROR") {
            // Retry once the connection comes back.
            val disposable = NetworkMonitor.observeState()
                .map { reducedConnectivityOf(it) == null }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete()
                .takeUntil(Predicate { isOnline -> isOnline })
                .distinctUntilChanged()
                .subscribe { isOnline ->
                    if (isOnline) {
                        loadPark(code, false)
                    }
                }
            disposables.add(disposable)
        }
    }

    private fun <T : Any> Maybe<T>.toOptionalSingle(): Single<Optional<T>> {
        // A value becomes Optional.of, an empty Maybe becomes Optional.empty, and errors pass
        // through unchanged.
        return map { Optional.of(it) }.defaultIfEmpty(Optional.empty())
    }

    private fun observeParkStatus() {
        // Each distinct connectivity state is written to the UI; an error ends the observation for
        // good.
        val disposable = NetworkMonitor.observeState()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged()
            .onErrorComplete()
            .subscribe { status ->
                updateUiState { it.copy(reducedConnectivity = reducedConnectivityOf(status)) }
            }
        disposables.add(disposable)
    }

    private fun observeSavedEvents() {
        // Clearing first keeps a single saved-events subscription across repeated loadPark calls.
        savedEventsDisposables.clear()
        // An error becomes one empty list and ends the stream. The list copy gives
        // distinctUntilChanged an equals-based comparison, so repeated identical lists are
        // skipped.
        val disposable = parkSavedEventsRepository.getAll()
            .subscribeOn(Schedulers.io())
            .onErrorReturnItem(emptyList())
            .map { it.toList() }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ savedEvents ->
                val savedEventIds = savedEvents.mapTo(LinkedHashSet()) { it.id }
                // The ids go into a LinkedHashSet, which keeps first-seen order and drops
                // duplicate ids.
                state.updateAndGet { it.copy(savedEventIds = savedEventIds, savedEvents = savedEvents) }
                // The events section is remapped only when a UI state exists, using the currently
                // loaded events and the existing section as its base.
                val current = uiStateLiveData.value
                if (current != null) {
                    val events = stateMapper.mapEvents(
                        state.get().events,
                        savedEvents,
                        ::onEventSelected,
                        ::onSavedEventSelected,
                        ::toggleSavedEvent,
                        ::setEventDateFromMillis,
                        current.events
                    )
                    updateUiState { it.copy(events = events) }
                }
            }, {})
        savedEventsDisposables.add(disposable)
    }

    private fun loadParkDetails(code: String?) {
        if (code == null) {
            return
        }
        // Weather shows Loading first. It becomes a Success list on data and null on failure, not
        // an error result.
        updateUiState { it.copy(weather = Result.Loading()) }
        val disposable = getParkWeatherUseCase.loadParkData(code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.toList() }
            .subscribe({ data ->
                updateUiState { it.copy(weather = Result.Success(data)) }
            }, {
                updateUiState { it.copy(weather = null) }
            })
        disposables.add(disposable)
    }

    private fun loadVisits(): Single<List<String>> {
        // Without a UI state, no visits are fetched and the result is an empty list.
        val current = uiStateLive.value ?: return Single.just(emptyList())
        return getVisitsUseCase.invoke(current.parkCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { visits ->
                val ids = visits.map { it.id }
                // Only the first visit's id is used, and it is null when there are no visits.
                // firstOrError takes the first emission of the preview stream and fails if it
                // emits none.
                val firstId = ids.firstOrNull()
                getMediaVisitsPreviewByIdUseCase.invoke(firstId, current.parkCode).firstOrError()
            }
    }

    private fun observeLocationAndVisits() {
        // Captures the UI state once; the download prompt below uses this snapshot, not the state
        // at the time the result arrives.
        val current = uiStateLive.value ?: return
        // The location is refreshed before the current park status is read. Both branches must
        // succeed, and any error ends the attempt quietly with no change.
        val disposable = Single.zip(
            locationService.updateAndGetLocation()
                .subscribeOn(Schedulers.io())
                .flatMap { locationService.currentPark.firstOrError() },
            loadVisits().subscribeOn(Schedulers.io()),
            BiFunction { currentPark: LocationService.ParkStatus, visitPreviews: List<String> ->
                Pair(currentPark, visitPreviews)
            }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorComplete()
            .subscribe { (currentPark, visitPreviews) ->
                if (currentPark is LocationService.ParkStatus.WithinPark &&
                    currentPark.parkCode == state.get().parkCode
                ) {
                    updateUiState { uiState ->
                        val images = visitPreviews.map { Uri.parse(it) }
                        val hint = ParkState.NearbyState.HintState { openVisits(uiState.parkCode) }
                        // The prompt appears only when the repository asks for it; otherwise it is
                        // null.
                        val prompt = when (parkNearbyRepository.hasToShowPrompt(uiState.parkCode)) {
                            true -> ParkState.NearbyState.PromptState(
                                current.parkName,
                                current.parkOfflineState?.parkOfflineState !is ParkOfflineState.Absent,
                                current.downloadSize,
                                ::onDownloadPromptCheckedChange,
                                true,
                                ::onDownloadPromptConfirm,
                                ::onDismissPrompt
                            )
                            false -> null
                        }
                        uiState.copy(nearbyVisits = ParkState.NearbyState(images, hint, prompt))
                    }
                }
            }
        disposables.add(disposable)
    }

    private fun createFavoriteSnackbar(): ParkState.Snackbar {
        // The snackbar's action opens the summary screen, dismissing clears it from the UI state,
        // and showing it logs the park code if one is set.
        return ParkState.Snackbar(
            StringResource.Resource(R.string.park_added_to_favorites),
            ParkState.Snackbar.Type.FAVORITE,
            ::openEvmeRix,
            { updateUiState { it.copy(snackbar = null) } },
            {
                val code = state.get().parkCode
                if (code != null) {
                    analytics?.logFavoriteSnackbarShown(code)
                }
            }
        )
    }

    private fun currentConnectivity(): NetworkMonitor.ConnectionState? {
        // Null means no reduced connectivity; onOfflineMapsClick relies on this.
        return uiStateLiveData.value?.reducedConnectivity
    }

    /**
     * These accessors default to false when LiveData holds no value.
     */
    private fun isAnimating(): Boolean {
        return uiStateLiveData.value?.isAnimating ?: false
    }

    private fun isLoading(): Boolean {
        return uiStateLiveData.value?.isLoading ?: false
    }

    private fun isRemoveDialogVisible(): Boolean {
        return uiStateLiveData.value?.isRemoveDialogVisible ?: false
    }

    private fun isToolbarVisible(): Boolean {
        return uiStateLiveData.value?.isToolbarVisible ?: false
    }

    private fun clearPark() {
        // Clears the stored recent park and puts the view into its loading state.
        recentlyParkRepository.clearPark()
        view?.showLoading()
    }

    private fun handleEventSelectedInternal(event: EventModel, date: Date?) {
        val park = state.get().park
        // Selection needs a park with a full name, loaded events and an event with the same id; if
        // any is missing, the tap is ignored. A null date means the event was picked from the
        // saved list.
        if (park?.fullName == null) {
            return
        }
        val events = state.get().events ?: return
        val selected = events.firstOrNull { it.id == event.id } ?: return
        view?.showEvents(selected, date)
    }

    private fun showRemoveFavoriteDialog() {
        val code = state.get().parkCode ?: return
        // The view reports the resulting favorite flag, which updates only the header; the
        // internal state follows through updateUiState.
        view?.showMap(code) { isFavorite ->
            updateUiState {
                it.copy(header = Result.map(it.header) { header -> header.copy(isFavorite = isFavorite) })
            }
        }
    }

    private fun toggleAlertsSection() {
        val current = uiStateLive.value
        // Analytics fires only when a loaded, collapsed section is about to expand.
        if (current != null) {
            val alerts = current.alerts?.getOrNull()
            if (alerts != null && !alerts.isExpanded) {
                analytics?.trackClick(current.parkCode)
            }
        }
        // A null section stays null, and a section that is not loaded is passed unchanged through
        // Result.map.
        updateUiState {
            it.copy(alerts = it.alerts?.let { alerts ->
                Result.map(alerts) { section -> section.copy(isExpanded = !section.isExpanded) }
            })
        }
    }

    private fun toggleAboutParkSection() {
        // Same pattern as the alerts toggle: log only on expand, flip only a loaded section.
        val current = uiStateLive.value
        if (current != null) {
            val aboutPark = current.aboutPark?.getOrNull()
            if (aboutPark != null && !aboutPark.isExpanded) {
                analytics?.logAboutParkExpanded(current.parkCode)
            }
        }
        updateUiState {
            it.copy(aboutPark = it.aboutPark?.let { aboutPark ->
                Result.map(aboutPark) { section -> section.copy(isExpanded = !section.isExpanded) }
            })
        }
    }

    private fun toggleOperatingHoursSection() {
        // Same pattern again, with its own analytics call.
        val current = uiStateLive.value
        if (current != null) {
            val operatingHours = current.operatingHours?.getOrNull()
            if (operatingHours != null && !operatingHours.isExpanded) {
                analytics?.trackNavigation(current.parkCode)
            }
        }
        updateUiState {
            it.copy(operatingHours = it.operatingHours?.let { operatingHours ->
                Result.map(operatingHours) { section -> section.copy(isExpanded = !section.isExpanded) }
            })
        }
    }

    private fun openAlert(alert: AlertsModel.Alert) {
        view?.showFilters(alert)
    }

    private fun onEventSelected(event: EventModel) {
        // Events chosen from the calendar list are opened with the calendar's currently selected
        // day.
        val date = uiStateLiveData.value?.events?.calendar?.date
        handleEventSelectedInternal(event, date)
    }

    private fun onSavedEventSelected(event: EventModel) {
        handleEventSelectedInternal(event, null)
    }

    private fun showFeedbackEmail(parkCode: String) {
        val disposable = feedbackEmailContentRepository.get().subscribe { content ->
            view?.showParkAlert(parkCode, content.subject, content.body)
        }
        disposables.add(disposable)
    }

    private fun setEventDateFromMillis(millis: Long?) {
        // A null value means the picker was dismissed: the dialog closes and the date stays the
        // same.
        if (millis == null) {
            updateUiState {
                it.copy(events = it.events.copy(calendar = it.events.calendar.copy(dialogVisible = false)))
            }
            return
        }
        // The millisecond value is reduced to the start of its day before the calendar moves.
        setEventDate(DateUtils.startOfDayFromMillis(millis))
    }

    private fun toggleDescription() {
        updateUiState {
            // Flips the description flag only when the header is loaded.
            it.copy(header = Result.map(it.header) { header ->
                header.copy(isDescriptionExpanded = !header.isDescriptionExpanded)
            })
        }
    }

    private fun showEventDatePicker() {
        updateUiState {
            it.copy(events = it.events.copy(calendar = it.events.calendar.copy(dialogVisible = true)))
        }
    }

    private fun onRemoveDownloadResult(confirmed: Boolean) {
        // The dialog closes whether or not the user confirmed.
        updateUiState { it.copy(isRemoveDialogVisible = false) }
        if (confirmed) {
            val code = state.get().parkCode
            if (code != null) {
                analytics?.logDownloadRemoved(code)
            }
            val current = uiStateLiveData.value
            if (current != null) {
                // Cancels the offline copy for the code shown in the UI state; failures are
                // ignored.
                val disposable = offlineParkRepository.cancel(current.parkCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorComplete()
                    .subscribe()
                disposables.add(disposable)
            }
        }
    }

    internal fun onDownloadClick() {
        // Absent or Retry toggles the download dialog, logging only when opening it. Existed,
        // Loading and Queued open the remove dialog instead. Removing or an unknown state leaves
        // everything as it was.
        updateUiState { current ->
            when (current.parkOfflineState?.parkOfflineState) {
                is ParkOfflineState.Absent, is ParkOfflineState.Retry -> {
                    if (!current.isDownloadDialogVisible) {
                        analytics?.trackEvent(current.parkCode)
                    }
                    current.copy(isDownloadDialogVisible = !current.isDownloadDialogVisible)
                }
                is ParkOfflineState.Existed, is ParkOfflineState.Loading, is ParkOfflineState.Queued ->
                    current.copy(isRemoveDialogVisible = true)
                is ParkOfflineState.Removing, null -> current.copy()
            }
        }
    }

    private fun downloadPark() {
        // Without a UI state, nothing happens, and no analytics event is logged.
        val current = uiStateLiveData.value ?: return
        val code = state.get().parkCode
        if (code != null) {
            analytics?.logDownloadStarted(code)
        }
        updateUiState { it.copy(isDownloadDialogVisible = false) }
        if (shouldPlayAnimation) {
            // The download is counted only when the prompt animation is enabled.
            parkDownloadPromptRepository.addDownload()
        }
        // The permission request runs on its own with errors ignored; the download below starts at
        // once without waiting for the answer.
        permissionChecker?.requestPermissions(arrayOf(Permission.NOTIFICATIONS))
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.onErrorComplete()
            ?.subscribe()
            ?.let { disposables.add(it) }
        // A missing park name is sent as an empty string.
        offlineParkRepository.download(current.parkCode, current.parkName ?: "")
    }

    private fun loadNextEvent() {
        val current = uiStateLiveData.value ?: return
        // Looks for the next day with events after the calendar date; when there is none, the
        // calendar stays where it is.
        val date = (state.get().events ?: emptyList()).nextEventDay(
            current.events.calendar.date
        )
        if (date != null) {
            setEventDate(date)
        }
    }

    private fun showPreviousEvent() {
        val current = uiStateLiveData.value ?: return
        // Passes six days before today as the limit for the backward search. If today is the 10th,
        // the limit is the 4th.
        val limit = DateUtils.addDays(DateUtils.today(), -6)
        val date = (state.get().events ?: emptyList()).previousEventDay(
            current.events.calendar.date,
            limit
        )
        if (date != null) {
            setEventDate(date)
        }
    }

    private fun toggleSavedEvent(event: EventsDataResponse, date: Date) {
        // The permission checker is passed along so the toggle can ask for permission; errors are
        // ignored.
        val disposable = toggleSavedEventUseCase.toggleSaved(event, date, permissionChecker)
            .subscribeOn(Schedulers.io())
            .onErrorComplete()
            .subscribe()
        eventDisposables.add(disposable)
    }

    internal fun onFavoriteClick() {
        val header = uiStateLive.value?.header?.getOrNull()
        // A park already marked as favorite opens the removal dialog instead of being added again.
        if (header != null && header.isFavorite == true) {
            analytics?.logRemoveFavoriteClicked()
            showRemoveFavoriteDialog()
            return
        }
        val code = state.get().parkCode ?: return
        // Nothing happens until the internal state has both a code and a known favorite flag.
        val isFavorite = state.get().isFavorite ?: return
        val disposable = addParkToFavoritesUseCase.downloadPark(
            state.get().park?.latitude,
            state.get().park?.longitude,
            state.get().park?.fullName,
            code
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // On success, the header flips the flag read before the call and shows the
                // favorite snackbar. Failures change nothing.
                updateUiState {
                    it.copy(
                        header = Result.map(it.header) { header -> header.copy(isFavorite = !isFavorite) },
                        snackbar = createFavoriteSnackbar()
                    )
                }
                analytics?.logFavoriteAdded(code)
            }, {})
        disposables.add(disposable)
    }

    private fun onFeesAction(action: ParkState.FeesSection.Action) {
        when (action) {
            is ParkState.FeesSection.Action.ToggleFees -> {
                // Expanding the fees or passes part logs once; collapsing does not. Both flip only
                // a loaded fees section.
                val current = uiStateLive.value
                if (current != null) {
                    val fees = current.fees.getOrNull()
                    if (fees != null && !fees.isFeesExpanded) {
                        analytics?.logFeesExpanded(current.parkCode)
                    }
                }
                updateUiState {
                    it.copy(fees = Result.map(it.fees) { fees -> fees.copy(isFeesExpanded = !fees.isFeesExpanded) })
                }
            }
            is ParkState.FeesSection.Action.TogglePasses -> {
                val current = uiStateLive.value
                if (current != null) {
                    val fees = current.fees.getOrNull()
                    if (fees != null && !fees.isPassesExpanded) {
                        analytics?.logPassesExpanded(current.parkCode)
                    }
                }
                updateUiState {
                    it.copy(fees = Result.map(it.fees) { fees -> fees.copy(isPassesExpanded = !fees.isPassesExpanded) })
                }
            }
            is ParkState.FeesSection.Action.OpenDetails -> {
                val code = state.get().parkCode
                if (code != null) {
                    // Details open only when a park code is known.
                    view?.openFees(code)
                }
            }
        }
    }

    private fun onEventSearch(query: String) {
        val current = uiStateLiveData.value ?: return
        val search = current.events.search
        // Keeps the typed query and re-binds this method as the query listener; when there is no
        // search section, it stays absent.
        val events = current.events.copy(
            search = search?.copy(query = query, onQueryChange = ::onEventSearch)
        )
        // The section is rebuilt from the loaded and saved events so the list matches the new
        // query.
        val mappedEvents = stateMapper.mapEvents(
            state.get().events,
            state.get().savedEvents,
            ::onEventSelected,
            ::onSavedEventSelected,
            ::toggleSavedEvent,
            ::setEventDateFromMillis,
            events
        )
        updateUiState { it.copy(events = mappedEvents) }
    }

    private fun openEvmeRix() {
        val code = state.get().parkCode ?: return
        val fullName = state.get().park?.fullName ?: return
        // The final false is the only difference from openEvmeRixAndStart, which passes true.
        view?.showParkSummary(code, fullName, false)
    }

    private fun onDownloadPromptConfirm() {
        val current = uiStateLive.value ?: return
        // Reads the prompt's download checkbox before the prompt is removed from the state below.
        val startDownload = current.nearbyVisits?.prompt?.withOfflineDownload ?: false
        // The prompt time is recorded for this code whether the user confirms or dismisses.
        parkNearbyRepository.updatePromptTime(current.parkCode)
        updateUiState { it.copy(nearbyVisits = it.nearbyVisits?.copy(prompt = null)) }
        if (startDownload) {
            // The download starts before the summary screen opens.
            downloadPark()
        }
        openEvmeRixAndStart()
    }

    private fun onDismissPrompt() {
        val current = uiStateLive.value ?: return
        parkNearbyRepository.updatePromptTime(current.parkCode)
        updateUiState { it.copy(nearbyVisits = it.nearbyVisits?.copy(prompt = null)) }
    }

    private fun openEvmeRixAndStart() {
        val code = state.get().parkCode ?: return
        val fullName = state.get().park?.fullName ?: return
        view?.showParkSummary(code, fullName, true)
    }

    private fun onDownloadPromptCheckedChange(checked: Boolean) {
        updateUiState {
            // Without nearby visits, the state does not change; without a prompt, the prompt stays
            // null.
            val nearbyVisits = it.nearbyVisits
            it.copy(
                nearbyVisits = nearbyVisits?.copy(
                    prompt = it.nearbyVisits.prompt?.copy(withOfflineDownload = checked)
                )
            )
        }
    }

    private fun openVisits(code: String) {
        view?.openVisits(code)
    }

    private fun onTileAnimationEvent(event: ParkState.TileAnimationEvent) {
        when (event) {
            // ANIMATE hides the back button, title and toolbar and marks the animation as running.
            ParkState.TileAnimationEvent.ANIMATE -> updateUiState {
                it.copy(
                    isAnimating = true,
                    isBackButtonVisible = false,
                    isTitleVisible = false,
                    isToolbarVisible = false
                )
            }
            // NAVIGATE hides the same chrome but leaves isAnimating unchanged.
            ParkState.TileAnimationEvent.NAVIGATE -> updateUiState {
                it.copy(
                    isBackButtonVisible = false,
                    isTitleVisible = false,
                    isToolbarVisible = false
                )
            }
            // BACK restores the chrome and ends the animation.
            ParkState.TileAnimationEvent.BACK -> updateUiState {
                it.copy(
                    isAnimating = false,
                    isBackButtonVisible = true,
                    isTitleVisible = true,
                    isToolbarVisible = true
                )
            }
        }
    }

    private fun openParkWebsite() {
        // Needs a full name, a URL and a code; if any is missing, nothing is logged or opened.
        val fullName = state.get().park?.fullName ?: return
        val url = state.get().park?.url ?: return
        val code = state.get().parkCode ?: return
        analytics?.trackShare(code)
        view?.showContact(code, ParkNameFormatter.format(fullName), url)
    }

    internal fun onTileClick(tile: TileModel) {
        // The view gets the whole internal state snapshot along with the tapped tile.
        view?.showTile(tile, state.get())
    }

    private fun onOfflineMapsClick() {
        // Offline maps open only when no reduced connectivity is reported; otherwise the tap is
        // ignored.
        if (currentConnectivity() == null) {
            val code = state.get().parkCode
            if (code != null) {
                view?.openOfflineMaps(code)
            }
        }
    }

    private fun setEventDate(date: Date) {
        // The date is normalized to the start of its day in the device's default time zone.
        val zonedDate = with(DateUtils) { date.startOfDay(TimeZone.getDefault()) }
        val current = uiStateLiveData.value ?: return
        val search = current.events.search
        // Moving the date closes the picker, resets the events list to Loading and clears any
        // search query before the mapper refills the section.
        val events = current.events.copy(
            calendar = current.events.calendar.copy(date = zonedDate, dialogVisible = false),
            events = Result.Loading(),
            search = search?.copy(query = null, onQueryChange = ::onEventSearch)
        )
        val mappedEvents = stateMapper.mapEvents(
            state.get().events,
            state.get().savedEvents,
            ::onEventSelected,
            ::onSavedEventSelected,
            ::toggleSavedEvent,
            ::setEventDateFromMillis,
            events
        )
        updateUiState { it.copy(events = mappedEvents) }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every subscription group and drops the view and permission checker so they are
        // not held after clearing.
        disposables.clear()
        savedEventsDisposables.clear()
        eventDisposables.clear()
        offlineStateDisposables.clear()
        permissionChecker = null
        view = null
    }

    /**
     * Its field order must match the positional constructor call in the state field. The park
     * pipeline's copy never writes the addresses, the alerts flag or the visitor centers.
     */
    data class InternalState(
        val parkCode: String?,
        val park: ParksDataResponse?,
        val designation: String?,
        val isFavorite: Boolean?,
        val tiles: List<TileModel>?,
        val physicalAddress: ParksAddressResponse?,
        val mailingAddress: ParksAddressResponse?,
        val events: List<EventsDataResponse>?,
        val arResponse: ArParkData?,
        val parkOfflineState: ParkState.OfflineUiState?,
        val downloadSize: Double?,
        val savedEventIds: Set<String>,
        val savedEvents: List<SavedEventsDataResponse>,
        val areAlertsAvailable: Boolean,
        val geyserTile: FeatureTile?,
        val zendeNixTile: FeatureTile?,
        val zendeNix: List<*>,
        val inParkVisitorCenters: List<*>
    )
}
