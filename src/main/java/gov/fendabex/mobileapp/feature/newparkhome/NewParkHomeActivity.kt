/*
 * Shows a park's home screen in Compose, driven by intent extras: a park code and an optional
 * safety notification. onCreate wires the injected router, tracker and permission checker into
 * searchViewModel and loads the park before setting content. The compose tree provides a search
 * view model and an HTML renderer through composition locals, and renders parkHomeScreen whenever
 * uiStateLive holds a state. On first creation, a safety notification is reported with the
 * distance between the device and the notification's location when both are known.
 */
package gov.fendabex.mobileapp.feature.newparkhome

import android.location.Location
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.ViewModelProvider
import alerts2.AlertsModel.Alert
import app.html.LocalTextHtmlProvider
import app.html.TextHtmlRenderer as TextHtmlProvider
import parkscreen.parkHomeScreen
import app.park.screen.AnalyticsTracker as ParkHomeScreenTracker
import app.park.screen.ParkHomeView
import app.park.viewmodel.ParkSearchViewModel
import app.park.screen.ParkHomeViewModel
import app.permission.PermissionFlow as PermissionChecker
import app.providers2.LocationSource as LocationRepository
import app.providers2.LocationResult
import app.theme3.applyNpsTheme as NpsTheme
import app.ui.items.ParkState
import app.park.viewmodel.ParkSearchViewModel as SearchViewModel
import app.ui.search.SearchNavigator as SearchTracker
import app.analytics2.AnalyticsTracker as SearchRouter
import gov.fendabex.mobileapp.base.BaseActivity
import javax.inject.Inject
import searchitem.fallbackLocal

class NewParkHomeActivity : BaseActivity() {

    @Inject
    lateinit var router : ParkHomeView

    @Inject
    lateinit var searchRouter : SearchRouter

    @Inject
    lateinit var tracking : ParkHomeScreenTracker

    @Inject
    lateinit var searchTracking : SearchTracker

    @Inject
    lateinit var textHtmlProvider : TextHtmlProvider

    @Inject
    lateinit var viewModelFactory : ViewModelProvider.Factory

    @Inject
    lateinit var permissionProvider : PermissionChecker

    @Inject
    lateinit var locationRepository : LocationRepository

    private val parkHomeViewModel  by viewModels<ParkSearchViewModel>{ viewModelFactory }
    private val searchViewModel  by viewModels<ParkHomeViewModel>{ viewModelFactory }
    /**
     * Lazy, so the intent is read only after the activity exists; null when the extra is absent.
     */
    private val parkCode by lazy {
        readParkCodeExtra()
    }

    /**
     * Null unless the intent carries an id plus a non-blank title or body.
     */
    private val safetyNotification: Alert? by lazy {
        readSafetyNotificationExtra()
    }

    override fun injectDependencies() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The collaborators are assigned before loadPark runs; parkCode may be null here.
        searchViewModel.view = router
        searchViewModel.analytics = tracking
        searchViewModel.attachPermissionChecker(permissionProvider)
        searchViewModel.loadPark(parkCode)

        // Skipped on recreation, such as after rotation, so one notification is reported only
        // once.
        if (savedInstanceState == null) {
            safetyNotification?.let {
                handleSafetyNotification(it)
            }
        }

        setContent {
            composeHomeContent()
        }

        // Widget launches also record a visit for the raw park code extra.
        if (intent.getBooleanExtra("fromWidget",false)){
            intent.getStringExtra("ph-parkCode")?.let {
                tracking.trackVisit(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, not only on the first launch.
        parkCode?.let { parkCode ->
            tracking.trackScreen(parkCode)
        }
    }

    @Composable
    private fun composeHomeContent() {
        // Created once per composition and wired to its collaborators.
        val backdrop = remember {
            // Same class, owner and factory as parkHomeViewModel, so ViewModelProvider returns
            // that same instance and this block configures it.
            viewModels<SearchViewModel>{ viewModelFactory }
                .value.apply {
                    setSearchTracking(searchTracking)
                    setSearchRouter(searchRouter)
                    setPermissionProvider(permissionProvider)
                }
        }

        // Composables below read the view model through fallbackLocal and the renderer through
        // LocalTextHtmlProvider.
        CompositionLocalProvider(fallbackLocal provides backdrop,
            LocalTextHtmlProvider.provides(textHtmlProvider)) {
            composeSearchContent()
        }

    }

    @Composable
    private fun composeSearchContent() {
        val state = this@NewParkHomeActivity.searchViewModel.uiStateLive.observeAsState().value
        // Nothing is drawn until uiStateLive emits its first non-null state.
        state?.let {
          NpsTheme {
              composeSearchResults(it)
          }
        }

    }

    @Composable
    private fun composeSearchResults(state:ParkState){
        parkHomeScreen(
                this@NewParkHomeActivity.parkHomeViewModel,
                state,
                parkCode,
                safetyNotification
        )
    }

    private fun reportNotification(parkCode: String, notificationId: String, dist: Float?) {
        val locationName = intent.getStringExtra("safety-notification-location-name")
        // A missing location-name extra is reported as an empty string.
        tracking.trackTiming(parkCode, locationName.orEmpty(), notificationId, dist)
    }

    private fun readParkCodeExtra(): String?  = intent.getStringExtra("ph-parkCode")

    private fun readSafetyNotificationExtra(): Alert? {
        val id = intent.getStringExtra("safety-notification-id") ?: return null
        val title = intent.getStringExtra("safety-notification-title")
        val body = intent.getStringExtra("safety-notification-body")

        // For example, an id with both title and body blank yields null, so no notification is
        // handled.
        if (title.isNullOrBlank() && body.isNullOrBlank()) return null

        return Alert(title, id, body, null, null, parkCode)
    }

    private fun readNotificationLocation(): Location? {
        // NaN is the default, and any comparison with NaN is false, so a missing extra fails the
        // range check below.
        val lat = intent.getDoubleExtra("safety-notification-latitude", Double.NaN)
        val lng = intent.getDoubleExtra("safety-notification-longitude", Double.NaN)

        // Out-of-range values also return null; a latitude of 95.0 is rejected even when the
        // longitude is valid.
        if (lat !in -90f.toDouble()..90f.toDouble() || lng !in -180f.toDouble()..180f.toDouble()) return null

        return Location("safety-notification").apply {
            latitude = lat
            longitude = lng
        }
    }

    private fun handleSafetyNotification(alert: Alert) {
        // parkCode here comes from the alert, which copied the activity's parkCode extra.
        val parkCode = alert.parkCode ?: return
        val id = alert.id ?: return
        val notificationLocation = readNotificationLocation()
        
        // Without a notification location, the report goes out at once with no distance.
        if (notificationLocation == null) {
            reportNotification(parkCode, id, null)
            return
        }

        // Errors are mapped to LocationResult.Error, so the report is still sent, with a null
        // distance.
        val disposable = locationRepository.observeSingle()
            .onErrorReturnItem(LocationResult.Error)
            .subscribe { result ->
                val location = (result as? LocationResult.Available)?.location
                // Android's distanceTo gives meters; this is null when no location is available.
                val distance = location?.distanceTo(notificationLocation)
                reportNotification(parkCode, id, distance)
            }

        disposable.addDisposable()
    }
}
