/*
 * Hosts the global park search screen in Compose. Intent extras are read lazily into the view
 * model's Params, and the injected router is handed to the view model. The screen is drawn inside
 * NpsTheme, with the injected map provider exposed through a composition local. The view model is
 * built on its first access in onCreate, so every extra is read at that point. Each resume logs a
 * screen view.
 */
package gov.fendabex.mobileapp.search.global.presentation.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.CompositionLocalProvider
import base.BaseActivity2
import app.search2.SearchParkState.ExploreState
import app.analytics.events.AnalyticsLogger as SearchGlobalRouter
import gov.fendabex.mobileapp.search.global.data.model.SearchParkResult
import javax.inject.Inject
import app.map.overlay.MapLocals
import app.map.overlay.MapOverlayContract
import app.featured.state.parkSearchScreen
import app.theme3.applyNpsTheme as NpsTheme

class SearchParkActivity : BaseActivity2() {

    companion object {}

    // *******************************************************************
    // region Lifecycle
    // *******************************************************************
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first access to viewModel, so the factory below runs here and reads the
        // intent extras. The router is set before any content is composed.
        viewModel.setRouter(searchGlobalRouter)
        setContent {
            NpsTheme {
                // Exposes the map provider to the search results composables
                CompositionLocalProvider(MapLocals.getMapProvider() provides mapProvider) {
                    parkSearchScreen(viewModel = viewModel)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from other screens, not only on first launch.
        viewModel.trackScreenView()
    }
    // endregion // Lifecycle

    // *******************************************************************
    // region Dependencies
    // *******************************************************************
    @Inject lateinit var viewModelFactory: SearchParkViewModel.AssistedFactory

    @Inject lateinit var mapProvider: MapOverlayContract

    @Inject lateinit var searchGlobalRouter: SearchGlobalRouter

    /**
     * A missing extra, or one of another type, yields null instead of failing the cast.
     */
    private val searchParkResult: SearchParkResult? by lazy {
        when (val value = intent.getSerializableExtra("search_park_result")) {
            is SearchParkResult -> value
            else -> null
        }
    }
    private val expandSection: ExploreState.Category.Section? by lazy {
        when (val value = intent.getSerializableExtra("expand_section")) {
            is ExploreState.Category.Section -> value
            else -> null
        }
    }
    /**
     * A missing extra reads as false, and the same holds for map_expanded.
     */
    private val focus: Boolean by lazy { intent.getBooleanExtra("focus", false) }
    private val mapExpanded: Boolean by lazy { intent.getBooleanExtra("map_expanded", false) }


    /**
     * The factory is consulted only when no SearchParkViewModel exists yet for this activity.
     * After a configuration change, the existing view model keeps the Params from its first
     * creation and the extras are not read again.
     */
    private val viewModel: SearchParkViewModel by viewModels(factoryProducer = {
        SearchParkViewModel.provideFactory(
            assistedFactory = viewModelFactory,
            owner = this,
            params = SearchParkViewModel.Params(
                hasFocusOnField = focus,
                selectedParkResult = searchParkResult,
                expandSection = expandSection,
                mapExpanded = mapExpanded
            )
        )
    })

    // endregion // Dependencies

}
