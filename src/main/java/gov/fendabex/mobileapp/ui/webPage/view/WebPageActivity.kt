/*
 * Shows a web page in Compose. onCreate turns the intent extras into a NavigationExtra and sends
 * it to the web-page view model as a park-extra event. It then renders the themed screen, with the
 * feedback view model supplied through a composition local. Back presses go to the activity, and
 * links opened in the page return to the same view model as parsed URIs.
 */
package gov.fendabex.mobileapp.ui.webPage.view

import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity2
import feedback2.FeedbackViewModel
import feedback2.LocalFeedbackController
import javax.inject.Inject
import app.navigation6.NavigationExtra
import app.theme3.applyNpsTheme as applyAppTheme
import webpage.ui.WebPageViewModel.WebPageEvent.ParkExtraEvent as HandleParams
import webpage.ui.WebPageScreen
import webpage.ui.WebPageViewModel

class WebPageActivity : BaseActivity2() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: WebPageViewModel by viewModels { viewModelFactory }
    /**
     * Both view models come from the same injected factory, and each is created lazily on first
     * access.
     */
    private val feedbackViewModel: FeedbackViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read the page navigation from the intent extras.
        val navEvent = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent?.extras?.getSerializable("EXTRA_PAGE_NAVIGATION",
                NavigationExtra::class.java)
        else {
            // Below API 33 only the untyped getSerializable is available, so its result has to be
            // cast.
            @Suppress("DEPRECATION")
            intent?.extras?.getSerializable("EXTRA_PAGE_NAVIGATION")
                    // A missing extra, or one of another type, casts to null and falls through to
                    // building a Page from the separate extras. There, a missing URL throws
                    // IllegalStateException, a missing title becomes an empty string, and a
                    // missing news-release flag becomes false.
                    as? NavigationExtra
        })
            ?:
        // Without a serialized navigation, build one from the individual extras.
        NavigationExtra.Page(
            url = intent?.extras?.getString("EXTRA_PAGE_NAVIGATION_URL")
                ?: throw IllegalStateException("URL is required"),
            title = intent?.extras?.getString("EXTRA_PAGE_NAVIGATION_TITLE") ?: "",
            content = intent?.extras?.getString("EXTRA_PAGE_NAVIGATION_CONTENT", null),
            parkCode = intent?.extras?.getString("EXTRA_PAGE_NAVIGATION_PARK_CODE", null),
            isNewsRelease = intent?.extras?.getBoolean(
                "EXTRA_PAGE_NAVIGATION_IS_NEWS_RELEASE") ?: false,
        )

        // This runs on every onCreate, including after a configuration change, so the retained
        // view model receives the same navigation again.
        viewModel.handleEvent(this, HandleParams(navEvent))


        setContent {
            applyAppTheme {
                // Any code composed inside WebPageScreen that reads LocalFeedbackController gets
                // feedbackViewModel.
                CompositionLocalProvider(
                    LocalFeedbackController provides feedbackViewModel
                ) {
                    // The second argument of onOpenUri is ignored; only the URL string is parsed
                    // and passed on as an open-URI event.
                    WebPageScreen(viewModel, this::onBackPressed,
                        onOpenUri = { url, _ ->
                            viewModel.handleEvent(this, WebPageViewModel.WebPageEvent.OpenUriEvent(Uri.parse(url))) }
                    )
                }
            }
        }
    }
}
