package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.view

import base.BaseActivity2
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelProvider
import app.map5.MapOfflineViewModel
import app.map5.LocalMapOfflineViewModel as noProviderLocal
import app.theme3.applyNpsTheme
import feedback2.FeedbackViewModel
import feedback2.LocalFeedbackController
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.router.PlacesRouter
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlaceDetailsHelper
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlaceDetailsHelper.PlaceDetailsArgs
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlaceDetailsHelper.PlaceDetailsProvider
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlaceDetailsScreen as placeDetailsScreen
import javax.inject.Inject

/**
 * Main activity for displaying place details in the NPS Mobile App.
 *
 * This activity serves as the container for place-related information. It manages
 * view model initialization and handles lifecycle events.
 *
 * Architecture:
 * - Hosts place detail screens using Compose
 * - Manages its own view models via [PlaceDetailsHelper.PlaceDetailsProvider]
 * - Provides park code from intent extras
 *
 * Expected Intent Extras:
 * - parkCode (String): The park identifier, obtained from intent
 * - related_park_code (String): The related park identifier
 * - place_id (String): The place identifier
 * - place_type (Parcelable): The place type, [PlaceDetailsArgs.PlaceType.PLACE] if absent
 */

class NewPlaceDetailsActivity : BaseActivity2() {

    /** View model factory for creating place detail view models. */
    @Inject
    lateinit var viewModelFactory: PlaceDetailsProvider

    /** Router for handling navigation actions from the place screen. */
    @Inject
    lateinit var placeDetailsRouter: PlacesRouter

    /** Shared view model for feedback functionality across the activity. */
    private val sharedViewModel: FeedbackViewModel by viewModels(
        factoryProducer = { defaultViewModelFactory }
    )

    /** View model for place details business logic. */
    private val placeViewModel: PlaceDetailsHelper by viewModels(
        factoryProducer = {
            PlaceDetailsHelper.createViewModel(
                delegate = viewModelFactory,
                owner = this,
                args = PlaceDetailsArgs(
                    placeId = intent.getStringExtra("place_id"),
                    parkCode = parkCode,
                    relatedParkCode = relatedParkCode,
                    placeType = intent.getParcelableExtra<PlaceDetailsArgs.PlaceType>("place_type")
                        ?: PlaceDetailsArgs.PlaceType.PLACE
                )
            )
        }
    )

    /** Park code extracted from intent extras, used for map offline support. */
    private val parkCode: String? by lazy { intent.getStringExtra("parkCode") }

    /**
     * Null when the intent has no related_park_code extra; it is passed on to the view model as
     * is.
     */
    private val relatedParkCode: String? by lazy { intent.getStringExtra("related_park_code") }

    /** View model for map offline functionality. */
    @Inject
    lateinit var mapViewModel: MapOfflineViewModel

    /**
     * Renders the root Compose content for this activity.
     */
    @Composable
    private fun renderRootContent() {
        applyNpsTheme {
            renderContent()
        }
    }

    /**
     * Renders the provider wrappers for Compose content.
     */
    @Composable
    private fun renderContent() {
        // Gives everything composed below access to the map offline and feedback view models.
        CompositionLocalProvider(
            noProviderLocal provides mapViewModel,
            LocalFeedbackController provides sharedViewModel
        ) {
            renderPlaceScreen()
        }
    }

    /**
     * Renders the place details screen content.
     */
    @Composable
    private fun renderPlaceScreen() {
        placeDetailsScreen(placeViewModel)
    }

    /**
     * Initializes the activity with router configuration, map offline check,
     * and Compose content setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first access creates placeViewModel from the intent extras, so the injected provider
        // must already be set. After recreation the retained instance is reused and its factory is
        // not run again.
        placeViewModel.setRouter(placeDetailsRouter)
        // The offline check runs only when a parkCode extra is present and is skipped otherwise.
        parkCode?.let { mapViewModel.onEvent(MapOfflineViewModel.MapEvent.CheckOfflineSupporting(it)) }
        // Content is set last, so the router is already attached before the first composition.
        setContent { renderRootContent() }
    }

    /**
     * Notifies the place view model when the activity resumes.
     */
    override fun onResume() {
        super.onResume()
        // Runs on every resume, including on return from other screens, not only on first launch.
        placeViewModel.trackScreenOnce()
    }
    companion object

    /**
     * Backs sharedViewModel, so that view model must not be read before injection has set this
     * field.
     */
    @Inject
    lateinit var defaultViewModelFactory: ViewModelProvider.Factory
}
