/*
 * Shows tour details with Compose. The details view model is built from the injected factory using
 * the park code and "tour_id" extras, and onCreate gives it the router. When a park code exists,
 * offline-map support is checked for that park before content is set. The screen renders under the
 * app theme, with the map-offline and feedback view models supplied as composition locals.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.details

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelProvider
import feedback2.FeedbackViewModel
import feedback2.LocalFeedbackController
import app.map5.MapOfflineViewModel
import app.map5.LocalMapOfflineViewModel as noProviderLocal
import app.theme3.applyNpsTheme as NpsTheme
import app.tours4.TourDetailsScreen
import gov.fendabex.mobileapp.base.BaseActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.router.details.TourDetailsRouter
import javax.inject.Inject

class TourDetailsActivity : BaseActivity() {
	/**
	 * The factory lambda runs on first access, which is setRouter in onCreate, so viewModelFactory
	 * must already be injected by then.
	 */
	private val tourDetailsViewModel: TourDetailsViewModel by viewModels {
		TourDetailsViewModel.provideFactory(viewModelFactory, this,
			TourDetailsViewModel.Params(parkCode, intent.getStringExtra("tour_id")))
	}
	private val feedbackViewModel: FeedbackViewModel by viewModels { defaultViewModelFactory }
	/**
	 * Null when the extra is missing; then Params gets a null park code and the offline check is
	 * skipped.
	 */
	private val parkCode by lazy { intent.getStringExtra("parkCode") }
	
	@Inject lateinit var viewModelFactory: TourDetailsViewModel.TourDetailsViewModelFactory
	
	@Inject
	lateinit var tourDetailsRouter: TourDetailsRouter
	@Inject
	lateinit var mapViewModel: MapOfflineViewModel
	@Inject
	lateinit var defaultViewModelFactory: ViewModelProvider.Factory
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The router is set before setContent, so the view model has it from the first
		// composition.
		tourDetailsViewModel.setRouter(tourDetailsRouter)
		
		parkCode?.let {
			mapViewModel.onEvent(MapOfflineViewModel.MapEvent.CheckOfflineSupporting(it))
		}
		
		setContent {
			NpsTheme {
				CompositionLocalProvider(
					noProviderLocal provides mapViewModel,
					LocalFeedbackController provides feedbackViewModel
				) {
					TourDetailsScreen(tourDetailsViewModel)
				}
			}
		}	}
	companion object
}
