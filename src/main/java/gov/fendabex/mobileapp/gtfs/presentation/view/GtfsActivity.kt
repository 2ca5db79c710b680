package gov.fendabex.mobileapp.gtfs.presentation.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity2
import feedback2.FeedbackViewModel
import feedback2.LocalFeedbackController as localFeedbackController
import gtfs.ui.GtfsScreen
import javax.inject.Inject
import map.view.LocalMapProvider
import map.view.MapProvider
import app.ui.ViewContract as GtfsRouter
import app.theme3.applyNpsTheme

/**
 * Activity for NPS Transit routes
 *
 * This activity is responsible for:
 *  - Hosting the transit route UI using Jetpack Compose
 *  - Providing required dependencies (map + feedback) via Compose CompositionLocals
 *  - Delegating UI rendering to GtfsScreen
 *  - Binding GTFS content and navigation via GtfsRouter
 *
 * This activity does not contain business logic or data-fetching logic.
 */

class GtfsActivity : BaseActivity2() {

    /**
     * Lazy, so the extra is read on first use; a missing parkCode throws then.
     */
    private val parkCode by lazy {
        intent.getStringExtra("parkCode") ?: throw IllegalArgumentException()
    }

    @Inject
    lateinit var viewModelFactory: GtfsViewModel.AssistedFactory

    @Inject
    lateinit var defaultViewModelFactory: ViewModelProvider.Factory

    /**
     * Only handed to the screen as the feedback controller.
     */
    private val transitViewModel: FeedbackViewModel by viewModels { defaultViewModelFactory }

    /**
     * Built through the assisted factory so the parkCode reaches the view model, with this
     * activity as its parent contract.
     */
    private val routeViewModel: GtfsViewModel by viewModels {
        GtfsViewModel.provideFactory(
            assistedFactory = viewModelFactory,
            owner = this,
            params = GtfsViewModel.GtfsParams(parkCode)
        )
    }

    @Inject
    lateinit var mapProvider: MapProvider

    @Inject
    lateinit var gtfsRouter: GtfsRouter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is attached before the screen is composed.
        routeViewModel.setListener(gtfsRouter)

        setContent {
            applyNpsTheme {
                CompositionLocalProvider(
                    LocalMapProvider provides mapProvider,
                    localFeedbackController provides transitViewModel
                ) {
                    GtfsScreen(viewModel = routeViewModel)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracking runs only while the activity is in the foreground and is started again on every
        // resume.
        routeViewModel.startTracking()
    }

    override fun onPause() {
        // Stopped before the superclass call, which pairs it with the start in onResume.
        routeViewModel.stopTracking()
        super.onPause()
    }

    private companion object
}
