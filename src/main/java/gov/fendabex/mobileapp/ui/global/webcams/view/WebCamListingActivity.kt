/*
 * Shows the webcam listing screen. The view model is built by the injected factory and gets the
 * injected router before the Compose content is set. WebCamListingScreen then receives the view
 * model together with the image provider.
 */
package gov.fendabex.mobileapp.ui.global.webcams.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import imageloading.ImageViewProvider
import javax.inject.Inject
import webcamrouting.WebCamRouter
import webcamscreen.WebCamListingScreen
import webcamviewmodel.WebCamViewModel

class WebCamListingActivity : BaseActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily on first use, so viewModelFactory must already be injected when onCreate
     * first reads viewModel.
     */
    private val viewModel : WebCamViewModel by viewModels { viewModelFactory }
    @Inject
    lateinit var webCamRouter: WebCamRouter
    @Inject
    lateinit var imageViewProvider: ImageViewProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setRouter(webCamRouter)
        setContent {
            WebCamListingScreen(
                viewModel = viewModel,
                imageViewProvider = imageViewProvider
            )
        }

    }

    override fun onResume() {
        super.onResume()
        // This also runs right after onCreate, so the first load happens here, and each return to
        // the screen reloads.
        viewModel.loadWebCams()
    }
}
