/*
 * Fills the screen with the theme background and hands the load state to LoadStateContent after
 * mapping recognised errors to localized webcam text. While loading, it shows ten placeholder rows
 * in a padded lazy column. When data arrives, the result goes to WebcamList together with the
 * caller's list state, reload flag and selection callback.
 */
package app.webcams

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import common.LoadStateContent

import errors.ErrorMessages

import gov.fendabex.mobileapp.R

import state.LoadState

import theme.Dimens

/**
 * Body of the webcams list: placeholder rows while loading, the webcam list
 * once the state delivers data.
 */
@Composable
fun WebcamListContent(
  modifier: Modifier = Modifier,
  webCamsState: LoadState,
  listState: LazyListState,
  needsReload: Boolean = false,
  onSelectCam: () -> Unit = {},
  onReload: () -> Unit,
) {
  // fillMaxSize with background paints the whole area, even when the placeholders or the list are
  // shorter than the screen.
  Box(modifier = modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
    LoadStateContent(
      webCamsState.asWebcamDisplayState(),
      onReload,
      loadingContent = {
        LazyColumn(
          contentPadding = PaddingValues(
            start = Dimens.sectionPadding,
            top = Dimens.sectionPadding,
            end = Dimens.sectionPadding,
            bottom = 96.dp,
          ),
          verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
          // Keys run from "placeholder_0" to "placeholder_9". They are distinct and stay the same
          // across recompositions, so Compose can track each row.
          items(count = 10, key = { i -> "placeholder_$i" }) {
            CamItemPlaceholder()
          }
        }
      },
    ) { result ->
      WebcamList(
        Modifier.padding(horizontal = Dimens.sectionPadding),
        listState,
        result,
        needsReload,
        onSelectCam,
      )
    }
  }
}

/**
 * Replaces an error message recognised by [ErrorMessages] with the localized
 * webcam error text; every other state is returned unchanged.
 */
@Composable
fun LoadState.asWebcamDisplayState(): LoadState {
  val context = LocalContext.current
  // Only Error states whose message ErrorMessages.matches against the context are replaced.
  // Loading and data states pass through unchanged.
  if (this is LoadState.Error && ErrorMessages.matches(message, context)) {
    // stringResource can only be called during composition, which is why this extension is
    // @Composable.
    return LoadState.Error(stringResource(R.string.webcams_error))
  }
  return this
}
