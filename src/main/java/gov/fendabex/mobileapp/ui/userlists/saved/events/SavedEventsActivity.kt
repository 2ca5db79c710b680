/*
 * Hosts the saved-events Compose screen: the injected factory creates the view model, and a
 * navigator built on this activity is registered as a lifecycle observer and set as the view
 * model's view before the themed screen is composed with that view model.
 */
package gov.fendabex.mobileapp.ui.userlists.saved.events

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import gov.fendabex.mobileapp.base.BaseActivity
import javax.inject.Inject
import app.ui.saved.SavedEventsNavigator
import app.ui.saved.SavedEventsScreen
import app.ui.saved.SavedEventsViewModel
import app.theme3.applyNpsTheme as applyAppTheme

class SavedEventsActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: SavedEventsViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the lazy delegate here creates the view model through the factory, so the
        // factory must already be injected by this point.
        val viewModel = viewModel
        val navigator = SavedEventsNavigator(this)
        lifecycle.addObserver(navigator)
        viewModel.setView(navigator)

        setContent {
            applyAppTheme {
                SavedEventsScreen(viewModel)
            }
        }
    }
}
