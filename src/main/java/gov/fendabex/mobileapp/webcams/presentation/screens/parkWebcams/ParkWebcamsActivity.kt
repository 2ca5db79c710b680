/*
 * Hosts the park webcams Compose screen. It reads the park code from the launching intent and
 * builds the view model through the injected assisted factory with that code. It then hands the
 * view model the injected URL opener and renders the screen inside the app theme. Back press
 * finishes the activity, and reload goes straight to the view model.
 */
package gov.fendabex.mobileapp.webcams.presentation.screens.parkWebcams

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import base.BaseActivity2
import app.theme3.applyNpsTheme
import app.webcams2.WebcamUrlOpener
import app.webcams2.ParkWebcamsScreen as parkWebcamsScreen
import javax.inject.Inject

internal class ParkWebcamsActivity : BaseActivity2() {

  @Inject
  lateinit var viewModelFactory: ParkWebcamsViewModel.AssistedFactory

  /**
   * This is null when the extra is absent, and the view model then requests nothing.
   */
  private val parkCode: String? by lazy { intent.getStringExtra(PARK_CODE_KEY) }

  @Inject
  lateinit var router: WebcamUrlOpener

  private val viewModel: ParkWebcamsViewModel by viewModels { provideViewModelFactory() }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The view model survives configuration changes, so each new activity instance replaces the
    // opener it holds before the screen can trigger clicks.
    viewModel.setRouter(router)
    setContent {
      applyNpsTheme(
          content = {
            parkWebcamsScreen(
                viewModel = viewModel,
                onBackPress = { finish() },
                onReload = viewModel::onReload,
            )
          }
      )
    }
  }

  private fun provideViewModelFactory() =
      ParkWebcamsViewModel.provideFactory(
          assistedFactory = viewModelFactory,
          owner = this,
          params = ParkWebcamsViewModel.Params(parkCode = parkCode)
      )

  companion object {
    private const val PARK_CODE_KEY = "parkCode"
  }
}
