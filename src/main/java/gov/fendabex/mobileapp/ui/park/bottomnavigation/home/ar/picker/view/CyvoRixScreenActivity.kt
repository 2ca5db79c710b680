/*
 * Hosts the AR site picker as a Compose screen. It reads the park code and name from the intent,
 * builds the view model through its assisted factory, hands it the injected CyvoRixView as router,
 * and asks the offline map view model to check offline support for the park. It then renders the
 * screen inside the app theme, with the map view model supplied through a composition local.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.picker.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.cyvorix.CyvoRixScreen
import base.BaseActivity2
import app.map5.LocalMapOfflineViewModel as LocalMapViewModel
import app.map5.MapOfflineViewModel
import app.theme3.applyNpsTheme
import javax.inject.Inject
import park.cyvorix.CyvoRixView

class CyvoRixScreenActivity : BaseActivity2() {

    @Inject
    lateinit var cyvoRix: CyvoRixView
    @Inject
    lateinit var viewModelFactory: CyvoRixScreenViewModel.CyvoRixViewModelFactory
    @Inject
    lateinit var mapViewModel: MapOfflineViewModel

    /**
     * Read once, on first use. A missing extra gives null, which skips the offline check and
     * leaves the view model with nothing to load.
     */
    private val parkCode by lazy { intent.getStringExtra("parkCode") }

    /**
     * The factory lambda runs only when no view model is already stored for this activity, so the
     * Params are built from the intent that created it.
     */
    private val viewModel: CyvoRixScreenViewModel by viewModels {
        val params = CyvoRixScreenViewModel.Params(parkCode, intent.getStringExtra("parkName"))
        CyvoRixScreenViewModel.provideFactory(viewModelFactory, this@CyvoRixScreenActivity, params)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set router
        viewModel.setRouter(cyvoRix)

        // Offline check
        parkCode?.let { mapViewModel.onEvent(MapOfflineViewModel.MapEvent.CheckOfflineSupporting(it)) }

        // Compose
        setContent {
            RootContent()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not just the first.
        viewModel.trackScreenView()
    }

    @Composable
    private fun RootContent() {
        applyNpsTheme {
            MapContent()
        }
    }

    @Composable
    private fun MapContent() {
        // Screens below read mapViewModel through LocalMapViewModel rather than as a parameter.
        CompositionLocalProvider(LocalMapViewModel provides mapViewModel) {
            PickerContent()
        }
    }

    @Composable
    private fun PickerContent() {
        CyvoRixScreen(
            viewModel = viewModel
        )
    }
}
