/*
 * Shows one month's featured parks, which arrive through the launching intent, by rendering
 * FeaturedScreen with a view model built from those parks. The router is handed to the view model
 * before any content is set. onResume asks the view model to retry each time the screen comes
 * back.
 */
package gov.fendabex.mobileapp.featured.presentation

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import base.BaseActivity2
import app.core.callbacks.Callback
import app.featured.compose2.FeaturedScreen
import app.featured.compose2.FeaturedScreenViewModel
import gov.fendabex.mobileapp.park.data.response.global.home.GlobalHome
import javax.inject.Inject
import app.theme3.applyNpsTheme

class FeaturedParksActivity : BaseActivity2() {

  /**
   * Read on first use. The cast throws if the extra is absent or is not a FeaturedParks.
   */
  private val featuredParks by lazy { intent.getSerializableExtra("EXTRA_FEATURED") as GlobalHome.FeaturedParks }

  private val viewModel by viewModels<FeaturedScreenViewModel> {
    // This factory runs on the first access to viewModel in onCreate, so the injected lateinit
    // fields must be set by then or the access throws.
    FeaturedScreenViewModel.provideFactory(viewModelFactory, this, FeaturedScreenViewModel.Params(featuredParks))
  }

  @Inject lateinit var viewModelFactory: FeaturedScreenViewModel.AssistedFactory
  @Inject lateinit var featuredParksRouter: Callback

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    viewModel.setRouter(featuredParksRouter)

    setContent {
      applyNpsTheme {
        FeaturedScreen(viewModel)
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, including the first start, so a screen view is sent each time the
    // screen returns.
    viewModel.onRetryClicked()
  }

  companion object
}
