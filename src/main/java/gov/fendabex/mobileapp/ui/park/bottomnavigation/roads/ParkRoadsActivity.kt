/*
 * Shows the roads map for one park. onCreate hands the injected sheet host to the view model as
 * its map controller, then sets a Compose tree that wraps the map in the app theme and exposes the
 * offline map view model through a composition local. The park code from the launching intent goes
 * both into the view model's params and to the roads-map tracker.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.roads

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import base.BaseActivity2
import javax.inject.Inject
import app.map5.LocalMapOfflineViewModel as LocalMapViewModel
import app.map5.MapOfflineViewModel
import app.layer.presenter.ParkRoadsMap
import app.layer.presenter.ParkRoadsViewModel
import park.roads.ParkRoadsSheetHost
import app.theme3.applyNpsTheme as AppTheme
import park.analytics.RoadsMapTracker

/**
 * Roads map for a specific park.
 * Receives the park code via an Intent extra.
 */
class ParkRoadsActivity : BaseActivity2() {

    @Inject lateinit var viewModelFactory: ParkRoadsViewModel.AssistedFactory
    @Inject lateinit var router: ParkRoadsSheetHost
    /**
     * Null when the activity has no intent extras or no "parkCode" string; the null is then passed
     * on in Params and tracking is skipped in onCreate.
     */
    private val parkCode: String? by lazy {
        intent?.extras?.getString("parkCode")
    }

    /**
     * Built on first access through the assisted factory, so viewModelFactory must already be
     * injected by then; here that first access is setMapController in onCreate.
     */
    private val viewModel by viewModels<ParkRoadsViewModel> {
        ParkRoadsViewModel.provideFactory(viewModelFactory, this, ParkRoadsViewModel.Params(parkCode))
    }

    @Inject lateinit var mapViewModel: MapOfflineViewModel

    @Inject lateinit var parkRoadsMapTracking: RoadsMapTracker


    @Composable
    private fun ParkRoadsContent(activity: ParkRoadsActivity) {
        AppTheme { MapContent(activity) }
    }

    // Makes the map view model available to the composables below
    @Composable
    private fun MapContent(activity: ParkRoadsActivity) {
        CompositionLocalProvider(LocalMapViewModel provides activity.mapViewModel) {
            RoadsContent(activity)
        }
    }

    @Composable
    private fun RoadsContent(activity: ParkRoadsActivity) {
        ParkRoadsMap(
            viewModel = activity.viewModel,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before setContent, so the controller is in place before the map is first composed.
        viewModel.setMapController(router)
        setContent { ParkRoadsContent(this@ParkRoadsActivity) }
        // A missing park code still shows the map but records no tracking event.
        parkCode?.let { parkRoadsMapTracking.trackRoadsMap(it) }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one that follows onCreate.
        parkRoadsMapTracking.dispose()
    }
}
