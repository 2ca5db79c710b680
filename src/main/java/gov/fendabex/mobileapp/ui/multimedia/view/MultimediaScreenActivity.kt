/*
 * Hosts the multimedia Compose screen. It builds its view model from an injected assisted factory
 * and the "parkCode" intent extra, gives the view model the injected router before setting
 * content, and tracks a screen view on each resume.
 */
package gov.fendabex.mobileapp.ui.multimedia.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity2
import javax.inject.Inject
import app.events3.EventsCallbacks
import app.multimedia.screen.MultimediaScreen
import app.theme3.applyNpsTheme

/**
 * Activity for displaying a screen holding media and multimedia for the park.
 */
class MultimediaScreenActivity : BaseActivity2() {

    @Inject
    lateinit var viewModelFactory: MultimediaScreenViewModel.AssistedFactory

    @Inject
    lateinit var router: EventsCallbacks

    /**
     * The view model is lazy, so the factory lambda runs on first access and viewModelFactory must
     * be injected by then.
     */
    private val viewModel: MultimediaScreenViewModel by viewModels {
        createViewModelProviderFactory()
    }

    private fun createViewModelProviderFactory(): ViewModelProvider.Factory {
        // parkCode is null when the intent has no such extra and is passed through unchanged.
        return MultimediaScreenViewModel.createFactory(
            assistedFactory = viewModelFactory,
            owner = this,
            params = MultimediaScreenViewModel.MultimediaParams(
                parkCode = intent.getStringExtra("parkCode")
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setRouter(router)
        setContent {
            applyNpsTheme {
                MultimediaScreen(viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackScreen()
    }
}
