/*
 * Picks a park's webcam body from the Result state: a centered primary spinner, a centered error
 * with a retry button, or CamsList. The LazyListState comes from the caller, so this function does
 * not reset the scroll position when the branch changes.
 */
package app.webcams

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources2.Result
import compose.bridge.AppTextStyles
import gov.fendabex.mobileapp.R
import webcam.Webcam

/**
 * Body of a park's webcams list as ParkWebcamsScreen calls it: a spinner while loading, the error
 * text with a retry button, or the webcams in CamsList.
 */
@Composable
fun WebcamListContent(
  modifier: Modifier = Modifier,
  state: Result<List<Webcam>>,
  listState: LazyListState,
  onReload: () -> Unit,
) {
  // Each Result case fills the whole area given by modifier.
  when (state) {
    is Result.Loading ->
      Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
      }
    is Result.Error ->
      Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        // The message is the same string whatever the error was; the error's details are not
        // shown.
        Text(
          text = stringResource(R.string.webcams_error),
          color = MaterialTheme.colorScheme.onSurface,
          style = AppTextStyles.bodyLarge,
        )
        // Retry only calls onReload; the view changes once the caller passes a new state.
        TextButton(onClick = onReload) {
          Text(text = stringResource(R.string.webcams_retry), color = MaterialTheme.colorScheme.primary)
        }
      }
    is Result.Success -> CamsList(modifier = modifier.fillMaxSize(), state = listState, list = state.data)
  }
}
