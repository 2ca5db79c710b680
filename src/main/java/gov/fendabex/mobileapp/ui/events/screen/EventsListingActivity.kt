/*
 * Shows the events listing screen with Jetpack Compose. The activity gets a view model from the
 * injected factory, then gives it the injected listing navigator and permission flow. After that
 * it sets Compose content that draws the themed listing screen from that view model.
 */
package gov.fendabex.mobileapp.ui.events.screen

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import app.events.navigation.EventsListingNavigator
import app.events6.EventsListViewModel
import app.events6.EventsListingScreen as showListingScreen
import app.permission.PermissionFlow
import app.theme3.applyNpsTheme as NpsTheme
import gov.fendabex.mobileapp.base.BaseActivity
import javax.inject.Inject

class EventsListingActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var eventsListingRouter: EventsListingNavigator

    @Inject
    lateinit var permissionProvider: PermissionFlow

    /**
     * Built on first access through the injected factory, and kept by the view model store across
     * configuration changes.
     */
    private val viewModel: EventsListViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set on every onCreate and before setContent, because a kept view model can outlive the
        // activity that last handed it these injected objects.
        viewModel.eventsView = eventsListingRouter
        viewModel.eventsFilter = permissionProvider
        setContent {
            EventsListingContent()
        }
    }

    @Composable
    private fun EventsListingContent() {
        NpsTheme {
            EventsListingScreen()
        }
    }

    @Composable
    private fun EventsListingScreen() {
        showListingScreen(viewModel = viewModel)
    }
}
