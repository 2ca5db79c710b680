/*
 * Hosts the Compose trail details screen. The trail view model is built through the assisted
 * factory from the park code and trail id in the intent extras. It receives the injected router in
 * onCreate and is told on every resume that the details are visible. When a park code is present,
 * the offline map view model is asked to check offline support before the content is set. The map
 * view model, HTML renderer and feedback view model reach the screen as composition locals.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.trails.view.details

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelProvider
import app.map5.LocalMapOfflineViewModel as LocalMapViewModel
import app.map5.MapOfflineViewModel
import app.html.LocalTextHtmlProvider
import app.html.TextHtmlRenderer
import app.trails.details.TrailDetailsScreen
import base.BaseActivity2
import app.theme3.applyNpsTheme as NpsTheme
import navigation4.ParkNavigation as TrailDetailsRouter
import feedback2.FeedbackViewModel
import feedback2.LocalFeedbackController as LocalFeedbackViewModel
import javax.inject.Inject

class TrailDetailsActivity : BaseActivity2() {

    @Inject lateinit var trailDetailsRouter: TrailDetailsRouter
    @Inject lateinit var viewModelFactory: TrailDetailsViewModel.AssistedFactory
    /**
     * Created on first access, which is the setRouter call in onCreate. The trail id is null if
     * the trail_id extra is missing.
     */
    private val trailViewModel by viewModels<TrailDetailsViewModel> {
        TrailDetailsViewModel.provideFactory(
            viewModelFactory,
            this,
            TrailDetailsViewModel.Params(parkCode, intent.getStringExtra("trail_id"))
        )
    }

    @Inject lateinit var mapViewModel: MapOfflineViewModel

    @Inject lateinit var textHtmlProvider: TextHtmlRenderer
    @Inject lateinit var defaultViewModelFactory: ViewModelProvider.Factory
    private val detailsViewModel by viewModels<FeedbackViewModel> { defaultViewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The router is attached before setContent, so the screen never composes without it.
        trailViewModel.setRouter(trailDetailsRouter)
        // The whole offline check is skipped when the intent carries no park code.
        parkCode?.let {
            mapViewModel.onEvent(MapOfflineViewModel.MapEvent.CheckOfflineSupporting(it))
        }
        setContent {
            NpsTheme {
                // Makes the map, HTML and feedback dependencies available to the trail details screen
                CompositionLocalProvider(
                    LocalMapViewModel provides mapViewModel,
                    LocalTextHtmlProvider provides textHtmlProvider,
                    LocalFeedbackViewModel provides detailsViewModel
                ) {
                    TrailDetailsScreen(trailViewModel, false)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first start and each return from another screen.
        trailViewModel.onDetailsVisible()
    }

    companion object {
        private const val PARK_CODE = "parkCode"
    }

    private val parkCodeLazy by lazy {
        // Read from the intent once on first access; null when the extra is absent.
        intent.getStringExtra(PARK_CODE)
    }
    private val parkCode get() = parkCodeLazy
}
