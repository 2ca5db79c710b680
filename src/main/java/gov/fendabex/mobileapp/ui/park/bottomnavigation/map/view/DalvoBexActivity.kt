/*
 * Hosts the park map screen. It reads launch extras, passes the injected routers, trackers and
 * permission flow to the map and search view models, and renders DalvoBexScreen in Compose.
 * Results, suggestions and recent searches picked in the search view model go to the map view
 * model through a SearchActions object, and cleared or shortcut searches reach it through a
 * SearchCallback. onCreate calls every setter before observeMapState and setContent, so both view
 * models have their collaborators before the screen or the observer can drive them. An optional
 * launch target, either the trails shortcut or a selected place, is applied once loaded map state
 * arrives.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view

import app.analytics2.AnalyticsTracker
import android.graphics.Color
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.CompositionLocalProvider
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import navigation4.ParkNavigationImpl as TrailsController
import feedback2.FeedbackViewModel
import feedback2.LocalFeedbackController as LocalFeedbackViewModel
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.base.BaseActivity
import gov.fendabex.mobileapp.park.data.response.suggestions.SuggestionEntity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.router.PlacesRouterImpl
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlaceDetailsHelper
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.trails.view.details.TrailDetailsViewModel
import app.html.LocalTextHtmlProvider
import app.html.TextHtmlRenderer
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import app.park.map.MapDetailsDependencies
import app.park.map.DalvoBexScreen
import app.map5.LocalMapOfflineViewModel
import app.map5.MapOfflineViewModel
import app.dalvobex.DalvoBexState
import app.permission.PermissionFlow
import app.preferences.AppPreferences
import park.map2.DalvoBexPresenter
import app.ui.search.SearchNavigator
import app.park.items.ParkItem
import app.park.items.RecentSearch
import app.factory2.SearchUiFactory
import app.theme3.applyNpsTheme as NpsTheme
import analytics3.PageCallbacks
import app.trails.TrailsScreenModel
import app.ui.trailsmap.TrailsPdfMapDetailsBottomSheetFragment
import app.transition.ActivityTransitions
import app.park.viewmodel.ParkSearchViewModel

/**
 * Implements MapOpener so a trails PDF details bottom sheet can ask this screen to show a brochure
 * by asset id.
 */
class DalvoBexActivity :
    BaseActivity(),
    TrailsPdfMapDetailsBottomSheetFragment.MapOpener {

    @Inject
    lateinit var viewModelFactory: DalvoBexViewModel.AssistedFactory

    @Inject
    lateinit var searchViewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var placeDetailsViewModelFactory: PlaceDetailsHelper.PlaceDetailsProvider

    @Inject
    lateinit var trailDetailsViewModelFactory: TrailDetailsViewModel.AssistedFactory

    @Inject lateinit var defaultViewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var sharedPreferenceStorage: AppPreferences

    @Inject
    lateinit var textHtmlProvider: TextHtmlRenderer
    @Inject
    lateinit var mapViewModel: MapOfflineViewModel

    @Inject
    lateinit var mapRouter: DalvoBexPresenter

    @Inject lateinit var searchRouter: AnalyticsTracker

    @Inject lateinit var dalvoBexTracking: PageCallbacks

    @Inject
    lateinit var searchTracking: SearchNavigator

    @Inject
    lateinit var permissionProvider: PermissionFlow

    /**
     * Read on first use, which is the creation of dalvoBexViewModel in onCreate, so a launch
     * without a park code throws there.
     */
    private val parkCode: String by lazy {
        intent?.extras?.getString("parkCode")
            ?: throw IllegalArgumentException("Park code is required for the park map")
    }

    private val parkName: String? by lazy {
        intent?.extras?.getString("parkName")
    }

    private val brochureAssetId: String? by lazy {
        intent?.extras?.getString("brochureAssetId")
    }

    private val initialMapShortcut: String? by lazy {
        intent?.extras?.getString("initial_map_shortcut")
    }

    private val initialSelectedPlaceId: String? by lazy {
        intent?.extras?.getString("initial_selected_place_id")
    }

    /**
     * The safe cast gives null when the extra is absent or holds another type.
     */
    private val initialSelectedPlaceType: DalvoBexState.PlaceType? by lazy {
        intent?.extras?.getSerializable("initial_selected_place_type") as? DalvoBexState.PlaceType
    }

    /**
     * An unknown key makes valueOf throw, and runCatching turns that into null. For example, "FOO"
     * yields null, which onCreate then passes to onFilterKeyPressed.
     */
    private val initialTrailsFilter: TrailsScreenModel.FilterKey? by lazy {
        intent?.extras
            ?.getString("initial_trails_filter_key")
            ?.let { key -> runCatching { TrailsScreenModel.FilterKey.valueOf(key) }.getOrNull() }
    }

    private val placesRouter: PlacesRouterImpl by lazy {
        PlacesRouterImpl(this, sharedPreferenceStorage)
    }

    private val trailsController: TrailsController by lazy {
        TrailsController(this)
    }

    /**
     * Defaults to false when there are no extras or the flag is absent.
     */
    private val fromNearbyHint: Boolean by lazy {
        intent?.extras?.getBoolean("nearby_hint", false) ?: false
    }

    /**
     * The factory lambda only runs when no instance exists yet for this owner. A retained
     * instance, for example after rotation, keeps the Params it was first built with.
     */
    private val dalvoBexViewModel: DalvoBexViewModel by viewModels {
        DalvoBexViewModel.provideFactory(
            assistedFactory = viewModelFactory,
            owner = this,
            params = DalvoBexViewModel.Params(
                parkCode = parkCode,
                parkName = parkName,
                fromNearbyHint = fromNearbyHint,
                initialBrochureAssetId = brochureAssetId
            )
        )
    }

    private val searchViewModel: ParkSearchViewModel by viewModels { searchViewModelFactory }
    private val trailViewModel: FeedbackViewModel by viewModels { defaultViewModelFactory }
    /**
     * Trims before checking, so null or "  " returns false and opens nothing, while " abc " shows
     * brochure "abc" and returns true.
     */
    override fun tryOpenMap(assetId: String?): Boolean {
        val normalizedAssetId = assetId.orEmpty().trim()
        if (normalizedAssetId.isBlank()) {
            return false
        }
        dalvoBexViewModel.showBrochure(normalizedAssetId)
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureWindow()
        dalvoBexViewModel.setRouter(mapRouter)
        dalvoBexViewModel.setDalvoBexTracking(dalvoBexTracking)
        dalvoBexViewModel.setPermissionProvider(permissionProvider)
        searchViewModel.setSearchTracking(searchTracking)
        searchViewModel.setSearchRouter(searchRouter)
        searchViewModel.setPermissionProvider(permissionProvider)
        // Starts the search only after its tracking, router and permission provider are set. A
        // missing park name becomes an empty string.
        searchViewModel.startSearchForPark(parkCode, parkName.orEmpty(), true)
        // Each handler delegates to the map view model, and the Single<Boolean> it returns comes
        // from that view model unchanged.
        searchViewModel.setSearchActions(object : ParkSearchViewModel.SearchActions {
            override fun handleResult(result: ParkItem, onFallback: (ParkItem) -> Unit): Single<Boolean> {
                return dalvoBexViewModel.searchLocations(result, onFallback)
            }

            override fun handleSuggestion(suggestion: SuggestionEntity, onResult: (ParkItem?) -> Unit, onFallback: (ParkItem) -> Unit): Single<Boolean> {
                return dalvoBexViewModel.searchSuggestions(suggestion, onResult, onFallback)
            }

            override fun handleRecentSearch(recentSearch: RecentSearch, onFallback: (RecentSearch) -> Unit): Single<Boolean> {
                // searchTrails takes a no-argument fallback, so the lambda wraps onFallback and
                // passes back the same recentSearch.
                return dalvoBexViewModel.searchTrails(recentSearch) { onFallback(recentSearch) }
            }
        })
        searchViewModel.setSearchCallback(object : ParkSearchViewModel.SearchCallback {
            override fun onSearchCleared() {
                dalvoBexViewModel.clearTrailFilters()
            }

            override fun onShortcutSearch(query: String) {
                dalvoBexViewModel.trackTileSelection(query)
            }
        })
        // Applies the filter from the launch extras, which may be null.
        dalvoBexViewModel.onFilterKeyPressed(initialTrailsFilter)
        observeMapState()
        dalvoBexTracking.logParkView(parkCode)
        
        // On back, closes the activity and then runs the enter transition on it.
        onBackPressedDispatcher.addCallback {
            finish()
            ActivityTransitions.enterTransition(this@DalvoBexActivity)
        }


        // Check for Offline Maps on startup
        mapViewModel.onEvent(
            MapOfflineViewModel.MapEvent.CheckOfflineSupporting(
                parkCode
            )
        )
        // The CompositionLocalProvider exposes the offline map view model, HTML renderer and
        // feedback view model to every composable below, without passing them as parameters.
        setContent {
            NpsTheme {
                CompositionLocalProvider(
                    LocalMapOfflineViewModel provides mapViewModel,
                    LocalTextHtmlProvider provides textHtmlProvider,
                    LocalFeedbackViewModel provides trailViewModel
                ) {
                    DalvoBexScreen(
                        mapViewModel = dalvoBexViewModel,
                        searchViewModel = searchViewModel,
                        dependencies = MapDetailsDependencies(
                            placeViewModelFactory = placeDetailsViewModelFactory,
                            trailViewModelFactory = trailDetailsViewModelFactory,
                            placeRouter = placesRouter,
                            trailRouter = trailsController
                        )
                    )
                }
            }
        }
    }

    /**
     * Calls refreshGtfsState before super.onPause, while the activity is still in its resumed
     * state.
     */
    override fun onPause() {
        dalvoBexViewModel.refreshGtfsState()
        super.onPause()
    }

    /**
     * Runs on every return to the foreground, including the first start. It clears any selected
     * place and ends the tracking session.
     */
    override fun onResume() {
        super.onResume()
        dalvoBexViewModel.resetPlaceSelection()
        dalvoBexTracking.endSession()
    }

    private fun configureWindow() {
        // Draws content behind the system bars, with a transparent status bar and dark status
        // icons for light backgrounds.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
    }

    /**
     * Returns at once when there is no launch target. The two flags are captured by the observer
     * lambda, so they persist across emissions and each step runs once.
     */
    private fun observeMapState() {
        val shouldNavigateToTrails = initialMapShortcut == "trails"
        val selectedPlaceId = initialSelectedPlaceId
        if (!shouldNavigateToTrails && selectedPlaceId == null) {
            return
        }

        val selectedPlaceType = initialSelectedPlaceType
        var hasOpenedTrailsSearch = false
        // Starts true when no place id was given, so only the trails step can run.
        var hasNavigatedToSelectedPlace = selectedPlaceId == null
        dalvoBexViewModel.liveState.observe(this) { state ->
            if (state.isLoading) {
                return@observe
            }

            // Readiness means a non-null trails listing for the trails shortcut, and non-empty
            // pins otherwise.
            val initialDataReady = if (shouldNavigateToTrails) {
                state.trailsListing != null
            } else {
                state.mapState.pins.isNotEmpty()
            }
            if (!initialDataReady) {
                return@observe
            }

            // Opens the trails shortcut search on the first ready emission only.
            if (shouldNavigateToTrails && !hasOpenedTrailsSearch) {
                hasOpenedTrailsSearch = true
                searchViewModel.showShortcutSearch(
                    SearchUiFactory.ShortcutType.Trails,
                    getString(R.string.text_nps_park_map_bottom_nav_trails),
                    false
                )
            }

            if (hasNavigatedToSelectedPlace) {
                return@observe
            }

            // With both a trails shortcut and a place id, readiness only checked trailsListing, so
            // the pins may still be empty here.
            if (state.mapState.pins.isEmpty()) {
                return@observe
            }

            // A null type matches any selected type. Once the selection matches, the flag stops
            // further navigation.
            if (state.selectedPlace?.id == selectedPlaceId &&
                (selectedPlaceType == null || state.selectedPlace?.type == selectedPlaceType)
            ) {
                hasNavigatedToSelectedPlace = true
                return@observe
            }

            // Until a matching selection appears, every loaded emission requests navigation again.
            // For example, with id "p1" and type null, the first emission with pins calls
            // navigateToPlace("p1", null). A later state whose selectedPlace id is "p1" sets the
            // flag, and no more calls follow.
            selectedPlaceId?.let { placeId ->
                dalvoBexViewModel.navigateToPlace(placeId, selectedPlaceType)
            }
        }
    }

    companion object
}
