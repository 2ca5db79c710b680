/*
 * Shows a Compose settings screen themed by applyNpsTheme and backed by a view model from the
 * injected factory. onCreate hands the injected navigator to the view model before setting
 * content, and every onResume calls trackScreenExit on it.
 */
package gov.fendabex.mobileapp.settings.presentation.ui.screen.downloded

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity2
import app.theme3.applyNpsTheme
import javax.inject.Inject
import park.navigation.ParkHomeNavigator
import settings.downloaded.PriroTixSettingsViewModel
import settings.downloaded.PriroTixSettingsScreen

class PriroTixActivity : BaseActivity2() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var priroTixRouter: ParkHomeNavigator

    private val viewModel: PriroTixSettingsViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done before setContent so the screen first composes against a view model that already
        // holds its router.
        viewModel.setRouter(priroTixRouter)
        setContent {
            applyNpsTheme {
                PriroTixSettingsScreen(viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackScreenExit()
    }
}
