/*
 * Runs the home screen: featured, recently viewed and nearby park lists, news and events,
 * announcements, global messages and launch URLs. GlobalHomePresenter does the loading; results
 * come back through setFeaturedParks, setNewsList, setEventsList and setRecentlyViewedParks, and
 * through an observed nearby-parks stream in observeViewModel. Nearby parks depend on the fused
 * location client and on location permission. The activity keeps allParks and nearbyParks, and the
 * pinned-park JSON in preferenceStore decides whether a pinned park leads the pager. Flags, pager
 * position and location are saved in the Bundle, park lists in preferenceStore, and restoreState
 * must run before updateLocationContent so the restored list and page can be redrawn.
 */
package gov.fendabex.mobileapp.ui.global.home.view.activities

import analytics.AnalyticsLogger
import android.animation.LayoutTransition
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import announcements.displayAnnouncements
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import databinding.ActivityGlobalHomeBinding
import decoration.PagerItemDecoration
import decoration.SpacingItemDecoration
import globalhome.GlobalHomePresenter
import globalhome.GlobalHomeView
import gov.fendabex.mobileapp.NPSApp
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.base.BaseActivity
import gov.fendabex.mobileapp.feature.announcement.domain.model.Announcement
import gov.fendabex.mobileapp.feature.globalmessage.domain.model.GlobalMessage
import gov.fendabex.mobileapp.feature.globalmessage.domain.model.GlobalMessageType
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse
import gov.fendabex.mobileapp.ui.global.home.view.adapters.EventsAdapter
import gov.fendabex.mobileapp.ui.global.home.view.adapters.FeaturedParksAdapter
import gov.fendabex.mobileapp.ui.global.home.view.adapters.NearbyParksAdapter
import gov.fendabex.mobileapp.ui.global.home.view.adapters.NewsAdapter
import gov.fendabex.mobileapp.ui.global.home.view.adapters.RecentlyViewedParksAdapter
import gov.fendabex.mobileapp.ui.global.message.model.GlobalMessageOverlayContract
import gov.fendabex.mobileapp.ui.news.entity.NewsDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesPlacesVisitorCentresResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.entity.ToursResponse
import gov.fendabex.mobileapp.ui.toolbar.ToolbarView
import javax.inject.Inject
import messageindicator.GlobalMessageIndicatorPresenter
import messageoverlay.GlobalMessageOverlayDialog
import messageurls.removeMessageUrls
import util.AppUtils
import util.HtmlTextUtils
import util.ListAccessibilityDelegate
import util.NetworkUtils
import util.SafeClickListener
import util.click
import util.updateStatusBarColor
import webrouter.WebPageRouter

/**
 * Implements GlobalHomeView so the presenter can call back with announcements, recently viewed
 * parks and panel changes. Several public methods, such as setFeaturedParks, setNewsList,
 * setEventsList and openItemDetail, are not view overrides and are reached through the concrete
 * activity.
 */
class GlobalHomeActivity : BaseActivity(), GlobalHomeView {

    /**
     * True when nearbyParks starts with the park read from preferenceStore.pinnedParkJson. It is
     * passed to every NearbyParksAdapter built here and saved across recreation.
     */
    private var isPinned = false
    /**
     * Set once any permission result for request code 10 arrives. After that,
     * updateLocationContent shows the stored list instead of asking for permission again.
     */
    private var isPermissionDialogShown = false
    /**
     * Set when the permission is refused and cleared when it is granted. requestCurrentLocation
     * reads it to force a fresh nearby-parks load even when the last location has not moved.
     */
    private var isDeniedPermission = false
    /**
     * Records whether the unpin dialog is on screen, so onSaveInstanceState can save it and
     * restoreState can show the dialog again after recreation.
     */
    private var isUnpinAlertVisible = false
    private var unpinAlertDialog: AlertDialog? = null
    /**
     * Pager page to return to after recreation. It is read from the pager in onSaveInstanceState
     * and applied once the pager has been laid out.
     */
    private var currentPosition = 0

    companion object

    private lateinit var binding: ActivityGlobalHomeBinding

    @Inject
    lateinit var presenter: GlobalHomePresenter

    @Inject
    lateinit var globalMessageIndicatorPresenter: GlobalMessageIndicatorPresenter

    @Inject
    lateinit var analyticsLogger: AnalyticsLogger

    @Inject
    lateinit var webPageRouter: WebPageRouter

    /**
     * Lazy, so createScreen runs on first use rather than during construction, when the injected
     * analyticsLogger lateinit is still unset.
     */
    private val analyticsTracker: AnalyticsLogger.AnalyticsScreen by lazy {
        analyticsLogger.createScreen("Home")
    }

    /**
     * Toolbar wrapper bound in onPrepareOptionsMenu and attached to
     * globalMessageIndicatorPresenter in onCreate. Its hasGlobalMessageIndicator flag gates the
     * unread check in onResume.
     */
    private val toolbarView = ToolbarView.Standard()

    /**
     * Last park parsed from the pinned JSON. It is reparsed each time the nearby list is rebuilt
     * rather than kept in sync.
     */
    private var selectedPark: ParksDataResponse? = null

    /**
     * Created in initViews, which runs before the deep-link branch in onCreate, so onDestroy can
     * always call removeLocationUpdates on it.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Last known device location. It lets requestCurrentLocation skip a reload when the
     * coordinates are unchanged, and it is saved as a Parcelable in the Bundle.
     */
    private var currentLocation: Location? = null
    private val featuredParks: MutableList<ParksDataResponse> = mutableListOf()
    private val newsList: ArrayList<NewsDataResponse> = arrayListOf()
    private val eventsList: ArrayList<EventsDataResponse> = arrayListOf()
    /**
     * Filled in place by setRecentlyViewedParks, and the same list object is handed to
     * RecentlyViewedParksAdapter in setupRecyclerViews.
     */
    private var recentlyViewedParks: MutableList<ParksDataResponse> = ArrayList()
    /**
     * Pager contents, holding at most five parks when built here: either the pinned park followed
     * by up to four others, or the first five of allParks.
     */
    private var nearbyParks: ArrayList<ParksDataResponse> = arrayListOf()
    /**
     * Full list from the latest nearby-parks emission. It lets refreshNearbyParks and
     * onUnpinConfirmed rebuild nearbyParks without a new fetch.
     */
    private var allParks: ArrayList<ParksDataResponse> = arrayListOf()
    /**
     * True until the first onResume finishes. It stops refreshNearbyParks from running before any
     * parks have been loaded, and it is saved, so a recreated activity resumes with it false.
     */
    private var isInitialLaunch = true
    private val gson = Gson()
    /**
     * Gson type for one park, used to parse preferenceStore.pinnedParkJson. parkListType below is
     * the list form used for the nearbyParksJson and allParksJson round trip.
     */
    private val parkType = object : TypeToken<ParksDataResponse>() {}.type
    private val parkListType = object : TypeToken<ArrayList<ParksDataResponse>>() {}.type
    private val unusedFlag1 = true

    /**
     * State of the notification banner. The click handler sets 2 when expanding and 3 when
     * collapsing, and the layout transition resets it to 1 once its animation ends.
     */
    private var viewMode: Int = 1

    /**
     * Starts true, so the first tap on the banner expands it. Each tap flips the value, and the
     * open-link button is shown only while it is false.
     */
    private var isDescriptionExpanded = true

    private val isAlternateViewMode
        get() = !isDefaultViewMode1

    private val isDefaultViewMode1
        get() = viewMode == 1

    private val locationCallback: LocationCallback =
        object : LocationCallback() {
            // Each update is stored and also triggers a nearby-parks load for that location
            // through onLocationChanged.
            override fun onLocationResult(locationResult: LocationResult) {
                currentLocation = locationResult.lastLocation
                onLocationChanged(locationResult.lastLocation)
            }
        }

    //region Event Listeners
    private fun updateNearbyParksView() {
        // Builds a new adapter over the current nearbyParks and isPinned each time, then reapplies
        // the pager setup. The page decoration is added only once, in onCreate, so repeated calls
        // do not stack it.
        if (nearbyParks.isNotEmpty()) {
            binding.tvNoNearbyParks.visibility = View.GONE
            binding.viewPager.visibility = View.VISIBLE
            binding.viewPager.adapter = NearbyParksAdapter(
                this,
                nearbyParks,
                isPinned,
                analyticsTracker
            )
            setupViewPager()
        } else {
            binding.tvNoNearbyParks.visibility = View.VISIBLE
            binding.viewPager.visibility = View.GONE
        }
    }

    private fun setupViewPager() {
        // Keeps one neighbour page built on each side, so the translated edges of adjacent cards
        // can be drawn next to the current one.
        binding.viewPager.offscreenPageLimit = 1
        val dim = resources.getDimension(2131165642)
        // Offset is twice the first dimension minus the second. For example, 16 and 8 give 16 - 8
        // + 16 = 24.
        val pageOffset = dim - resources.getDimension(2131166462) + dim
        binding.viewPager.setPageTransformer { page: View, position: Float ->
            applyPageTranslation(pageOffset, page, position)
        }
        binding.viewPager.getChildAt(0).overScrollMode =
            View.OVER_SCROLL_NEVER // This is to prevent the recycler view from overscrolling
    }

    /**
     * Shifts each page against its position. With an offset of 24, the current page (0) stays put,
     * the next page (1) moves 24 px left and the previous page (-1) moves 24 px right, so
     * neighbours peek in from the edges.
     */
    private fun applyPageTranslation(f1: Float, page: View, position: Float) {
        val offset = -f1 * position
        page.translationX = offset
    }

    private fun setupLayoutTransition() {
        // Animates only size changes of the root children over 300 ms, which is what the banner's
        // expand and collapse produce.
        val layoutTransition = LayoutTransition().apply {
            setDuration(300)
            enableTransitionType(LayoutTransition.CHANGING)
        }
        binding.globalHomeRoot.layoutTransition = layoutTransition
        layoutTransition.addTransitionListener(
            object : LayoutTransition.TransitionListener {
                override fun startTransition(
                    transition: LayoutTransition,
                    container: ViewGroup,
                    view: View,
                    transitionType: Int
                ) {
                    // not needed
                }

                override fun endTransition(
                    transition: LayoutTransition,
                    container: ViewGroup,
                    view: View,
                    transitionType: Int
                ) {
                    // When collapsing, the click handler posts a reset to unlimited lines, so the
                    // one-line limit is applied here after the animation ends. Resetting viewMode
                    // to 1 marks the banner as idle.
                    if (viewMode == 3) {
                        binding.notificationMessageTv.maxLines = 1
                    }
                    viewMode = 1
                }
            }
        )
    }

    private fun extractParkCode(uri: Uri): String? {
        // Captures exactly four letters that sit between the host prefix and the next slash. A
        // path starting "/abcd/index.htm" yields "abcd"; a three- or five-letter first segment, or
        // a plain http scheme, yields null.
        val regex = "https://www.fendabex.gov/([a-zA-Z]{4})/".toRegex()
        return regex.find(uri.toString())?.groupValues?.getOrNull(1)
    }

    private fun showAmenitiesPlaces(
        amenitiesPlacesVisitorCentersResponse: AmenitiesPlacesVisitorCentresResponse,
        itemId: String?,
        parkCode: String,
        parksDataResponse: ParksDataResponse
    ) {
        // Two-step flow: the presenter first assembles amenities from visitor centres and places,
        // and only in its callback opens the amenities screen with that result.
        presenter.loadAmenities(
            amenitiesPlacesVisitorCentersResponse.parksVisitorCenters,
            amenitiesPlacesVisitorCentersResponse.parksPlaces
        ) { amenities ->
            presenter.openAmenities(itemId, parkCode, parksDataResponse, amenities)
        }
    }

    private fun requestCurrentLocation() {
        // The presenter is told about every request, including ones that end with the "location
        // disabled" message.
        presenter.onLocationRequested()
        if (isLocationEnabled()) {
            val task = fusedLocationClient.lastLocation
            // If the last fix has the same coordinates as currentLocation, no updates are started.
            // A pending denial forces a reload from that location, and any later resume just
            // rebuilds the pager from stored lists. A null fix, or a new one, falls through to
            // live updates.
            task.addOnSuccessListener { location: Location? ->
                location?.let {
                    if (currentLocation?.latitude == location.latitude && currentLocation?.longitude == location.longitude) {
                        if (isDeniedPermission) {
                            isDeniedPermission = false // Reset the flag
                            // Emptied first so the fresh load does not sit on top of the
                            // pinned-only list left by the denial path.
                            nearbyParks.clear() // Clear the current list
                            onLocationChanged(currentLocation!!)
                        } else if (!isInitialLaunch) {
                            refreshNearbyParks()
                        }
                        return@addOnSuccessListener
                    }
                    currentLocation = location
                }
                startLocationUpdates()
            }
        } else {
            AppUtils.showLocationDisabledMessage(
                this,
                binding.globalHomeRoot
            )
        }
    }

    /**
     * Public pass-through for callers outside the presenter flow. Whatever the presenter returns
     * is returned unchanged.
     */
    fun getParksForState(stateCode: String) = presenter.getParksByState(stateCode)

//endregion

    //region Lifecycle methods

    override fun onCreate(savedInstanceState: Bundle?) {
        // Setup order matters: views and the location client come first, then, without a deep
        // link, saved state is restored before location content is drawn from it. A launch that
        // hasDeepLink accepts is handed to webPageRouter, and all home loading, observers and
        // toolbar setup are skipped.
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityGlobalHomeBinding>(
            this,
            2131558442
        )
        // Set on every creation, including deep-link launches that never build the home content.
        preferenceStore.isHomeScreenShown = true

        initViews()

        if (hasDeepLink()) {
            intent.data?.let { uri ->
                webPageRouter.openUrl(uri)
            }
        } else {
            // Must run before updateLocationContent, which reads the restored nearbyParks,
            // currentPosition and permission flags.
            restoreState(savedInstanceState)
            // Featured parks drive deep-link handling too, because setFeaturedParks consumes any
            // remaining intent URL.
            loadInitialData()
            updateLocationContent(savedInstanceState)
            presenter.loadAnnouncements()
            // Set up RecyclerViews
            setupRecyclerViews()

            // Remove the default action bar title
            binding.toolbar.title = ""
            // Set after clearing the title, so the toolbar starts with an empty title.
            setSupportActionBar(binding.toolbar)

            // Add page decoration for swipeable pages
            addPageDecoration()

            observeViewModel()

            globalMessageIndicatorPresenter.attachToolbar(toolbarView)
            presenter.loadGlobalMessages()
        }

    }

    private fun addPageDecoration() {
        // Added once here rather than in setupViewPager, which runs again on every list rebuild.
        binding.viewPager.addItemDecoration(
            PagerItemDecoration()
        )
    }


    private fun restoreState(savedInstanceState: Bundle?) {
        // Runs only on recreation. The park lists come from JSON in preferenceStore rather than
        // from the Bundle; a missing JSON string leaves the current list as it is.
        savedInstanceState?.let {
            preferenceStore.nearbyParksJson?.let { parkDataString ->
                nearbyParks = gson.fromJson(
                    parkDataString,
                    parkListType
                )
            }

            preferenceStore.allParksJson?.let { allParksDataString ->
                allParks = gson.fromJson(allParksDataString, parkListType)
            }

            currentLocation = it.getParcelable("location")
            isPinned = savedInstanceState.getBoolean("isPinned", false)
            isUnpinAlertVisible = savedInstanceState.getBoolean("isUnpinAlertVisible", false)
            isInitialLaunch = savedInstanceState.getBoolean("isInitialLaunch", true)
            currentPosition = savedInstanceState.getInt("currentPosition", 0)
            isPermissionDialogShown = savedInstanceState.getBoolean("isPermissionDialogShown", false)
            isDeniedPermission = savedInstanceState.getBoolean("isDeniedPermission", false)
            // If unpin alert was visible before rotation, show it again
            if (isUnpinAlertVisible) {
                showUnpinAlert()
            }
        }
    }

    private fun loadInitialData() {
        presenter.loadFeaturedParks()
    }
//endregion

    //region Deep linking:
    /** Whether the launching URL points to a park page other than the park's index page. */
    private fun hasDeepLink(): Boolean {
        // Example paths: "/abcd/planyourvisit.htm" gives code "abcd" and a last segment other than
        // "index.htm", so it returns true. "/abcd/index.htm" returns false, and the home screen
        // handles it later in setFeaturedParks.
        intent.data?.let {
            val code = extractParkCode(it)
            if (code != null && it.pathSegments.lastOrNull() != "index.htm") {
                return true
            }
        }
        return false
    }

    /**
     * Handles a deep link URL.
     * @param uri Uri parsed deep link URL
     */
    private fun handleDeepLink(uri: Uri) {
        // Only the first path segment picks the special routes. Each of them returns before the
        // loading panel is shown.
        val segments = uri.pathSegments
        when (segments.getOrNull(0)) {
            "visitorcenters-by-id" -> {
                presenter.openVisitorCenter(uri)
                return
            }

            "places-by-id" -> {
                presenter.openPlace(uri)
                return
            }

            "campgrounds-by-id" -> {
                presenter.openCampground(uri)
                return
            }

        }
        // The panel stays up until the presenter calls hidePanels or dismissPanels.
        setPanelVisibility(View.VISIBLE)
        // Example: "/abcd/index.htm" has first segment "abcd", which is not a special route, so
        // getPark("abcd") runs. A URL with no four-letter code goes to openWebPage instead.
        val code = extractParkCode(uri)
        if (code != null) {
            presenter.getPark(code)
        } else {
            presenter.openWebPage(uri)
        }
    }
//endregion

    private fun updateLocationContent(b: Bundle?) {
        // Shown up front and hidden only when a non-empty list is drawn, so every path that finds
        // no parks leaves the message visible.
        binding.tvNoNearbyParks.visibility = View.VISIBLE
        if (hasLocationPermission()) {
            if (isLocationEnabled()) {
                val task = fusedLocationClient.lastLocation
                // A null bundle means a fresh start or a just-granted permission, and a load for
                // the new location is requested. A non-null bundle means recreation: the saved
                // list is redrawn instead of fetched again. Only a null fix starts live updates.
                task.addOnSuccessListener { location: Location? ->
                    location?.let {
                        currentLocation = it

                        currentLocation?.let {
                            if (b == null) {
                                onLocationChanged(currentLocation!!)
                                return@addOnSuccessListener
                            }
                            if (nearbyParks.isNotEmpty()) {
                                binding.tvNoNearbyParks.visibility = View.GONE
                                binding.viewPager.visibility = View.VISIBLE
                                binding.viewPager.adapter = NearbyParksAdapter(
                                    this,
                                    nearbyParks,
                                    isPinned,
                                    analyticsTracker
                                )
                                setupViewPager()
                                binding.viewPager.let { viewPager ->
                                    if (ViewCompat.isLaidOut(viewPager) && !viewPager.isLayoutRequested) {
                                        binding.viewPager.setCurrentItem(currentPosition, false)
                                    } else {
                                        viewPager.addOnLayoutChangeListener(object :
                                            View.OnLayoutChangeListener {
                                            override fun onLayoutChange(
                                                v: View,
                                                left: Int,
                                                top: Int,
                                                right: Int,
                                                bottom: Int,
                                                oldLeft: Int,
                                                oldTop: Int,
                                                oldRight: Int,
                                                oldBottom: Int
                                            ) {
                                                // Removed before jumping, so the listener fires once
                                                // and later layouts do not snap the pager back to
                                                // the saved page.
                                                v.removeOnLayoutChangeListener(this)
                                                binding.viewPager.setCurrentItem(currentPosition, false)
                                            }
                                        })
                                    }
                                }
                            } else {
                                binding.tvNoNearbyParks.visibility = View.VISIBLE
                                binding.viewPager.visibility = View.GONE
                            }
                            return@addOnSuccessListener
                        }
                    }
                    startLocationUpdates()
                }
            } else {
                AppUtils.showLocationDisabledMessage(
                    this,
                    binding.globalHomeRoot
                )
            }
        } else {
            // Permission is asked for only until the first result arrives. After that, the list
            // saved across recreation, possibly only the pinned park, is drawn.
            if (!isPermissionDialogShown) {
                requestLocationPermission()
            } else {
                if (nearbyParks.isNotEmpty()) {
                    binding.tvNoNearbyParks.visibility = View.GONE
                    binding.viewPager.visibility = View.VISIBLE
                    binding.viewPager.adapter = NearbyParksAdapter(
                        this,
                        nearbyParks,
                        isPinned,
                        analyticsTracker
                    )
                    setupViewPager()
                    binding.viewPager.let { viewPager ->
                        if (ViewCompat.isLaidOut(viewPager) && !viewPager.isLayoutRequested) {
                            // The page restore follows the same once-only layout wait as the
                            // location branch above.
                            binding.viewPager.setCurrentItem(
                                currentPosition,
                                false
                            ) // Use current position before rotation
                        } else {
                            viewPager.addOnLayoutChangeListener(object :
                                View.OnLayoutChangeListener {
                                override fun onLayoutChange(
                                    v: View,
                                    left: Int,
                                    top: Int,
                                    right: Int,
                                    bottom: Int,
                                    oldLeft: Int,
                                    oldTop: Int,
                                    oldRight: Int,
                                    oldBottom: Int
                                ) {
                                    v.removeOnLayoutChangeListener(this)
                                    binding.viewPager.setCurrentItem(currentPosition, false)
                                }
                            })
                        }
                    }
                } else {
                    binding.tvNoNearbyParks.visibility = View.VISIBLE
                    binding.viewPager.visibility = View.GONE
                }
            }
        }
    }

    //region Set up (initialization for content)
    private fun initViews() {
        // Created before the deep-link check in onCreate, because onDestroy removes updates from
        // this client on every path.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        // Set orientation based on device type
        requestedOrientation = if (AppUtils.isPortraitOnly(this)) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_USER
        }

        // Each header button and main menu entry logs its analytics label first and then asks the
        // presenter to navigate.
        binding.eventsHeader.btnViewAll.setOnClickListener(
            object : SafeClickListener() {
                override fun onSafeClick(view: View?) {
                    analyticsTracker.trackButtonClick("All Events")
                    presenter.openAllEvents()
                }
            }
        )
        binding.newsHeader.tvHeaderTitle.text = getString(2131886587)
        binding.newsHeader.btnViewAll.text = getString(2131886584)
        binding.newsHeader.btnViewAll.setOnClickListener(
            object : SafeClickListener() {
                override fun onSafeClick(view: View?) {
                    analyticsTracker.trackButtonClick("All News")
                    presenter.openAllNews()
                }
            }
        )

        binding.parksHeader.btnViewAll.setOnClickListener(
            object : SafeClickListener() {
                override fun onSafeClick(view: View?) {
                    analyticsTracker.trackButtonClick("Find a Park")
                    presenter.openFindAPark()
                }
            }
        )

        val savedParks = binding.mainMenu.menuSaved.root
        savedParks.click {
            analyticsTracker.trackEvent("Main Menu", "Saved")
            presenter.openSavedParks()
        }

        val visitedParks = binding.mainMenu.menuVisited.root
        visitedParks.click {
            analyticsTracker.trackEvent("Main Menu", "Visited")
            presenter.openVisitedParks()
        }

        val webcams = binding.mainMenu.menuWebcams.root
        webcams.click {
            analyticsTracker.trackEvent("Main Menu", "Webcams")
            presenter.openWebcams()
        }

    }

    /**
     * Stored pin is dropped and the pager is rebuilt from the first five of allParks, unpinned.
     * The dialog's own button handling closes it.
     */
    private fun onUnpinConfirmed(activity: GlobalHomeActivity, dialog: DialogInterface, which: Int) {
        activity.isUnpinAlertVisible = false
        activity.preferenceStore.pinnedParkJson = null
        activity.nearbyParks.clear()
        for (park in activity.allParks.take(5)) {
            activity.nearbyParks.add(park)
        }
        activity.isPinned = false
        activity.updateNearbyParksView()
    }

    /**
     * Only the flag and dialog are cleared. The list, pin and pager stay as they were.
     */
    private fun onUnpinCancelled(activity: GlobalHomeActivity, dialog: DialogInterface, which: Int) {
        activity.isUnpinAlertVisible = false
        activity.unpinAlertDialog?.dismiss()
    }

    private fun startLocationUpdates() {
        // Builds the request through the library's short-named calls and registers
        // locationCallback on the main looper, so results update currentLocation and the UI thread
        // directly. onDestroy removes the registration.
        val request = LocationRequest.d()
        request.Q(100)
        request.N(0L)
        request.M(0L)
        request.P(1)
        fusedLocationClient.requestLocationUpdates(
            request,
            locationCallback,
            Looper.getMainLooper()
        )
    }

    private fun observeViewModel() {
// Observe news
        presenter.getNewsUpdates().observe(this) {
            // Any news update triggers a reload with false, unlike the true that onResume passes.
            // setNewsList therefore does not start a network fetch when the reload comes back
            // empty.
            presenter.loadNews(false, 2)
        }

// Observe events
        presenter.getEventsUpdates().observe(this) {
            // Same pattern as news: a change reloads with false, so an empty result does not
            // trigger fetchEvents.
            presenter.loadEvents(false)
        }

// Observe nearby parks
        presenter.getNearbyParksUpdates().observe(this) { parks ->
            nearbyParks.clear()
            // allParks is replaced with every emission, while nearbyParks keeps only the first
            // five entries, or the pinned park plus four.
            allParks.clear()
            allParks.addAll(parks)

            if (preferenceStore.pinnedParkJson.isNullOrEmpty()) {
                if (parks.isNotEmpty()) {
                    isPinned = false
                    // Without a stored pin, the first five parks are kept in emission order. An
                    // empty emission leaves isPinned unchanged.
                    for ((index, park) in parks.withIndex()) {
                        if (index < 5) {
                            nearbyParks.add(park)
                        }
                    }
                }
            } else {
                selectedPark = gson.fromJson(preferenceStore.pinnedParkJson, parkType)
                selectedPark?.let { pinnedPark ->
                    isPinned = true
                    // Example: parks A, B, C, D, E, F with pinned C gives C, A, B, D, E. The
                    // pinned park is skipped where it appears in the emission, so it shows only
                    // once.
                    nearbyParks.add(0, pinnedPark)
                    // Add first 4 parks excluding the pinned one
                    var count = 0
                    for (park in parks) {
                        if (count < 4 && pinnedPark.parkCode != park.parkCode) {
                            nearbyParks.add(park)
                            count++
                        }
                    }
                }
            }

            // This is the same show-or-hide step as in updateNearbyParksView, inlined here.
            if (nearbyParks.isNotEmpty()) {
                binding.tvNoNearbyParks.visibility = View.GONE
                binding.viewPager.visibility = View.VISIBLE
                binding.viewPager.adapter = NearbyParksAdapter(
                    this,
                    nearbyParks,
                    isPinned,
                    analyticsTracker
                )
                setupViewPager()
            } else {
                binding.tvNoNearbyParks.visibility = View.VISIBLE
                binding.viewPager.visibility = View.GONE
            }
        }
    }

    private fun setupRecyclerViews() {

        // Portrait-only devices get single-column lists, with horizontal rows for featured and
        // recently viewed. Other devices get two-column grids for all four lists.
        val isPortrait = AppUtils.isPortraitOnly(this)

        if (isPortrait) {
            // Portrait mode: single column
            binding.recyclerViewNews.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            binding.recyclerViewNews.addItemDecoration(
                SpacingItemDecoration(
                    SpacingItemDecoration.Spacing.Vertical(2131165519)
                )
            )

            binding.recyclerViewEvents.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            binding.recyclerViewEvents.addItemDecoration(
                SpacingItemDecoration(
                    SpacingItemDecoration.Spacing.Vertical(2131165519)
                )
            )

            binding.recyclerViewFeatured.layoutManager =
                LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            binding.recyclerViewFeatured.addItemDecoration(
                SpacingItemDecoration(
                    SpacingItemDecoration.Spacing.Horizontal(2131166462)
                )
            )

            binding.recyclerViewRecentlyViewed.layoutManager =
                LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            binding.recyclerViewRecentlyViewed.addItemDecoration(
                SpacingItemDecoration(
                    SpacingItemDecoration.Spacing.Horizontal(2131166462)
                )
            )

        } else {
            // Two-column grid layout
            binding.recyclerViewNews.layoutManager = GridLayoutManager(this, 2)
            binding.recyclerViewNews.addItemDecoration(
                SpacingItemDecoration(
                    SpacingItemDecoration.Spacing.Grid(2131165519, 2)
                )
            )

            binding.recyclerViewEvents.layoutManager = GridLayoutManager(this, 2)
            binding.recyclerViewEvents.addItemDecoration(
                SpacingItemDecoration(
                    SpacingItemDecoration.Spacing.Grid(2131165519, 2)
                )
            )

            binding.recyclerViewFeatured.layoutManager = GridLayoutManager(this, 2)
            binding.recyclerViewFeatured.addItemDecoration(
                SpacingItemDecoration(
                    SpacingItemDecoration.Spacing.Grid(2131166462, 2)
                )
            )

            binding.recyclerViewRecentlyViewed.layoutManager = GridLayoutManager(this, 2)
            binding.recyclerViewRecentlyViewed.addItemDecoration(
                SpacingItemDecoration(
                    SpacingItemDecoration.Spacing.Grid(2131166462, 2)
                )
            )
        }

        // setFeaturedParks appends to this same featuredParks field and then calls
        // notifyDataSetChanged on the adapter set here.
        binding.recyclerViewFeatured.adapter =
            FeaturedParksAdapter(
                featuredParks,
                presenter,
                preferenceStore,
                this,
                analyticsTracker
            )

        binding.recyclerViewRecentlyViewed.adapter =
            RecentlyViewedParksAdapter(
                recentlyViewedParks,
                this,
                preferenceStore,
                presenter,
                analyticsTracker
            )

        // Accessibility delegates for news and events are attached in setNewsList and
        // setEventsList, which replace those adapters.
        binding.recyclerViewFeatured.setAccessibilityDelegateCompat(ListAccessibilityDelegate(binding.recyclerViewFeatured))

        binding.recyclerViewRecentlyViewed.setAccessibilityDelegateCompat(ListAccessibilityDelegate(binding.recyclerViewRecentlyViewed))

    }

    /**
     * Rebuilds nearbyParks from allParks and the stored pin without any location or network work.
     * It runs on resume when the location is unchanged, or when permission is missing.
     */
    private fun refreshNearbyParks() {
        if (isPinned) {
            if (preferenceStore.pinnedParkJson != null) {
                selectedPark = gson.fromJson(preferenceStore.pinnedParkJson, parkType)
                // If the pager already starts with the pinned park, the method returns early and
                // the pager is not redrawn.
                if (nearbyParks[0].parkCode != selectedPark?.parkCode) {
                    selectedPark?.let { pinnedPark ->
                        // Update the list while maintaining pinned order
                        nearbyParks.clear()
                        nearbyParks.add(0, pinnedPark)
                        // Add first 4 parks excluding the pinned one
                        var count = 0
                        for (park in allParks) {
                            if (count < 4 && pinnedPark.parkCode != park.parkCode) {
                                nearbyParks.add(park)
                                count++
                            }
                        }
                    }
                    isPinned = true
                } else {
                    return
                }
            } else {
                // The pin was removed elsewhere while this list was pinned, so the view falls back
                // to the first five parks.
                isPinned = false
                nearbyParks.clear()
                var count = 0
                for (park in allParks) {
                    if (count < 5) {
                        nearbyParks.add(park)
                        count++
                    }
                }
            }

        } else {
            // Not pinned and no stored pin means nothing changed, so the method returns without a
            // redraw.
            if (preferenceStore.pinnedParkJson.isNullOrEmpty()) {
                return
            } else {
                // A park was pinned elsewhere while this list was unpinned. It is put first and
                // followed by up to four other parks.
                isPinned = true
                nearbyParks.clear()
                selectedPark = gson.fromJson(preferenceStore.pinnedParkJson, parkType)
                selectedPark?.let { pinnedPark ->
                    isPinned = true
                    nearbyParks.add(0, pinnedPark)
                    // Add first 4 parks excluding the pinned one
                    var count = 0
                    for (park in allParks) {
                        if (count < 4 && pinnedPark.parkCode != park.parkCode) {
                            nearbyParks.add(park)
                            count++
                        }
                    }
                }
            }
        }
        updateNearbyParksView()
    }

//endregion


    override fun onResume() {
        // Parks are downloaded only when preferenceStore says they are not loaded and a network is
        // available. The check repeats on each resume until loading succeeds.
        super.onResume()
        analyticsTracker.trackScreenView()
        if (!preferenceStore.isParksDataLoaded && NetworkUtils.isNetworkAvailable(this@GlobalHomeActivity)) {
            presenter.downloadParks()
        }
        // With permission, the location path decides whether to reload or just refresh. Without
        // it, stored lists are reordered for any pin change, except on the very first resume, when
        // nothing is loaded yet.
        if (hasLocationPermission()) {
            requestCurrentLocation()
        } else if (!isInitialLaunch) {
            refreshNearbyParks()
        }
        // Cleared after the first resume, so later resumes, including after recreation, take the
        // refresh path.
        isInitialLaunch = false
        presenter.loadRecentlyViewedParks()
        // Passing true lets setNewsList and setEventsList fall back to a network fetch when the
        // loaded list is empty.
        presenter.loadNews(true, 2)
        presenter.loadEvents(true)

        // Check if user has unread global messages on Resume.
        if (toolbarView.hasGlobalMessageIndicator) {
            globalMessageIndicatorPresenter.checkUnreadMessages()
        }
    }


    //region Global Messages
    fun showGlobalMessage(message: GlobalMessage) {
        // Captured by the banner click listener below, so each call fixes whether this message's
        // banner may show the open-link button.
        var isOpenLinkButtonExpected = false
        val globalMessageType = message.messageType
        when (globalMessageType) {
            GlobalMessageType.OTHER -> {
                // OTHER messages get a one-off overlay dialog unless already marked as notified.
                // Closing it and tapping links are both reported to the presenter.
                if (!message.isUserNotified) {
                    val alertDialog = GlobalMessageOverlayDialog(
                        this,
                        message,
                        object : GlobalMessageOverlayContract {
                            override fun onClose() {
                                presenter.onGlobalMessageClosed(message)
                            }

                            override fun openLink(link: String) {
                                presenter.onGlobalMessageLinkClicked(message, link)
                            }
                        }
                    )
                    alertDialog.show()
                }
            }
            GlobalMessageType.SHUTDOWN -> {
                updateStatusBarColor(ContextCompat.getColor(this, 2131099839))

                binding.notificationLayout.visibility = View.VISIBLE
                binding.notificationTitleTv.text = message.title
                // URLs are cut out of the body before the HTML is rendered. The button is offered
                // only if at least one was removed, and it opens the first of them.
                val removeMessageUrlsResult = removeMessageUrls(message.message)
                HtmlTextUtils.setHtmlText(
                    removeMessageUrlsResult.modifiedMessage,
                    binding.notificationMessageTv,
                    this
                )
                isOpenLinkButtonExpected = !removeMessageUrlsResult.removedUrls.isEmpty()
                // Installed only for SHUTDOWN messages, so only they get the animated collapse and
                // the viewMode reset after it.
                setupLayoutTransition()

                binding.btnOpenLink.click {
                    removeMessageUrlsResult.removedUrls.firstOrNull()?.let { link ->
                        presenter.onGlobalMessageLinkClicked(message, link)
                    }
                }
            }
            else -> { //not needed yet
            }
        }

        //register a click event for the info view to expand/collapse the description and change icons for views
        binding.notificationLayout.setOnClickListener {
            if (isAlternateViewMode) {
                binding.notificationLayout.layoutTransition = binding.notificationLayout.layoutTransition
            }

            // First tap, with the flag true: unlimited lines and an up chevron. Next tap: one line
            // and a down chevron, with the post giving the transition room before endTransition
            // applies the final single line.
            if (isDescriptionExpanded) {
                viewMode = 2
                binding.notificationMessageTv.maxLines = Int.MAX_VALUE
                binding.notificationTitleTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_chevron_up_24, 0)
            } else {
                viewMode = 3
                binding.notificationMessageTv.maxLines = 1
                binding.notificationTitleTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_chevron_down_24, 0)
                binding.notificationMessageTv.post { binding.notificationMessageTv.maxLines = Int.MAX_VALUE }
            }
            isDescriptionExpanded = !isDescriptionExpanded

            binding.btnOpenLink.let {
                // After the flip, the button shows only in the expanded state, and only if URLs
                // were removed from the message.
                it.visibility = if (isOpenLinkButtonExpected && !isDescriptionExpanded) View.VISIBLE else View.GONE
            }
        }
    }
    //endregion

    override fun onBackPressed() {
        // Leaving home wipes the stored park selection, saved park lists, deep link, search query
        // and filters, and blanks the app-wide selected code and name, before the default back
        // handling closes the activity.
        preferenceStore.clearParkCode()
        preferenceStore.clearParkName()
        preferenceStore.clearNearbyParks()
        preferenceStore.clearAllParks()
        preferenceStore.clearDeepLink()
        preferenceStore.clearSearchQuery()
        preferenceStore.clearFilters()
        NPSApp.let { app ->
            app.selectedParkCode = ""
            app.selectedParkName = ""
        }

        super.onBackPressed()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(2131623937, menu)
        return true
    }

    override fun onDestroy() {
        // Dismissed so the dialog does not outlive the window. isUnpinAlertVisible keeps its saved
        // value, so a recreated activity shows the dialog again.
        unpinAlertDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        presenter.onDestroy()

        // Stops the callback registered by startLocationUpdates from delivering into a destroyed
        // activity.
        fusedLocationClient.removeLocationUpdates(locationCallback)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Two menu ids route to openSearch and openSettings. Any other item falls back to the
        // default handling.
        return when (item.itemId) {
            2131362294 -> {
                openSearch()
                true
            }

            2131362691 -> {
                openSettings()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Binds the toolbar to the menu on each prepare. Indicator taps go to
        // globalMessageIndicatorPresenter and item taps come back through onOptionsItemSelected.
        toolbarView.onBind(
            menu,
            {},
            globalMessageIndicatorPresenter::onIndicatorClicked,
            ::onOptionsItemSelected
        )
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 10 with at least one result is handled. Either outcome marks the
        // dialog as shown, so it is not requested again automatically.
        if (requestCode == 10 && grantResults.isNotEmpty()) {
            val flag = true
            isPermissionDialogShown = flag
            if (grantResults[0] == 0) {
                isDeniedPermission = false
                // A null bundle sends updateLocationContent down its fresh path, which requests
                // nearby parks for the current fix.
                updateLocationContent(null)
            } else {
                isDeniedPermission = flag
                // On denial, the pager shows only the pinned park, if one is stored. With no pin,
                // the list ends up empty and the "no nearby parks" message is shown.
                nearbyParks.clear()
                if (!preferenceStore.pinnedParkJson.isNullOrEmpty()) {
                    selectedPark = gson.fromJson(preferenceStore.pinnedParkJson, parkType)
                    selectedPark?.let { pinnedPark ->
                        isPinned = true
                        nearbyParks.add(0, pinnedPark)
                    }
                }

                if (nearbyParks.isNotEmpty()) {
                    binding.tvNoNearbyParks.visibility = View.GONE
                    binding.viewPager.visibility = View.VISIBLE
                    binding.viewPager.adapter = NearbyParksAdapter(
                        this,
                        nearbyParks,
                        isPinned,
                        analyticsTracker
                    )
                    setupViewPager()
                } else {
                    binding.tvNoNearbyParks.visibility = View.VISIBLE
                    binding.viewPager.visibility = View.GONE
                }
            }
        }
    }



    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.clear()

        // Save current state
        preferenceStore.nearbyParksJson =
            gson.toJson(
                nearbyParks,
                parkListType
            )
        // Park lists go to preferenceStore rather than the Bundle. restoreState reads them back
        // only when a saved Bundle exists, and onBackPressed clears them.
        preferenceStore.allParksJson =
            gson.toJson(
                allParks,
                parkListType
            )
        outState.putBoolean("isPinned", isPinned)

        outState.putBoolean("isUnpinAlertVisible", isUnpinAlertVisible)
        outState.putBoolean("isInitialLaunch", isInitialLaunch)
        outState.putBoolean("isPermissionDialogShown", isPermissionDialogShown)
        outState.putBoolean("isDeniedPermission", isDeniedPermission)
        // The live pager page is saved, not the currentPosition field, so a swipe made after
        // restore is kept.
        outState.putInt("currentPosition", binding.viewPager.currentItem)
        outState.putParcelable("location", currentLocation)


    }

    fun setEventsList(
        eventsDataResponseList: List<EventsDataResponse>,
        isFirstCall: Boolean
    ) {
        // Contents are replaced, not appended. A new adapter is attached only when the list is
        // non-empty.
        eventsList.clear()
        for (event in eventsDataResponseList) {
            eventsList.add(
                event
            )
        }
        if (eventsList.isEmpty()) {
            binding.recyclerViewEvents.visibility = View.GONE
            binding.tvNoEvents.visibility = View.VISIBLE
            // Only a first call with an empty result tries the network. Without a connection, a
            // message is shown instead, and the empty state stays.
            if (isFirstCall) {
                if (NetworkUtils.isNetworkAvailable(this)) {
                    presenter.fetchEvents()
                } else {
                    val str =
                        getString(2131886898)
                    AppUtils.showMessage(
                        this,
                        str
                    )
                }
            }
        } else {
            val adapter =
                EventsAdapter(
                    this,
                    eventsList,
                    presenter,
                    analyticsTracker
                )
            binding.recyclerViewEvents.adapter = adapter
            binding.tvNoEvents.visibility = View.GONE
            binding.recyclerViewEvents.visibility = View.VISIBLE
        }
        binding.recyclerViewEvents.setAccessibilityDelegateCompat(
            ListAccessibilityDelegate(
                binding.recyclerViewEvents
            )
        )
    }

    override fun showAnnouncements(announcements: List<Announcement>) {
        // Each announcement can be deleted through the presenter callback passed here.
        displayAnnouncements(
            this,
            announcements,
            presenter::deleteAnnouncement
        )
    }

    override fun setRecentlyViewedParks(parks: List<ParksDataResponse>) {
        // The list is filled in place because the adapter was built over this same list object.
        // The section header and row are hidden when nothing has been viewed.
        recentlyViewedParks.clear()
        recentlyViewedParks.addAll(parks)
        if (!recentlyViewedParks.isEmpty()) {
            binding.recyclerViewRecentlyViewed.adapter?.notifyDataSetChanged()
        }

        if (recentlyViewedParks.isNotEmpty()) {
            binding.linearLayoutRecentlyViewed.visibility = View.VISIBLE
            binding.tvRecentlyViewedTitle.visibility = View.VISIBLE
        } else {
            binding.linearLayoutRecentlyViewed.visibility = View.GONE
            binding.tvRecentlyViewedTitle.visibility = View.GONE
        }
    }

    fun openItemDetail(type: String, itemId: String?, parkCode: String, parksDataResponse: ParksDataResponse) {
        // Cached under its code before routing, so the opened screen can look the park up by code.
        NPSApp.parksCache[parkCode] = parksDataResponse
        loadingHelper.hideLoading()
        when (type) {
            "tours-by-id" -> {
                val toursResponse = ToursResponse()
                toursResponse.tours = parksDataResponse.tours
                toursResponse.total = parksDataResponse.tours?.size

                toursResponse.tours?.let {
                    // Every tour whose id matches opens the tour screen. No match opens nothing
                    // and does not fall back to the park section.
                    for (tour in it) {
                        if (tour.id == itemId) {
                            presenter.openTour(parkCode, parksDataResponse.fullName, tour)
                        }
                    }
                }
                return
            }

            "location-categories-by-id" -> {
                parksDataResponse.customTiles?.let { listOfCustomTileResponses ->
                    for (responseHolder in listOfCustomTileResponses) {
                        responseHolder.assets?.let { assetsResponseList ->
                            for (responseEntityHolder in assetsResponseList) {
                                // Stops at the first asset whose id matches. The category opens
                                // only if that asset's type is "locationcategories".
                                if (responseEntityHolder.id == itemId) {
                                    if (responseEntityHolder.type == "locationcategories") {
                                        presenter.openLocationCategory(parkCode, parksDataResponse.fullName, responseHolder, itemId)
                                    }
                                    return
                                }
                            }
                        }
                    }
                }
                return
            }

            "amenities" -> {
                val amenitiesPlacesVisitorCentersResponse =
                    AmenitiesPlacesVisitorCentresResponse()

                parksDataResponse.parksPlaces.let {
                    amenitiesPlacesVisitorCentersResponse.parksPlaces = it
                }
                parksDataResponse.parksVisitorCenters.let {
                    amenitiesPlacesVisitorCentersResponse.parksVisitorCenters = it
                }
                // This path goes through the presenter's amenities loader instead of opening a
                // screen directly.
                showAmenitiesPlaces(
                    amenitiesPlacesVisitorCentersResponse,
                    itemId,
                    parkCode,
                    parksDataResponse
                )
                return
            }

        }
        // Any other type, such as a plain section name, opens the generic park section.
        presenter.openParkSection(type, parksDataResponse)

    }

    fun setPanelVisibility(visibility: Int) {
        // The progress bar and overlay share one visibility. A shown overlay also gets a click
        // handler, so taps do not reach the views beneath it.
        binding.progressBar.let { it.visibility = visibility }

        binding.loadingOverlay.let { view ->
            view.visibility = visibility
            if (visibility == View.VISIBLE) {
                view.setOnClickListener { p1 ->
                    noOp(p1)
                }
            }
        }
    }

    /**
     * Consumes clicks on the loading overlay.
     * @param view View
     */
    private fun noOp(view: View) {
    }

    /**
     * Same flow as setEventsList: contents are replaced, the network is tried only on a first
     * empty call, and the adapter and accessibility delegate are rebuilt.
     */
    fun setNewsList(
        newsDataResponseList: List<NewsDataResponse>,
        isFirstCall: Boolean
    ) {
        newsList.clear()
        for (newsData in newsDataResponseList) {
            newsList.add(
                newsData
            )
        }
        if (newsList.isEmpty()) {
            binding.recyclerViewNews.visibility = View.GONE
            binding.tvNoNews.visibility = View.VISIBLE
            if (isFirstCall) {
                if (NetworkUtils.isNetworkAvailable(this)) {
                    presenter.fetchNews()
                } else {
                    val str =
                        getString(2131886898)
                    AppUtils.showMessage(
                        this,
                        str
                    )
                }
            }
        } else {
            val adapter =
                NewsAdapter(
                    this,
                    newsList,
                    presenter,
                    analyticsTracker
                )
            binding.recyclerViewNews.adapter = adapter
            binding.tvNoNews.visibility = View.GONE
            binding.recyclerViewNews.visibility = View.VISIBLE
        }
        binding.recyclerViewNews.setAccessibilityDelegateCompat(
            ListAccessibilityDelegate(
                binding.recyclerViewNews
            )
        )
    }

    fun onLocationChanged(myLocation: Location) {
        // The result comes back through the presenter's nearby-parks stream, observed in
        // observeViewModel.
        presenter.loadNearbyParks(myLocation)
    }

    /**
     * Show a dialog that asks the user to unpin the pinned park.
     */
    public fun showUnpinAlert() {
        // Marked visible before the dialog is created, so a save during display records it. The
        // dialog is non-cancelable, so only its two buttons clear the flag.
        isUnpinAlertVisible = true
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(
            2131887319
        ))
            .setCancelable(false)
            .setPositiveButton(
                getString(
                    2131887317
                )
            ) { dialog, which ->
                onUnpinConfirmed(this, dialog, which)
            }
            .setNegativeButton(getString(
                2131886309
            )) { dialog, which ->
                onUnpinCancelled(this, dialog, which)
            }

        unpinAlertDialog = builder.create()
        unpinAlertDialog?.show()
    }

    override fun hidePanels() {
        setPanelVisibility(View.GONE)
    }

    override fun dismissPanels() {
        // Unlike hidePanels, it also records in preferenceStore that the deep link was dismissed.
        preferenceStore.isDeepLinkDismissed = true
        setPanelVisibility(View.GONE)
    }

    fun setFeaturedParks(parks: List<ParksDataResponse>) {
        // Parks are appended without clearing, and the adapter is notified only when the incoming
        // list is non-empty. An empty list hides the whole section.
        if (parks.isNotEmpty()) {
            binding.linearLayoutFeatured.apply {
                visibility = View.VISIBLE
            }
            featuredParks.addAll(parks)
            binding.recyclerViewFeatured.adapter?.notifyDataSetChanged()
        } else {
            binding.linearLayoutFeatured.apply {
                visibility = View.GONE
            }
        }

        // Handle a deep link passed in with the launching intent.
        val data = intent.data
        // The launch URL is consumed here, and intent.data is nulled so later calls do not route
        // it again. Without a URL, the loading panel is hidden.
        if (data != null) {
            handleDeepLink(data)
            intent.data = null
        } else {
            // hide panels when not coming from deep link
            setPanelVisibility(View.GONE)
        }

        // The header keeps its layout text unless a non-empty value is stored.
        if (!preferenceStore.homeHeaderText.isNullOrEmpty()) {
            binding.tvHomeHeader.text = preferenceStore.homeHeaderText
        }
    }

}
