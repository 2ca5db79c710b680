/*
 * Hosts the Compose screen of one park's visit media. The park code from the launching intent
 * builds the view model's params. The view model is handed the permission flow and the media
 * listener before the screen is composed, and its permission state is refreshed on every resume.
 */
package gov.fendabex.mobileapp.visits.presentation.view.details

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.permission.PermissionFlow
import app.visits.details.VisitDetailsScreen
import app.visits.media.VisitMediaListener
import base.BaseActivity2
import javax.inject.Inject
import app.theme3.applyNpsTheme

/**
 * The photos and videos of the user's visits to one park (extra "parkCode").
 */
class VisitsDetailsActivity : BaseActivity2() {

    @Inject lateinit var permissionProvider: PermissionFlow
    @Inject lateinit var viewModelFactory: VisitsDetailsViewModel.ViewModelFactory
    @Inject lateinit var visitsDetailsRouter: VisitMediaListener

    /**
     * Read once, on first use; a missing extra gives an empty code rather than null.
     */
    private val parkCode: String by lazy {
        intent?.extras?.getString("parkCode").orEmpty()
    }

    /**
     * The factory lambda runs on the first access, in onCreate, so parkCode is read there.
     */
    private val viewModel by viewModels<VisitsDetailsViewModel> {
        VisitsDetailsViewModel.provideFactory(viewModelFactory, this, VisitsDetailsViewModel.Params(parkCode))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both are set before setContent, so the screen's first composition finds them in place.
        viewModel.setPermissionManager(permissionProvider)
        viewModel.setPhotoActions(visitsDetailsRouter)
        setContent { applyNpsTheme { VisitDetailsScreen(viewModel) } }
    }

    override fun onResume() {
        super.onResume()
        // The media permissions may have changed in the system settings meanwhile.
        viewModel.updatePermissionState()
    }
}
