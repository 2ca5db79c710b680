/*
 * Hosts the Compose listing of the user's visits. Its view model gets the navigator in onCreate
 * and drops it in onDestroy, and the injected map overlay is offered to the screen as
 * LocalPlacesRouter.
 */
package gov.fendabex.mobileapp.visits.presentation.view.listing

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.visits.navigation.VisitsListingNavigator
import base.BaseActivity2
import javax.inject.Inject
import app.theme3.applyNpsTheme
import androidx.compose.runtime.CompositionLocalProvider
import app.ui.mapoverlay.LocalPlacesRouter
import app.ui.mapoverlay.MapOverlay
import visits.listing.VisitsListingScreen
import visits.listing2.VisitsListingViewModel

/**
 * The user's park visits: a gallery and a map of their photos.
 */
class VisitsListingActivity : BaseActivity2() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var navigator: VisitsListingNavigator
    @Inject lateinit var mapOverlay: MapOverlay

    /**
     * Built with the injected factory on first access in onCreate; being a ViewModel, it is kept
     * across configuration changes.
     */
    private val viewModel by viewModels<VisitsListingViewModel> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before setContent. Each recreated activity sets its own navigator here, since the
        // view model outlives the previous one.
        viewModel.setNavigator(navigator)
        setContent {
            applyNpsTheme {
                // Composables under this call read mapOverlay through LocalPlacesRouter.
                CompositionLocalProvider(LocalPlacesRouter provides mapOverlay) { VisitsListingScreen(viewModel) }
            }
        }
    }

    override fun onDestroy() {
        // The navigator holds this activity.
        viewModel.setNavigator(null)
        super.onDestroy()
    }
}
