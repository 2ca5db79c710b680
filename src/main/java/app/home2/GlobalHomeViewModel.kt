/*
 * Builds one immutable HomeState for the home screen, publishes it through LiveData, and changes
 * it only through updateState, which copies the current value with a transform block. onResume
 * starts the one-time loads: the global message, featured parks and activities, nearby parks
 * followed by events, services, announcements and the visit gallery. onStart reloads recently
 * viewed parks on every start. Each load subscribes on the IO scheduler, maps results with
 * globalHomeMapper, and writes a Loading, Success or Error Resource into its own slice of state on
 * the main thread. The UI calls back through lambdas and function references stored in the state.
 * Navigation goes through MAX_VISITS and permission checks go through currentPermissions; both are
 * set from outside and are nulled in onCleared.
 */
package app.home2

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import components.ButtonConfig
import app.context2.ErrorMapper
import app.park.SavedEventsToggler
import gov.fendabex.mobileapp.global.data.GlobalHomeRepository
import gov.fendabex.mobileapp.park.data.ParkSavedEventsRepository
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
import gov.fendabex.mobileapp.park.data.response.global.GlobalMessage
import gov.fendabex.mobileapp.park.data.response.global.home.GlobalHome
import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse
import gov.fendabex.mobileapp.park.data.response.services.ServicesDataModel
import gov.fendabex.mobileapp.search.global.data.model.ExploreEntry
import gov.fendabex.mobileapp.visits.data.StateData
import gov.fendabex.mobileapp.visits.data.usecase.DeleteVisitUseCase
import gov.fendabex.mobileapp.visits.data.usecase.GetMediaVisitsPreviewByIdUseCase
import gov.fendabex.mobileapp.visits.data.usecase.GetVisitsUseCase
import gov.fendabex.mobileapp.visits.data.usecase.PinVisitUseCase
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import delegates.LiveDataDelegate
import app.activity.GlobalHomeMapper2
import app.navigation.NavigationActions
import app.permission.Permission
import app.permission.PermissionFlow
import permissionstatus.PermissionStatusUtils
import app.error.ScreenListener
import app.resources2.Result as Resource
import app.news4.ServicesFetcher
import tracking.GlobalHomeTracking
import app.home3.Announcement
import app.home3.HomeState
import app.events.CompletableSupplier
import app.events.CompletableSupplierB
import app.events.CompletableSupplierC
import app.events.CompletableSupplierD
import app.events.MaybeSupplier
import app.events.MessageSender
import app.events.SingleSupplier
import app.events.SingleSupplierB
import app.events.SingleSupplierC
import app.events.SingleSupplierD
import app.events.SingleSupplierE
import app.events.StateHolder
import usecase.TryVisitHintSupplier
import usecase.VisitCloudSupplier
import app.events.VisitEventQuery
import app.events.VoidAction
import visits.suggestion.TryVisitsState

/**
 * Each dependency is injected. Several invoke results are cast to a concrete Rx type where they
 * are used, so each supplier must return exactly the stream type named at its cast.
 */
class GlobalHomeViewModel(
    private val getRecentlyViewedParksUseCase: SingleSupplier,
    private val getNearbyParksUseCase: SingleSupplierB,
    private val recheckParkSafetyNotificationsUseCase: CompletableSupplier,
    private val getGlobalHomeEventsUseCase: VisitEventQuery,
    private val getSearchActivitiesUseCase: SingleSupplierE,
    private val getServicesUseCase: ServicesFetcher,
    private val getGlobalMessageUseCase: MaybeSupplier,
    private val markGlobalMessageReadUseCase: MessageSender,
    private val globalHomeMapper: GlobalHomeMapper2,
    private val updateAppVersionUseCase: VoidAction,
    private val getMediaVisitsPreviewByIdUseCase: GetMediaVisitsPreviewByIdUseCase,
    private val getVisitsUseCase: GetVisitsUseCase,
    private val deleteUseCase: DeleteVisitUseCase,
    private val pinUseCase: PinVisitUseCase,
    private val updateMediaUseCase: StateHolder,
    private val updatePinGalteTroUseCase: CompletableSupplierC,
    private val updateTryGalteTroUseCase: CompletableSupplierD,
    private val getVisitPinHintUseCase: SingleSupplierD,
    private val getVisitTryHintUseCase: TryVisitHintSupplier,
    private val updatePinVisitCloudUseCase: CompletableSupplierB,
    private val getVisitCloudUseCase: VisitCloudSupplier,
    private val announcementsProvider: SingleSource2,
    private val globalHomeRepository: GlobalHomeRepository,
    private val parkSavedEventsRepository: ParkSavedEventsRepository,
    private val toggleSavedEventUseCase: SavedEventsToggler,
    private val globalHomeTracking: GlobalHomeTracking,
    private val errorMapper: ErrorMapper
) : ViewModel() {

    // Holds most subscriptions, including the media-state observer started in onResume. It is
    // cleared only in onCleared.
    private val DISPOSE: CompositeDisposable = CompositeDisposable()
    // Cleared at the start of every loadVisits, so at most one visits subscription is live and a
    // new load cancels the previous one.
    private val DISPOSE_GALLERY: CompositeDisposable = CompositeDisposable()
    // Holds only the events subscription from loadEvents and is cleared on each call, so a reload
    // with new park codes replaces the earlier stream.
    private val DISPOSE_NEARBY: CompositeDisposable = CompositeDisposable()
    // Holds saved-event toggles. It is cleared only in onCleared, so an events reload does not
    // cancel a toggle that is in flight.
    private val DISPOSE_SAVED: CompositeDisposable = CompositeDisposable()

    // Set by the host. While it is null, every permission check reports not granted, and
    // requestStoragePermissions and the location request are skipped.
    var currentPermissions: PermissionFlow? = null
    // Every navigation call uses a safe call on this field, so clicks do nothing while it is null.
    var MAX_VISITS: NavigationActions? = null
    private var firstResume = true

    // The initial state marks every list section as Loading and wires all UI callbacks as
    // references bound to this instance. It must be declared above stateLiveData, because property
    // initializers run in order and the LiveData would otherwise start with null.
    private val _state: HomeState = HomeState(
        searchBar = HomeState.SearchBar(onClick = ::onSearchClick),
        recentlyViewedParks = Resource.Loading(),
        events = HomeState.EventsState(items = Resource.Loading(), onSeeAllClick = ::onAllEventsClick),
        activities = HomeState.ActivitiesState(items = Resource.Loading(), onSeeAllClick = ::onAllActivitiesClick),
        services = HomeState.ServicesState(items = Resource.Loading(), onSeeAllClick = ::onAllServicesClick),
        gallery = HomeState.VisitsGallery(
            visits = Resource.Loading(),
            errorMessage = null,
            onRetryClick = {
                updateState { copy(gallery = gallery.copy(errorMessage = null)) }
                loadVisits()
            },
            onVisitClick = ::onDetailSelected,
            onShowCloudInfo = { setCloudInfoVisible(true) },
            onEnableMediaClick = {
                globalHomeTracking.trackEnableMediaClick()
                requestStoragePermissions()
            },
            onHideAddVisitSheet = { setAddVisitSheetVisible(false) },
            onVisitLongClick = ::selectVisit,
            onHideCloudInfo = { setCloudInfoVisible(false) },
            addVisitButton = ButtonConfig(onClick = { setAddVisitSheetVisible(true) }),
            onAddVisitClick = ::onAddVisitClick,
            onDismissPinHint = ::dismissPinHint,
            onDismissCloudHint = ::dismissCloudHint,
            isVisible = true,
            tryVisitsState = TryVisitsState { requestStoragePermissions() },
            onClickSeeAll = AllVisitsClickRef(this),
        ),
        visitOptions = HomeState.VisitOptions(
            selectedVisit = null,
            deleteDialog = null,
            onPinClick = ::toggleVisitPin,
            onEditClick = ::editSelectedVisit,
            onDeleteClick = ::showDeleteVisitDialog,
            onDismiss = ::dismissVisitOptions
        ),
        onBackClick = ::onBackClick,
        alerts = persistentListOf()
    )
    // Starting with a non-null value lets updateState pass its null check from the very first
    // update.
    private val stateLiveData: MutableLiveData<HomeState> = MutableLiveData(_state)
    val state: LiveData<HomeState> by LiveDataDelegate(stateLiveData)

    // Disposes every subscription group and drops the externally set permission flow and
    // navigator, so no in-flight stream can touch the state or navigate after clearing.
    override fun onCleared() {
        super.onCleared()
        DISPOSE.clear()
        DISPOSE_GALLERY.clear()
        DISPOSE_NEARBY.clear()
        DISPOSE_SAVED.clear()
        currentPermissions = null
        MAX_VISITS = null
    }

    // Loads everything once, on the first resume only.
    fun onResume() {
        if (!firstResume) return
        firstResume = false
        loadGlobalMessage()
        loadGlobalHome()
        loadNearbyParks()
        loadServices()
        loadAnnouncements()
        // With storage permission, refreshMedia starts a media update, and the observer below
        // calls loadVisits when it reports success. Without that permission, the visits are loaded
        // directly.
        if (hasCloudStoragePermissions()) {
            refreshMedia()
        } else {
            loadVisits()
        }
        // This observer lives until onCleared, and because of the firstResume guard it is
        // subscribed only once.
        DISPOSE.add(
            (updateMediaUseCase.observe() as Observable<StateData>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext { error ->
                    showError(error)
                    // After a stream error the gallery shows that error and the observer ends.
                    // From then on, later media states no longer reach the gallery.
                    Observable.empty()
                }
                .doOnEach { notification ->
                    val value = notification.value ?: return@doOnEach
                    // Without storage permission the visits were already loaded directly, so media
                    // states are ignored.
                    if (!hasCloudStoragePermissions()) return@doOnEach
                    when (value) {
                        is StateData.Error -> {
                            // The error is shown first. The reload that follows replaces it if
                            // getting the visits succeeds.
                            showError(value.throwable)
                            loadVisits()
                        }
                        is StateData.Loading -> updateState {
                            copy(gallery = gallery.copy(visits = Resource.Loading()))
                        }
                        is StateData.Success -> loadVisits()
                    }
                }
                .subscribe()
        )
    }

    // True when every storage permission is granted; an empty result counts as granted.
    private fun hasCloudStoragePermissions(): Boolean =
        currentPermissions?.checkAll(
            Permission.STORAGE_IMAGES,
            Permission.STORAGE_VIDEOS,
            Permission.STORAGE_LOCATION
        )?.values?.all { PermissionStatusUtils.isGranted(it) } ?: false

    // Runs on every start, unlike onResume. It also hides the search-bar loader that onSearchClick
    // turned on before navigating away.
    fun onStart() {
        loadRecentlyViewedParks()
        updateState { copy(searchBar = searchBar.copy(showLoaderSearchBar = false)) }
        globalHomeTracking.onStart()
    }

    fun onNotificationsClick() {
        MAX_VISITS?.navigateToNotifications()
    }

    // The use case is invoked before the alerts are emptied. The dismissal clears every
    // announcement at once.
    fun onAnnouncementsDismissed() {
        updateAppVersionUseCase.invoke()
        updateState { copy(alerts = persistentListOf()) }
    }

    // A pinOrder above zero counts as pinned. For example, pinOrder 2 leads to unpin and pinOrder
    // 0 leads to pin. The selection is cleared first, so the options sheet closes before the call
    // finishes, and failures are swallowed.
    private fun toggleVisitPin() {
        val selected = stateLiveData.value?.visitOptions?.selectedVisit ?: return
        updateState { copy(visitOptions = visitOptions.copy(selectedVisit = null)) }
        val completable = if (selected.pinOrder > 0) {
            globalHomeTracking.unpin()
            pinUseCase.unpin(selected.visitId)
        } else {
            globalHomeTracking.pin()
            pinUseCase.pin(selected.visitId)
        }
        DISPOSE.add(
            completable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete()
                .subscribe()
        )
    }

    private fun openEvent(response: EventsDataResponse) {
        MAX_VISITS?.navigateToEvent(response)
    }

    private fun showFeaturedParks(parks: GlobalHome.FeaturedParks) {
        MAX_VISITS?.navigateToFeaturedPark(parks)
    }

    private fun openService(model: ServicesDataModel) {
        MAX_VISITS?.navigateToService(model)
    }

    private fun onParkSelected(id: String) {
        globalHomeTracking.trackParkSelection(id)
        MAX_VISITS?.navigateToPark(id)
    }

    private fun onVisitItemSelected(id: String) {
        globalHomeTracking.trackVisitSelection(id)
        MAX_VISITS?.navigateToPark(id)
    }

    // The loader is shown first, and navigation waits 150 ms so the loader can appear. onStart
    // turns the loader off again.
    private fun onSearchClick() {
        globalHomeTracking.openSearch()
        updateState { copy(searchBar = searchBar.copy(showLoaderSearchBar = true)) }
        DISPOSE.add(
            Observable.timer(150L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete()
                .subscribe { MAX_VISITS?.navigateToFilter(false, true) }
        )
    }

    // Back closes layers in order: first an open visit options sheet, then the delete dialog, and
    // only then is navigation back requested.
    private fun onBackClick() {
        val selectedVisit = stateLiveData.value?.visitOptions?.selectedVisit
        val deleteDialog = stateLiveData.value?.visitOptions?.deleteDialog
        if (selectedVisit != null) {
            updateState { copy(visitOptions = visitOptions.copy(selectedVisit = null)) }
            return
        }
        if (deleteDialog != null) {
            updateState { copy(visitOptions = visitOptions.copy(deleteDialog = null)) }
            return
        }
        MAX_VISITS?.navigateBack()
    }

    private fun onDetailSelected(id: String) {
        MAX_VISITS?.navigateToDetail(id)
    }

    fun onAllVisitsClick() {
        MAX_VISITS?.navigateToSearch()
    }

    internal fun onAllEventsClick() {
        MAX_VISITS?.navigateToHome()
    }

    internal fun onAllServicesClick() {
        MAX_VISITS?.navigateToSettings()
    }

    internal fun onAllActivitiesClick() {
        MAX_VISITS?.navigateToMap()
    }

    private fun onAddVisitClick() {
        MAX_VISITS?.navigateToAddEditVisit(null, null)
    }

    // This is the single error sink for the gallery. It replaces the visit list with an Error
    // holding the mapped message, so any previously loaded visits are no longer shown.
    private fun showError(error: Throwable) {
        updateState {
            copy(gallery = gallery.copy(visits = Resource.Error(errorMapper.toMessage(error))))
        }
    }

    // One granted location permission is enough. For example, coarse granted with fine denied
    // returns true.
    private fun hasLocationPermission(): Boolean {
        val flow = currentPermissions ?: return false
        val statuses = flow.checkAll(Permission.COARSE_LOCATION, Permission.FINE_LOCATION).values
        return statuses.any { PermissionStatusUtils.isGranted(it) }
    }

    private fun setCloudInfoVisible(flag: Boolean) {
        updateState { copy(gallery = gallery.copy(showCloudInfo = flag)) }
        if (flag) {
            globalHomeTracking.trackCloudInfoShown()
        }
    }

    private fun setAddVisitSheetVisible(flag: Boolean) {
        updateState { copy(gallery = gallery.copy(showAddVisitSheet = flag)) }
        if (flag) {
            globalHomeTracking.trackAddVisitSheetShown()
        }
    }

    // With a shortcut present, the search-result fallback runs only when the left-hand expression
    // yields null. Without a shortcut, the item value goes straight to search results.
    private fun openShortcut(item: ExploreEntry.Item, shortcut: GlobalHome.Shortcut?) {
        if (shortcut != null) {
            MAX_VISITS?.navigateToShortcut(shortcut) ?: MAX_VISITS?.navigateToSearchResult(item.value)
        } else {
            MAX_VISITS?.navigateToSearchResult(item.value)
        }
    }

    // Nothing changes when the gallery holds no list or holds no visit with this id.
    private fun selectVisit(id: String) {
        val visits = stateLiveData.value?.gallery?.visits?.getOrNull() ?: return
        val value = visits.firstOrNull { it.visitId == id } ?: return
        updateState { copy(visitOptions = visitOptions.copy(selectedVisit = value)) }
        globalHomeTracking.selectVisit()
    }

    private fun dismissVisitOptions() {
        updateState { copy(visitOptions = visitOptions.copy(selectedVisit = null)) }
    }

    // The visit is captured before the selection is cleared, so its id and park code remain
    // available for navigation.
    private fun editSelectedVisit() {
        val visit = stateLiveData.value?.visitOptions?.selectedVisit ?: return
        updateState { copy(visitOptions = visitOptions.copy(selectedVisit = null)) }
        MAX_VISITS?.navigateToAddEditVisit(visit.visitId, visit.parkCode)
    }

    // A missing park name becomes an empty title. The confirm lambda deletes the captured visit.
    // onErrorComplete turns a failed delete into completion, so the dialog closes whether or not
    // the delete succeeded.
    private fun showDeleteVisitDialog() {
        val visit = stateLiveData.value?.visitOptions?.selectedVisit ?: return
        val dialog = HomeState.VisitOptions.DeleteDialog(
            visit.parkName ?: "",
            {
                DISPOSE.add(
                    deleteUseCase.invoke(visit.visitId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorComplete()
                        .subscribe {
                            updateState {
                                copy(visitOptions = visitOptions.copy(selectedVisit = null, deleteDialog = null))
                            }
                        }
                )
            },
            {
                updateState {
                    copy(visitOptions = visitOptions.copy(selectedVisit = null, deleteDialog = null))
                }
            }
        )
        // The selection is cleared while the dialog opens, so the options sheet closes. Back then
        // dismisses the dialog, as handled in onBackClick.
        updateState { copy(visitOptions = visitOptions.copy(selectedVisit = null, deleteDialog = dialog)) }
        globalHomeTracking.trackDeleteVisitPrompt()
    }

    // For each visits emission, the permission is read, three hint sources are zipped, and the
    // mapper builds a new gallery. The current gallery, or a default one when the state is null,
    // is passed to the mapper as its base.
    private fun loadVisits() {
        DISPOSE_GALLERY.clear()
        DISPOSE_GALLERY.add(
            getVisitsUseCase.invoke()
                .subscribeOn(Schedulers.io())
                .flatMapSingle { visits ->
                    val hasStoragePermission = hasCloudStoragePermissions()
                    // zip waits for all three hint results. If any one of them fails, that
                    // emission fails and the error is sent to showError.
                    Single.zip(
                        getVisitTryHintUseCase.invoke().subscribeOn(Schedulers.io()),
                        (getVisitPinHintUseCase.invoke() as Single<Boolean>).subscribeOn(Schedulers.io()),
                        getVisitCloudUseCase.invoke().subscribeOn(Schedulers.io())
                    ) { tryHint, pinHint, cloud -> Triple(tryHint, pinHint, cloud) }
                        .flatMap { (tryHint, pinHint, cloud) ->
                            globalHomeMapper.toVisitGallery(
                                stateLiveData.value?.gallery ?: HomeState.VisitsGallery(),
                                pinHint,
                                cloud,
                                tryHint,
                                hasStoragePermission,
                                visits,
                                ::onVisitItemSelected,
                                ::selectVisit
                            )
                        }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ newGallery ->
                    updateState { copy(gallery = newGallery) }
                    // Media previews are requested only when the new gallery holds a visit list.
                    newGallery.visits.getOrNull()?.let { loadVisitMedia(it) }
                }, ::showError)
        )
    }

    // Preview requests run in parallel, one per visit, and each result patches only the visit with
    // the matching id. For example, with visits A and B, if B answers first then only B's images
    // become Success. These subscriptions go into DISPOSE, so a later loadVisits does not cancel
    // them. The first error shows the gallery error and stops the remaining requests.
    private fun loadVisitMedia(visits: List<HomeState.VisitsGallery.Visit>) {
        DISPOSE.add(
            Flowable.fromIterable(visits)
                .subscribeOn(Schedulers.io())
                .flatMap { visit ->
                    getMediaVisitsPreviewByIdUseCase.invoke(visit.visitId, visit.parkCode)
                        .map { visit.visitId to it }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .map { (visitId, media) ->
                    updateState {
                        // The patch applies to whatever list is current when the result arrives,
                        // matching by id. A visit that is no longer listed is simply not updated.
                        copy(gallery = gallery.copy(visits = Resource.map(gallery.visits) { list ->
                            list.map { visit ->
                                if (visit.visitId == visitId) {
                                    visit.copy(images = Resource.Success(media.map { Uri.parse(it) }))
                                } else {
                                    visit
                                }
                            }
                        }))
                    }
                }
                .doOnError(::showError)
                .onErrorComplete()
                .subscribe()
        )
    }

    // An empty code list is the default. combineLatest emits again whenever the saved-events
    // stream emits, so the saved marks can refresh without refetching events. A failed events call
    // is retried once with no codes, and a failed saved-events stream counts as no saved events.
    private fun loadEvents(parkCodes: List<String> = emptyList()) {
        updateState { copy(events = events.copy(items = Resource.Loading())) }
        DISPOSE_NEARBY.clear()
        DISPOSE_NEARBY.add(
            Observable.combineLatest(
                getGlobalHomeEventsUseCase.invoke(parkCodes)
                    .onErrorResumeNext { getGlobalHomeEventsUseCase.invoke() },
                parkSavedEventsRepository.getAll().onErrorReturnItem(emptyList())
            ) { result, savedEvents -> result to savedEvents }
                .subscribeOn(Schedulers.io())
                .map { (result, savedEvents) ->
                    result.source to globalHomeMapper.toEventItems(
                        result.events,
                        savedEvents.map { it.id }.toSet(),
                        ::openEvent,
                        ::saveVisitToCache
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (scope, list) ->
                    updateState { copy(events = events.copy(items = Resource.Success(list), scope = scope)) }
                }, { error ->
                    updateState {
                        // On error the scope falls back to Global, so the section does not keep a
                        // park-based scope from an earlier success.
                        copy(
                            events = events.copy(
                                items = Resource.Error(errorMapper.toMessage(error)),
                                scope = VisitEventQuery.Scope.Global
                            )
                        )
                    }
                })
        )
    }

    // Runs from onStart, so each start adds a new subscription. Results from each run replace the
    // previous section value.
    private fun loadRecentlyViewedParks() {
        DISPOSE.add(
            (getRecentlyViewedParksUseCase.invoke() as Single<List<ParksDataResponse>>)
                .subscribeOn(Schedulers.io())
                .map { globalHomeMapper.toZennoTor(it, ::onVisitItemSelected) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    updateState { copy(recentlyViewedParks = Resource.Success(list)) }
                }, { error ->
                    updateState { copy(recentlyViewedParks = Resource.Error(errorMapper.toMessage(error))) }
                })
        )
    }

    // A failed load is swallowed, and alerts keep their current value, which starts as an empty
    // list. The shown event is tracked only when at least one announcement exists.
    private fun loadAnnouncements() {
        DISPOSE.add(
            (announcementsProvider.load() as Single<List<Announcement>>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.toImmutableList() }
                .onErrorComplete()
                .subscribe { announcements ->
                    updateState { copy(alerts = announcements) }
                    if (announcements.isNotEmpty()) {
                        globalHomeTracking.trackAnnouncementsShown()
                    }
                }
        )
    }

    // The message is decorated with action callbacks before it is stored. When the Maybe completes
    // empty, neither callback runs, so globalMessage keeps its previous value.
    private fun loadGlobalMessage() {
        DISPOSE.add(
            (getGlobalMessageUseCase.invoke() as Maybe<GlobalMessage>)
                .subscribeOn(Schedulers.io())
                .map {
                    globalHomeMapper.withMessageActions(
                        it,
                        ::handleMessageAction,
                        ::markMessageAsSeen,
                        ::toggleMessageCollapsed
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ message ->
                    updateState { copy(globalMessage = Resource.Success(message)) }
                }, { error ->
                    updateState { copy(globalMessage = Resource.Error(errorMapper.toMessage(error))) }
                })
        )
    }

    // Featured parks are written as soon as the home payload maps. The activities are then built
    // from the search activities combined with the payload's activity list.
    private fun loadGlobalHome() {
        DISPOSE.add(
            globalHomeRepository.getGlobalHome()
                .subscribeOn(Schedulers.io())
                .map { globalHomeMapper.toFeaturedItems(it.featuredParks, ::showFeaturedParks) to it }
                .observeOn(AndroidSchedulers.mainThread())
                .map { (parks, globalHome) ->
                    updateState { copy(featuredParks = featuredParks.copy(parks = Resource.Success(parks))) }
                    globalHome
                }
                .subscribeOn(Schedulers.io())
                .flatMapSingle { globalHome ->
                    (getSearchActivitiesUseCase.invoke() as Single<List<ExploreEntry.Item>>)
                        .subscribeOn(Schedulers.io())
                        .map { globalHomeMapper.toShortcutItems(it, globalHome.activities, ::openShortcut) }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    updateState { copy(activities = activities.copy(items = Resource.Success(list))) }
                }, { error ->
                    updateState {
                        // One error handler covers both steps. Activities always become Error, but
                        // featured parks become Error only if they never loaded. For example, if
                        // the home payload succeeds and the search activities fail, featured parks
                        // stay Success.
                        copy(
                            activities = activities.copy(items = Resource.Error(errorMapper.toMessage(error))),
                            featuredParks = if (featuredParks.parks.getOrNull() == null) {
                                featuredParks.copy(parks = Resource.Error(errorMapper.toMessage(error)))
                            } else {
                                featuredParks
                            }
                        )
                    }
                })
        )
    }

    // Each emission of the services stream replaces the list, and a stream error ends it with
    // Error.
    private fun loadServices() {
        DISPOSE.add(
            (getServicesUseCase.fetchService(ScreenListener.Screen.GlobalServices) as Observable<List<ServicesDataModel>>)
                .subscribeOn(Schedulers.io())
                .map { globalHomeMapper.toServiceItems(it, ::openService) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    updateState { copy(services = services.copy(items = Resource.Success(list))) }
                }, { error ->
                    updateState {
                        copy(services = services.copy(items = Resource.Error(errorMapper.toMessage(error))))
                    }
                })
        )
    }

    // When location is already granted, the chain first asks for the remaining location and
    // notification permissions. It rechecks safety notifications only if notifications are
    // granted, then loads nearby parks and derives events from them. Without location permission,
    // the parks are empty, events load globally, and permission is requested; any grant reruns
    // this method, which then takes the first branch.
    private fun loadNearbyParks() {
        if (hasLocationPermission()) {
            updateState { copy(nearbyParks = Resource.Loading()) }
            DISPOSE.add(
                requestLocationPermission()
                    .andThen(ensureNotificationPermission())
                    .flatMapCompletable { permissionGranted ->
                        if (permissionGranted) {
                            recheckParkSafetyNotificationsUseCase.invoke().subscribeOn(Schedulers.io())
                        } else {
                            Completable.complete()
                        }
                    }
                    .andThen((getNearbyParksUseCase.invoke() as Single<Map<ParksDataResponse, Double>>).subscribeOn(Schedulers.io()))
                    .flatMap { globalHomeMapper.toNearestZennoTor(it, ::onParkSelected) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ nearbyParks ->
                        updateState { copy(nearbyParks = Resource.Success(nearbyParks)) }
                        // Duplicate park codes are dropped, so [A, B, A] becomes [A, B].
                        loadEvents(nearbyParks.map { it.parkCode }.distinct())
                    }, {
                        // A failure in any step shows no error. It yields an empty nearby list and
                        // events for the global scope.
                        updateState { copy(nearbyParks = Resource.Success(emptyList())) }
                        loadEvents()
                    })
            )
            return
        }
        updateState { copy(nearbyParks = Resource.Success(emptyList())) }
        loadEvents()
        currentPermissions?.requestPermissions(arrayOf(Permission.COARSE_LOCATION, Permission.FINE_LOCATION), false)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.onErrorComplete()
            ?.subscribe { result ->
                if (result.values.any { PermissionStatusUtils.isGranted(it) }) {
                    loadNearbyParks()
                } else {
                    updateState { copy(nearbyParks = Resource.Success(emptyList())) }
                }
            }
            ?.let { DISPOSE.add(it) }
    }

    // Completes at once when there is no flow or fine location is already granted. Otherwise both
    // permissions are requested and the answer and any error are discarded, so the chain continues
    // whatever the user chooses.
    private fun requestLocationPermission(): Completable {
        val flow = currentPermissions ?: return Completable.complete()
        if (PermissionStatusUtils.isGranted(
                flow.checkAll(Permission.FINE_LOCATION).getValue(Permission.FINE_LOCATION)
            )
        ) {
            return Completable.complete()
        }
        return flow.requestPermissions(arrayOf(Permission.COARSE_LOCATION, Permission.FINE_LOCATION), false)
            .ignoreElement()
            .onErrorComplete()
    }

    // Yields true only when notifications are granted, either already or after the request. A
    // missing flow or a failed request yields false.
    private fun ensureNotificationPermission(): Single<Boolean> {
        val flow = currentPermissions ?: return Single.just(false)
        if (PermissionStatusUtils.isGranted(
                flow.checkAll(Permission.NOTIFICATIONS).getValue(Permission.NOTIFICATIONS)
            )
        ) {
            return Single.just(true)
        }
        return flow.requestPermissions(arrayOf(Permission.NOTIFICATIONS), false)
            .map { PermissionStatusUtils.isGranted(it.getValue(Permission.NOTIFICATIONS)) }
            .onErrorReturnItem(false)
    }

    // updateTryGalteTro runs only when the request emits a result. A failed request completes
    // without calling it.
    private fun requestStoragePermissions() {
        val flow = currentPermissions ?: return
        DISPOSE.add(
            flow.requestPermissions(
                arrayOf(Permission.STORAGE_IMAGES, Permission.STORAGE_VIDEOS, Permission.STORAGE_LOCATION)
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete()
                .subscribe { updateTryGalteTro() }
        )
    }

    // The permission is read before the use case runs and is reused in the callback. Completion
    // hides the try hint and the add sheet, and shows the permission hint only when storage is not
    // granted.
    private fun updateTryGalteTro() {
        val hasStoragePermission = hasCloudStoragePermissions()
        DISPOSE.add(
            updateTryGalteTroUseCase.invoke()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete()
                .subscribe {
                    updateState {
                        copy(
                            gallery = gallery.copy(
                                showTryHint = false,
                                showPermissionHint = !hasStoragePermission,
                                showAddVisitSheet = false
                            )
                        )
                    }
                    if (hasStoragePermission) {
                        // The gallery is set to Loading because fresh visits arrive later, through
                        // the media observer calling loadVisits.
                        updateState { copy(gallery = gallery.copy(visits = Resource.Loading())) }
                        refreshMedia()
                    }
                }
        )
    }

    // Fire and forget: progress and results reach the gallery only through the observer subscribed
    // in onResume.
    private fun refreshMedia() {
        updateMediaUseCase.invoke()
    }

    // onErrorComplete turns a failed save into completion, so the pin hint is hidden even when
    // persisting its dismissal fails.
    private fun dismissPinHint() {
        DISPOSE.add(
            updatePinGalteTroUseCase.invoke()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete()
                .subscribe { updateState { copy(gallery = gallery.copy(showPinHint = false)) } }
        )
    }

    // As with the pin hint, a failed save still hides both the cloud hint and the cloud info.
    private fun dismissCloudHint() {
        DISPOSE.add(
            updatePinVisitCloudUseCase.invoke()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete()
                .subscribe {
                    updateState { copy(gallery = gallery.copy(showCloudHint = false, showCloudInfo = false)) }
                }
        )
    }

    // The state is not updated here. The event's saved mark changes only when
    // parkSavedEventsRepository.getAll emits again inside loadEvents.
    private fun saveVisitToCache(response: EventsDataResponse, date: Date) {
        DISPOSE_SAVED.add(
            toggleSavedEventUseCase.toggleSaved(response, date, currentPermissions)
                .subscribeOn(Schedulers.io())
                .onErrorComplete()
                .subscribe()
        )
    }

    // Flips the flag on the message currently stored. Nothing happens while the message is not
    // loaded.
    private fun toggleMessageCollapsed() {
        val message = stateLiveData.value?.globalMessage?.getOrNull() ?: return
        updateState {
            copy(globalMessage = Resource.Success(message.copy(isCollapsed = !message.isCollapsed)))
        }
    }

    // doFinally reloads the message whether the send succeeded or failed. If the reload completes
    // empty, the old message remains in state.
    private fun markMessageAsSeen(message: GlobalMessage) {
        DISPOSE.add(
            markGlobalMessageReadUseCase.sendMessage(message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { loadGlobalMessage() }
                .onErrorComplete()
                .subscribe()
        )
    }

    // Because onErrorComplete turns a failed send into completion, the link opens even when
    // marking the message as read fails. The message is then reloaded.
    private fun handleMessageAction(message: GlobalMessage, link: String) {
        DISPOSE.add(
            markGlobalMessageReadUseCase.sendMessage(message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { loadGlobalMessage() }
                .onErrorComplete()
                .subscribe { MAX_VISITS?.navigateToWeb(link) }
        )
    }

    // Callers must run on the main thread, because assigning value on MutableLiveData calls
    // setValue. The null check never fails here, since the LiveData starts with _state.
    private fun updateState(block: HomeState.() -> HomeState) {
        val value = stateLiveData.value ?: return
        stateLiveData.value = value.block()
    }
}
