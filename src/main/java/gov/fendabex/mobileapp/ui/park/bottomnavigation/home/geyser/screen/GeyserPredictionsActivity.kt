/*
 * Hosts the geyser predictions screen. The park code from the launching intent feeds the assisted
 * view model factory, the navigator is handed to the view model before the content is set, and
 * each resume records a view.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.geyser.screen

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import base.BaseActivity2
import park.geyser.GeyserPredictionScreen
import javax.inject.Inject
import app.navigation2.PlaceNavigator
import app.theme3.applyNpsTheme

class GeyserPredictionsActivity : BaseActivity2() {
    @Inject lateinit var viewModelFactory: GeyserScreenViewModel.AssistedFactory
    @Inject lateinit var geyserRouter: PlaceNavigator

    /**
     * Lazy, so the intent is read only when the view model is first built; a missing "parkCode"
     * extra throws at that point.
     */
    private val parkCode by lazy { readParkCode() }

    private val viewModel: GeyserScreenViewModel by viewModels {
        createViewModelFactory()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This first access builds the view model, and it gets the navigator before the screen is
        // first composed.
        viewModel.setView(geyserRouter)
        setContent {
            applyNpsTheme {
                GeyserPredictionScreen(viewModel = viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not only the first launch.
        viewModel.trackView()
    }

    private fun readParkCode(): String = intent.getStringExtra("parkCode")!!

    private fun createViewModelFactory() =
        GeyserScreenViewModel.provideFactory(viewModelFactory, this, GeyserScreenViewModel.Params(parkCode))

}
