/*
 * Builds the park webcams screen: a Material 3 scaffold with a back-button top bar, and a body
 * that renders the view model's webcam result as a list. The webcam LiveData is observed as
 * Compose state. The status bar is tinted with the same color as the top bar.
 */
package app.webcams2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import gov.fendabex.mobileapp.webcams.presentation.screens.parkWebcams.ParkWebcamsViewModel
import app.resources2.Result
import statusbar.rememberStatusBarController
import compose.bridge.AppColors
import app.webcams.WebcamListContent

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ParkWebcamsHeader(
  onBack: () -> Unit = {}
) {
  val topBarColors =
    TopAppBarDefaults.topAppBarColors(
      containerColor = AppColors.color12
    )
  TopAppBar(
    title = { Text(text = "Webcams") },
    navigationIcon = {
      IconButton(
        onClick = onBack,
        content = {
          Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back"
          )
        }
      )
    },
    colors = topBarColors
  )
}

@Composable
internal fun ParkWebcamsScreen(
  viewModel: ParkWebcamsViewModel,
  modifier: Modifier = Modifier,
  onBackPress: () -> Unit,
  onReload: () -> Unit
) {
  // Result.Loading() is only the value shown before the LiveData first emits; each later emission
  // recomposes the list with the new result.
  val state = viewModel.webCams.observeAsState(Result.Loading())
  // Remembered here so the list's scroll position survives recompositions of this screen.
  val listState = rememberLazyListState()
  val statusBarController = rememberStatusBarController()
  val color = AppColors.color12
  // Keyed on the color, so the status bar is set when the screen enters composition and again only
  // if the color value changes.
  LaunchedEffect(color) {
    statusBarController.setStatusBarColor(color)
  }
  Scaffold(
    topBar = {
      ParkWebcamsHeader(
        onBack = onBackPress
      )
    }
  ) { innerPadding ->
    WebcamListContent(
      modifier = modifier.padding(innerPadding),
      state = state.value,
      listState = listState,
      onReload = onReload
    )
  }
}
