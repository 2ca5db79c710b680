/*
 * A view model for a trail detail screen. On creation it checks its Params, then loads the park
 * container, the favorite flag and today's weather in parallel, records the trail as recently
 * viewed, builds a TrailDetails state and publishes it through LiveData as a Result; trail alerts
 * are loaded afterwards if Params asks for them. UI callbacks embedded in that state act through a
 * router that must first be passed to setRouter, and they change the screen by copying the current
 * details. internalState, filled while the state is built, holds the identifiers that the share,
 * favorite and map actions use. A tracking session starts only after the first successful load,
 * and subscriptions are disposed in onCleared.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.trails.view.details

import app.park.repository.ParkCountRepository
import app.tracking.ScreenTracking.ParkEntity
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.context2.ErrorMapper
import gov.fendabex.mobileapp.park.data.ParkContainer
import gov.fendabex.mobileapp.park.data.ParkContainerStore
import gov.fendabex.mobileapp.park.data.RecentlyViewedTrailsRepository
import gov.fendabex.mobileapp.park.data.response.weather.model.Weather
import app.amenities2.ParkInfo as GalleryImageModel
import app.amenities2.LayerItem as GalleryItemModel
import gov.fendabex.mobileapp.userlists.data.interaction.entry.GetEntriesByItemIdUseCase
import gov.fendabex.mobileapp.userlists.data.interaction.item.AddItemToFavoritesUseCase
import gov.fendabex.mobileapp.userlists.data.model.UserListItemType
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.trails.view.details.TrailDetailsViewModel.Params
import park.topbar.TopBarState.FavoriteState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import android.os.Parcelable
import java.util.Locale
import java.util.Optional
import kotlin.jvm.optionals.getOrNull
import kotlinx.parcelize.Parcelize
import app.viewmodel.delegate.MutableLiveDataDelegate
import app.trail.details.AlertSectionMapper
import app.trail.details.TrailDetailsMapper
import navigation4.ParkNavigation
import app.preferences.Settings
import app.resources2.Result
import trail.details.TrailDetails
import analytics.events.ShareEvent
import tracking.TrailDetailsTracking
import app.park.screen.ParkRemoteSource

class TrailDetailsViewModel
@AssistedInject
constructor(
    private val parkContainerStore: ParkContainerStore,
    private val recentlyViewedTrailsRepository: RecentlyViewedTrailsRepository,
    private val errorMapper: ErrorMapper,
    private val addItemToFavoritesUseCase: AddItemToFavoritesUseCase,
    private val getEntriesByItemIdUseCase: GetEntriesByItemIdUseCase,
    private val getParkWeatherUseCase: ParkRemoteSource,
    private val trailAlertsRepository: ParkCountRepository,
    private val stateMapper: TrailDetailsMapper,
    private val trailAlertsMapper: AlertSectionMapper,
    private val preferenceStorage: Settings,
    private val trailDetailsTracking: TrailDetailsTracking,
    @Assisted private val params: Params,
) : ViewModel() {

    // Holds the three zipped results; todayWeather is null when the weather request failed or
    // returned no items.
    private data class LoadedTrailData(
        val container: ParkContainer.Available.Full,
        val isFavorite: Boolean,
        val todayWeather: Weather?,
    )

    // Starts as Loading, so observers see loading until loadTrailData posts Success or Error.
    // Later updates read the current value with getOrNull and do nothing when it yields null.
    private val stateLiveData = MutableLiveData<Result<TrailDetails>>(Result.Loading())
    val state: LiveData<Result<TrailDetails>> by MutableLiveDataDelegate(stateLiveData)
    private val disposables = CompositeDisposable()
    // Null before setRouter and after onCleared, so every navigation call made at those times is
    // skipped by the safe calls.
    private var router: ParkNavigation? = null

    // A snapshot of the loaded trail's identifiers, set in createState; updateState keeps
    // isFavorite in step with the favorite button.
    data class InternalState(
        val id: String,
        val title: String,
        val parkCode: String,
        val parkName: String?,
        val latitude: String?,
        val longitude: String?,
        val shareUrl: String,
        val isFavorite: Boolean,
    )

    private var internalState: InternalState? = null
    // The two flags let onDetailsVisible arrive before the session exists: it is recorded as
    // pending and replayed once startTrailDetailsSession runs.
    private var trailDetailsSessionStarted = false
    private var pendingTrailDetailsTracking = false
    // A snackbar whose action opens the list picker through onSnackBarClick and whose second
    // lambda removes it by copying the current details with snackbar set to null.
    private val retryAction =
        TrailDetails.Snackbar(::onSnackBarClick) {
            val current = stateLiveData.value?.getOrNull()
            if (current != null) {
                stateLiveData.value = Result.Success(current.copy(snackbar = null))
            }
        }

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(params: Params): TrailDetailsViewModel
    }

    init {
        // Loading starts at construction, using the Params handed in by the assisted factory.
        loadTrailData()
    }

    companion object {
        /**
         * The factory ignores key, modelClass and the SavedStateHandle and always builds from the
         * given params; the unchecked cast relies on callers requesting this view model class.
         */
        fun provideFactory(
            assistedFactory: AssistedFactory,
            owner: SavedStateRegistryOwner,
            params: Params,
        ): AbstractSavedStateViewModelFactory =
            object : AbstractSavedStateViewModelFactory(owner, null) {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T = assistedFactory.create(params) as T
            }
    }

    fun setRouter(router: ParkNavigation) {
        this.router = router
    }

    fun onBack() {
        router?.closeScreen()
    }

    fun onScreenHidden() {
        trailDetailsTracking.endSession()
    }

    fun onDetailsVisible() {
        // Before the first successful load there is no session to report to, so visibility is
        // deferred.
        if (trailDetailsSessionStarted) {
            trailDetailsTracking.onDetailsVisible()
        } else {
            pendingTrailDetailsTracking = true
        }
    }

    fun onCloseClick() {
        trailDetailsTracking.onCloseClick()
    }

    fun onTrailAlertsClick() {
        // Flips isModalExpanded on the alert section; when no alerts were loaded, trailAlerts
        // stays null and only the state is reposted.
        val current = stateLiveData.value?.getOrNull() ?: return
        stateLiveData.value =
            Result.Success(
                current.copy(
                    trailAlerts = current.trailAlerts?.let { it.copy(isModalExpanded = !it.isModalExpanded) },
                ),
            )
    }

    override fun onCleared() {
        super.onCleared()
        router = null
        // Disposing in-flight loads keeps their callbacks from writing to LiveData after the view
        // model is gone.
        disposables.clear()
    }

    /**
     * Loads the park container, the favorite state and today's weather together, remembers the trail
     * as recently viewed and then loads the trail alerts.
     */
    private fun loadTrailData() {
        val parkCode = params.parkCode
        // A null or blank park code or trail id ends in an Error state without any request.
        if (parkCode.isNullOrBlank()) {
            stateLiveData.value = Result.Error("Trail details are unavailable")
            return
        }
        val trailId = params.trailId
        if (trailId.isNullOrBlank()) {
            stateLiveData.value = Result.Error("Trail details are unavailable")
            return
        }

        // Skips emissions that are not a Full container and takes the first Full one; if the
        // stream ends without one, firstOrError fails the zip and the error branch runs.
        val containerSingle =
            parkContainerStore
                .getParkContainer(parkCode)
                .subscribeOn(Schedulers.io())
                .filter { it is ParkContainer.Available.Full }
                .map { it as ParkContainer.Available.Full }
                .firstOrError()
        // Any list entry for the trail means it is a favorite; no entries, an empty source or an
        // error all give false, so this source never fails the load.
        val isFavoriteSingle =
            getEntriesByItemIdUseCase(trailId, UserListItemType.TRAILS)
                .map { it.isNotEmpty() }
                .defaultIfEmpty(false)
                .subscribeOn(Schedulers.io())
                .onErrorReturnItem(false)
        // zip waits for all three sources; the favorite and weather sources fall back on error, so
        // in the code shown only a container failure can fail the zip.
        val disposable =
            Single
                .zip(containerSingle, isFavoriteSingle, loadTodayWeather(parkCode)) { container, isFavorite, todayWeather ->
                    LoadedTrailData(container, isFavorite, todayWeather.getOrNull())
                }
                .flatMap { loadedTrailData ->
                    recentlyViewedTrailsRepository
                        .rememberRecentlyViewedTrail(parkCode, trailId)
                        .onErrorComplete()
                        .andThen(Single.fromCallable { createState(parkCode, trailId, loadedTrailData) })
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { trailDetails ->
                        startTrailDetailsSession()
                        // The order matters: startTrailDetailsSession needs internalState from
                        // createState, and loadTrailAlerts copies the Success value, so it must
                        // come after this assignment.
                        stateLiveData.value = Result.Success(trailDetails)
                        loadTrailAlerts(parkCode, trailId)
                    },
                    { stateLiveData.value = Result.Error(errorMapper.map(it)) },
                )
        disposables.add(disposable)
    }

    // Only the first emission is used, and its first item is treated as today's weather; an empty
    // list or any error gives an empty Optional, so weather never fails the load.
    private fun loadTodayWeather(parkCode: String): Single<Optional<Weather>> =
        getParkWeatherUseCase
            .loadParkData(parkCode)
            .subscribeOn(Schedulers.io())
            .firstOrError()
            .map { weather -> Optional.ofNullable(weather.firstOrNull()) }
            .onErrorReturnItem(Optional.empty())

    private fun createState(
        parkCode: String,
        trailId: String,
        loadedTrailData: LoadedTrailData,
    ): TrailDetails {
        val container = loadedTrailData.container
        // Throws IllegalStateException when the container has no trail with this id.
        val trail = container.trails.firstOrNull { it.id == trailId } ?: error("Trail not found")
        val galleryItems = stateMapper.toPhotoCredits(trail.images ?: emptyList())
        // A null or blank name falls back to "Trail".
        val title = trail.name?.takeIf { !it.isBlank() } ?: "Trail"
        // The start point of the longest merged route; when it is null, latitude and longitude
        // stay null and the map action does nothing.
        val firstCoordinate = trail.parseLongestMergedRoute()?.firstCoordinate
        val relatedItems =
            stateMapper.buildThingsToDoList(container, parkCode, trailId) { id ->
                router?.openThingToDo(parkCode, id)
            }
        // Prefers the trail page, then the safety link, then the park page.
        val shareUrl =
            trail.trailInfo?.url?.takeIf { !it.isBlank() }
                ?: trail.trailInfo?.safetyInformationLink?.takeIf { !it.isBlank() }
                ?: container.park.url?.takeIf { !it.isBlank() }
                ?: ("https://www.fendabex.gov/" + parkCode.lowercase(Locale.ROOT))
        val current =
            InternalState(
                id = trail.id,
                title = title,
                parkCode = parkCode,
                parkName = container.park.fullName,
                latitude = firstCoordinate?.latitude?.toString(),
                longitude = firstCoordinate?.longitude?.toString(),
                shareUrl = shareUrl,
                isFavorite = loadedTrailData.isFavorite,
            )
        // Set here, so the share, favorite and map actions return early until a load has built the
        // state.
        internalState = current
        return stateMapper
            .buildTrailDetailsState(
                current,
                trail,
                container.trails,
                galleryItems,
                loadedTrailData.todayWeather,
                null,
                relatedItems,
                ::onShareClick,
                ::onFavoriteClick,
                { if (galleryItems.isNotEmpty()) router?.openImageCarousel(galleryItems, 0, parkCode) },
                ::onGalleryClick,
                { id -> router?.openTrail(parkCode, id) },
                {
                    if (firstCoordinate != null) {
                        router?.openMap(title, firstCoordinate.latitude, firstCoordinate.longitude)
                    }
                },
                ::onMapPinClick,
            ).copy(
                showInfoSwipeDiscoveryAnimation = preferenceStorage.trailInfoSwipeHintShownCount.toInt() < 2,
                onInfoSwipeDiscoveryAnimationShown = ::onInfoSwipeDiscoveryAnimationShown,
            )
    }

    private fun startTrailDetailsSession() {
        // Without internalState there are no ids to report, so the session is not started.
        val current = internalState ?: return
        trailDetailsTracking.startSession(current.parkCode, ParkEntity.Default(current.title, current.id))
        trailDetailsSessionStarted = true
        if (pendingTrailDetailsTracking) {
            pendingTrailDetailsTracking = false
            trailDetailsTracking.onDetailsVisible()
        }
    }

    private fun loadTrailAlerts(parkCode: String, trailId: String) {
        // Params defaults to false, so alerts load only when a caller asks for them.
        if (!params.loadTrailAlerts) return
        val disposable =
            trailAlertsRepository
                .loadParkCount()
                .subscribeOn(Schedulers.io())
                .map { events ->
                    Optional.ofNullable(trailAlertsMapper.buildAlerts(trailId, parkCode, events, ::onTrailAlertsClick))
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { trailAlerts ->
                        val current = stateLiveData.value?.getOrNull()
                        // Errors are ignored, so a failed alert load leaves the details without
                        // alerts.
                        if (current != null) {
                            stateLiveData.value = Result.Success(current.copy(trailAlerts = trailAlerts.getOrNull()))
                        }
                    },
                    { },
                )
        disposables.add(disposable)
    }

    private fun onFavoriteClick() {
        val current = internalState ?: return
        // For a trail that is already a favorite, the router opens the list picker and its
        // callback reports the new flag; otherwise the trail is added and, on success, the
        // snackbar offers list management, while a failure resets the flag to false.
        if (current.isFavorite) {
            router?.addToList(
                current.id,
                UserListItemType.TRAILS,
                current.title,
                current.latitude,
                current.longitude,
                current.parkCode,
                current.parkName,
            ) { isFavorite -> updateState(isFavorite) }
            trailDetailsTracking.onFavoriteRemoved()
        } else {
            val disposable =
                addItemToFavoritesUseCase(
                    current.id,
                    UserListItemType.TRAILS,
                    current.title,
                    current.latitude,
                    current.longitude,
                    current.parkName,
                    current.parkCode,
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { updateState(isFavorite = true, snackBarState = retryAction) },
                        { updateState(isFavorite = false) },
                    )
            disposables.add(disposable)
            // Tracking fires on the click, before the add has finished.
            trailDetailsTracking.onFavoriteAdded(current.id)
        }
    }

    private fun onGalleryClick(item: GalleryItemModel, items: List<GalleryItemModel>, parkCode: String) {
        // Only image items open the carousel; an image not found in items opens at index 0 instead
        // of -1.
        val image = item as? GalleryImageModel ?: return
        val index = items.indexOf(image).takeIf { it >= 0 } ?: 0
        router?.openImageCarousel(items, index, parkCode)
    }

    private fun onInfoSwipeDiscoveryAnimationShown() {
        val disposable =
            Completable
                .fromAction {
                    // The count is capped at 2, matching the check in createState, and the
                    // preference is written on the io scheduler.
                    if (preferenceStorage.trailInfoSwipeHintShownCount.toInt() < 2) {
                        preferenceStorage.trailInfoSwipeHintShownCount = preferenceStorage.trailInfoSwipeHintShownCount.toInt() + 1
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        val current = stateLiveData.value?.getOrNull()
                        if (current != null) {
                            // Hides the hint for the rest of this screen even if the stored count
                            // was already 2.
                            stateLiveData.value = Result.Success(current.copy(showInfoSwipeDiscoveryAnimation = false))
                        }
                    },
                    { },
                )
        disposables.add(disposable)
    }

    private fun onMapPinClick() {
        val current = internalState ?: return
        router?.openTrailInPark(current.parkCode, current.parkName, current.id)
    }

    private fun onShareClick() {
        val current = internalState ?: return
        // Tracked before navigating, even if no router is set.
        trailDetailsTracking.onShareClick(ShareEvent("Trail", current.parkCode, current.id))
        router?.openLink(
            name = current.title,
            url = current.shareUrl,
            address = current.parkName,
        )
    }

    private fun onSnackBarClick() {
        val current = internalState ?: return
        // Opens the same list picker as tapping the favorite button on an existing favorite, and
        // its callback updates the favorite flag.
        router?.addToList(
            current.id,
            UserListItemType.TRAILS,
            current.title,
            current.latitude,
            current.longitude,
            current.parkCode,
            current.parkName,
        ) { isFavorite -> updateState(isFavorite) }
        trailDetailsTracking.onSnackBarClick()
    }

    private fun updateState(
        isFavorite: Boolean,
        snackBarState: TrailDetails.Snackbar? = null,
    ) {
        // internalState is updated even when no Success value exists, so later clicks see the new
        // flag; the snackbar argument replaces the shown one, and the default null clears it.
        internalState = internalState?.copy(isFavorite = isFavorite)
        val current = stateLiveData.value?.getOrNull() ?: return
        stateLiveData.value =
            Result.Success(
                current.copy(
                    header =
                        current.header.copy(
                            favorite = FavoriteState.Enabled(isFavorite, ::onFavoriteClick),
                        ),
                    snackbar = snackBarState,
                ),
            )
    }

    // Both ids are nullable so that missing arguments reach loadTrailData, which turns them into
    // an Error state.
    @Parcelize
    data class Params(
        val parkCode: String?,
        val trailId: String?,
        val loadTrailAlerts: Boolean = false,
    ) : Parcelable
}
