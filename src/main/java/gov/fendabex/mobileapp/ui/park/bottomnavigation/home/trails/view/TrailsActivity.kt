/*
 * Hosts the trails Compose screen. It reads the park code from the launching intent and builds a
 * TrailsViewModel for that code through the injected factory. It attaches the injected router
 * before setting content, then wraps TrailsView in the theme with the HTML and map providers
 * supplied as composition locals. Each onResume is forwarded to the view model.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.trails.view

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelProvider

import base.BaseActivity
import html.LocalTextHtmlProvider
import html.TextHtmlProvider
import maps.LocalMapProvider
import maps.MapProvider
import navigation.Router
import theme.ProvideNpsTheme
import trails.TrailsView
import trails.TrailsViewModel

import javax.inject.Inject

class TrailsActivity : BaseActivity() {

    /**
     * Read from the "parkCode" intent extra on first access only, and null when the extra is
     * absent.
     */
    private val parkCode: String? by lazy { getParkCodeExtra() }

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var viewModelFactory: TrailsViewModel.Factory

    @Inject
    lateinit var textHtmlProvider: TextHtmlProvider

    @Inject
    lateinit var mapProvider: MapProvider

    /**
     * Built on first access through createViewModel, so the lazy parkCode is read only at that
     * point; the viewModels delegate keeps the instance across configuration changes.
     */
    private val viewModel: TrailsViewModel by viewModels(
        factoryProducer = { createViewModel() }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This first access creates the view model, and the router is attached again on every
        // onCreate, including after recreation.
        viewModel.attachRouter(router)
        setContent {
            ActivityContent()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    @Composable
    private fun ActivityContent() {
        ProvideNpsTheme {
            ProvideDependencies()
        }
    }

    @Composable
    private fun ProvideDependencies() {
        // Makes the injected providers available to every composable under TrailsScreen through
        // these two composition locals.
        CompositionLocalProvider(
            LocalTextHtmlProvider provides textHtmlProvider,
            LocalMapProvider provides mapProvider
        ) {
            TrailsScreen()
        }
    }

    @Composable
    private fun TrailsScreen() {
        TrailsView(viewModel)
    }

    private fun getParkCodeExtra(): String? = intent.getStringExtra("parkCode")

    private fun createViewModel(): ViewModelProvider.Factory {
        // A missing park code becomes an empty string, so an intent without "parkCode" yields
        // Args("").
        return TrailsViewModel.provideFactory(viewModelFactory, this, TrailsViewModel.Args(parkCode ?: ""))
    }
}
