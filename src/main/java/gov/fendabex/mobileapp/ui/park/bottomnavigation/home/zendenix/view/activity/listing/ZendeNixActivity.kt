/*
 * Shows the ZendeNix listing for the park code passed in the launching intent. onCreate gives the
 * view model the injected navigator, asks the shared map view model to check offline support for
 * that park, and then sets Compose content. That content applies the app theme, provides the map
 * view model through a composition local and renders ZendeNixScreen with the listing view model.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.zendenix.view.activity.listing

import base.BaseActivity2
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import javax.inject.Inject
import app.navigation7.ParkNavigator
import app.map5.LocalMapOfflineViewModel as LocalMapViewModel
import app.map5.MapOfflineViewModel
import app.zendenix.listing.ZendeNixScreen
import app.theme3.applyNpsTheme as NpsTheme

class ZendeNixActivity : BaseActivity2() {
    /**
     * A factory for the [ZendeNixViewModel].
     */
    @Inject
    lateinit var viewModelFactory: ZendeNixViewModel.ZendeNixViewModelAssistedFactory
    @Inject
    lateinit var zendeNixListingRouter: ParkNavigator

    @Inject lateinit var mapViewModel: MapOfflineViewModel

    /**
     * Created lazily on first access, which happens in onCreate after super.onCreate; reading the
     * lateinit factory before injection would throw.
     */
    private val viewModel: ZendeNixViewModel by viewModels {
        ZendeNixViewModel.provideFactory(
            viewModelFactory,
            this,
            ZendeNixViewModel.Params(parkCode)
        )
    }

    /**
     * Null when the intent has no "parkCode" extra; the view model then receives null params and
     * the offline check is skipped.
     */
    private val parkCode by lazy {
        intent.getStringExtra("parkCode")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.setRouter(zendeNixListingRouter)

        parkCode?.let {
            mapViewModel.onEvent(MapOfflineViewModel.MapEvent.CheckOfflineSupporting(it))
        }

        setContent {
           Root()
        }
    }


    @Composable
    private fun Root() = NpsTheme {
        ThemedContent()
    }

    @Composable
    private fun ThemedContent() {
        // Lets ZendeNixScreen and its children reach the same map view model without passing it
        // down as a parameter.
        CompositionLocalProvider(LocalMapViewModel provides mapViewModel) {
            ListingContent()
        }
    }


    @Composable
    private fun ListingContent() {
        ZendeNixScreen(viewModel)
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after onCreate.
        viewModel.trackScreenClosed()
    }
}
