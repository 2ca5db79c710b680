/*
 * Shows the tours listing screen with Compose. onCreate first passes the injected router and
 * permission flow to the listing view model. It then sets content that wraps the screen in the app
 * theme and exposes the feedback view model through LocalFeedbackController. The listing view
 * model is built by the assisted factory from the "parkCode" intent extra, and every onResume
 * tells it the screen is shown.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.listing

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelProvider
import gov.fendabex.mobileapp.base.BaseActivity
import feedback2.FeedbackViewModel
import feedback2.LocalFeedbackController
import javax.inject.Inject
import app.tours.navigation.ToursRouter
import app.permission.PermissionFlow
import app.theme3.applyNpsTheme as AppTheme
import app.tours4.ToursListingScreen

class ToursListingActivity : BaseActivity() {

    @Inject
    lateinit var router: ToursRouter

    @Inject
    lateinit var viewModelFactory: ToursListingViewModel.AssistedFactory

    @Inject
    lateinit var permissionProvider: PermissionFlow

    @Inject
    lateinit var defaultViewModelFactory: ViewModelProvider.Factory

    private val toursViewModel: FeedbackViewModel by viewModels { defaultViewModelFactory }
    /**
     * Created lazily on first access, which happens in onCreate; the park code is null when the
     * intent has no "parkCode" extra.
     */
    private val viewModel: ToursListingViewModel by viewModels {
        ToursListingViewModel.provideFactory(
            viewModelFactory,
            this@ToursListingActivity,
            ToursListingViewModel.Params(
                intent.getStringExtra("parkCode")
            )
        )
    }

    @Composable
    private fun renderContent() {
        AppTheme {
            renderWithFeedbackController()
        }
    }

    @Composable
    private fun renderWithFeedbackController() {
        CompositionLocalProvider(LocalFeedbackController provides toursViewModel) {
            renderListing()
        }
    }

    @Composable
    private fun renderListing() {
        ToursListingScreen(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContent, so the view model already holds the router and permission flow
        // when the screen first composes.
        viewModel.attach(router, permissionProvider)
        setContent { renderContent() }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onScreenShown()
    }

}
