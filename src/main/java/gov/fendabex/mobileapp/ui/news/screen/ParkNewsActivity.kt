/*
 * Hosts the park news screen. It builds the view model through the injected assisted factory for
 * the park code in the launch intent, hands it the injected router, and renders it under the app
 * theme. Each resume tells the view model to flush tracking.
 */
package gov.fendabex.mobileapp.ui.news.screen

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import base.BaseActivity2
import app.news.ui.NewsLauncher
import ui.news.park.ParkNewsScreen
import app.theme3.applyNpsTheme
import javax.inject.Inject

internal class ParkNewsActivity : BaseActivity2() {

    @Inject
    lateinit var viewModelFactory: ParkNewsViewModel.AssistedFactory

    @Inject
    lateinit var parkNewsRouter: NewsLauncher

    private val parkCode: String by lazy {
        readParkCode()
    }
    private val viewModel: ParkNewsViewModel by viewModels {
        createViewModelFactory()
    }

    /**
     * The launching intent must carry a "parkCode" string extra, or this assertion throws when
     * onCreate first touches the view model.
     */
    private fun readParkCode(): String = intent.getStringExtra("parkCode")!!

    private fun createViewModelFactory(): AbstractSavedStateViewModelFactory {
        val params = ParkNewsViewModel.Params(parkCode)
        return ParkNewsViewModel.provideFactory(viewModelFactory, this, params)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setRouter(parkNewsRouter)
        setContent {
            applyNpsTheme {
                ParkNewsScreen(viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResumed()
    }
}
