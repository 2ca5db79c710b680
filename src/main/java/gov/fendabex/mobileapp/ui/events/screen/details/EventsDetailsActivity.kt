/*
 * Shows one event's details with Jetpack Compose. The event object and an optional date come from
 * the launching intent's extras. onCreate gives the view model the injected router and permission
 * flow, binds the event, and then sets content. The content observes the view model's LiveData
 * state and renders only once a value exists, and each resume records a screen view.
 */
package gov.fendabex.mobileapp.ui.events.screen.details

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.ViewModelProvider
import app.events.navigation.EventsDetailsNavigator
import app.eventdetails.EventDetails
import app.permission.PermissionFlow
import app.theme3.applyNpsTheme as NpsTheme
import eventdetails.EventDetailsViewModel
import eventdetails.EventDetailsScreen
import gov.fendabex.mobileapp.base.BaseActivity
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
import java.util.Date
import javax.inject.Inject

class EventsDetailsActivity : BaseActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var eventDetailsRouter: EventsDetailsNavigator

    @Inject
    lateinit var permissionProvider: PermissionFlow

    private val viewModel: EventDetailsViewModel by viewModels { viewModelFactory }

    /**
     * Null when the extra is missing or is not a Date; the as? cast does not throw.
     */
    private val eventDate by lazy {
        intent.getSerializableExtra(KEY_DATE) as? Date
    }

    /**
     * Evaluated on first use, which is the bindEvent call in onCreate; a missing or mistyped extra
     * makes requireNotNull throw IllegalArgumentException there.
     */
    private val eventDetails by lazy {
        val eventsDataResponse =
            intent.getSerializableExtra(KEY_EVENT_DATA) as? EventsDataResponse
        requireNotNull(eventsDataResponse) { "Event details are required" }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.view = eventDetailsRouter
        viewModel.setNavigator(permissionProvider)
        // Runs on each onCreate after the router and navigator are set, so a recreated activity
        // binds the event again to the kept view model.
        viewModel.bindEvent(
            eventDetails,
            eventDate
        )

        setContent {
            EventsDetailsRoot()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen from another one counts as a new view.
        viewModel.trackScreenView()
    }

    @Composable
    private fun EventsDetailsRoot() {
        val uiState = viewModel.state.observeAsState()
        NpsTheme {
            EventsDetailsContent(uiState)
        }
    }

    @Composable
    private fun EventsDetailsContent(uiState: State<EventDetails?>) {
        // Draws nothing while the observed state is null, for example before the view model first
        // posts a value.
        uiState.value?.let {
            EventDetailsScreen(
                state = it
            )
        }
    }

    companion object {

        /**
         * Extra names read from the launching intent; they are private, so launchers must pass the
         * same literal strings.
         */
        private const val KEY_DATE = "EventDate"
        private const val KEY_EVENT_DATA = "eventDetails"
    }
}
