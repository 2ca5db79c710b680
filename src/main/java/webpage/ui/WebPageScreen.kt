/*
 * Renders a web page screen from a WebPageState that it observes on the view model's LiveData,
 * with a loading or error overlay and a back button on top. WebPageScreen reads the state and
 * wires the callbacks: retry and label-visibility changes go back to the view model through
 * handleEvent with the current Context, while back and next-page navigation go to the caller.
 * WebPageContent composes StyledWebContent only once webPageModifier is set. It then fades in an
 * overlay for Loading, OfflineModeError and FailedToLoadError. A non-null newsUrl marks park
 * content: the web view's own label is hidden, and a feedback block is appended after a successful
 * load.
 */
package webpage.ui

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.rennotro.Loader
import app.rennotro.ShimmerLoader
import app.rennotro.StyledWebContent
import app.rennotro.title
import app.rennotro.titleError
import feedback2.FeedbackDialog as showFeedbackDialog
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.common.domain.StringResource
import app.webpage.WebPageState
import app.park.format.format
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles

/**
 * Main entry point for rendering the [WebPageScreen].
 *
 * This composable acts as the primary UI container, reflecting the current [WebPageState]
 * from the provided [WebPageViewModel]. It manages the screen's layout, including
 * the web content container, loading indicators, and error states.
 *
 * @param viewModel The [WebPageViewModel] instance providing the reactive state and events.
 * @param onBackNavigation Callback invoked when the user triggers a navigation-back action.
 * @param onOpenUri Handed to the web content for next-page navigation.
 */
@Composable
fun WebPageScreen(
  viewModel: WebPageViewModel,
  onBackNavigation: () -> Unit,
  onOpenUri: (String, String?) -> Unit,
) {
  // The initial default WebPageState gives the first composition a value before the LiveData has
  // emitted anything.
  val state by viewModel.state.observeAsState(initial = WebPageState())
  // The Context is read during composition and captured by the lambdas below, because handleEvent
  // needs it when an event fires.
  val context = LocalContext.current

  Box(
    modifier =
      Modifier
        .fillMaxSize()
        .background(MaterialTheme.colorScheme.background),
    contentAlignment = Alignment.TopStart,
  ) {
    // onToggleLabelVisibility is passed on as StyledWebContent's onPageLoadFinished, so a finished
    // page load reports its Boolean to the view model as OnToggleProgress.
    WebPageContent(
      state = state,
      onRetry = { viewModel.handleEvent(context, WebPageViewModel.WebPageEvent.OnRetry) },
      onToggleLabelVisibility = { isVisible ->
        viewModel.handleEvent(context, WebPageViewModel.WebPageEvent.OnToggleProgress(isVisible))
      },
      onBack = onBackNavigation,
      onNext = onOpenUri,
    )
  }
}

@Composable
private fun BackButton(onBack: () -> Unit) {
  // A remembered interaction source combined with a null indication gives a 56dp tap target below
  // the status bar with no ripple.
  val interactionSource = remember { MutableInteractionSource() }
  Box(
    modifier =
      Modifier
        .statusBarsPadding()
        .width(56.dp)
        .height(56.dp)
        .clickable(
          interactionSource = interactionSource,
          indication = null,
          onClick = { onBack.invoke() },
        ),
    contentAlignment = Alignment.TopStart,
  ) {
    Icon(
      painter = painterResource(R.drawable.ic_arrow_back),
      contentDescription = "Back navigation button",
      modifier =
        Modifier
          .align(Alignment.Center),
      tint = Color.White,
    )
  }
}

/**
 * Renders an overlay showing the loading or error state for the web page.
 *
 * @param modifier Layout modifications to apply to the progress overlay.
 * @param progress The current [WebPageState.Progress] of the page load.
 * @param title Optional title shown together with an error state.
 */
@Composable
private fun LoadingProgress(
  modifier: Modifier = Modifier,
  progress: WebPageState.Progress,
  title: StringResource?,
) {
  // Both error variants draw titleError with an extra 107dp top offset, added to the overlay's own
  // 107dp. Any other progress, including Success while the overlay is still fading out, shows the
  // Loader.
  when (progress) {
    is WebPageState.Progress.OfflineModeError, is WebPageState.Progress.FailedToLoadError -> {
      titleError(modifier = modifier.padding(top = 107.dp), progress = progress, title?.format())
    }
    else -> {
      Column(
        modifier =
          modifier
            .fillMaxSize(),
      ) {
        Loader()
      }
    }
  }
}

@Composable
private fun ParkLabel(park: StringResource) {
  Text(
    park.format(),
    modifier =
      Modifier
        .height(30.dp)
        .padding(horizontal = AppSpacing.defaultSpacing),
    color = MaterialTheme.colorScheme.onSurface,
    fontSize = 14.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = AppTextStyles.getFontFamilyResolver(),
    letterSpacing = 0.sp,
  )
}

@Composable
private fun TitleLoader(
  modifier: Modifier = Modifier,
  title: String? = null,
) {
  // A null title shows a 180dp shimmer placeholder. A non-null title is drawn as text with padding
  // on both sides.
  if (title == null) {
    ShimmerLoader(
      modifier =
        modifier.padding(start = AppSpacing.defaultSpacing),
      width = 180.dp,
    )
  } else {
    title(
      modifier =
        modifier.padding(horizontal = AppSpacing.defaultSpacing),
      title = title,
    )
  }
}

@Composable
private fun WebPageContent(
  state: WebPageState,
  onRetry: () -> Unit,
  onToggleLabelVisibility: (Boolean) -> Unit,
  onBack: () -> Unit,
  onNext: (String, String?) -> Unit,
) {
  // newsUrl serves two roles. It is the park-content flag, and it is the message given to the
  // feedback block. For example, a non-null newsUrl with Success progress sets showFeedback to
  // true.
  val title = state.newsUrl
  val isParkContent = title != null
  val showFeedback = isParkContent && state.progress is WebPageState.Progress.Success
  // The bottom navigation-bar inset is read here and used as bottom padding on the feedback block,
  // which keeps that block above the system bar.
  val spacingToAdd = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()

  // The whole screen is clickable without visual feedback. A tap retries only on
  // FailedToLoadError; it does nothing on OfflineModeError or any other state.
  Box(
    modifier =
      Modifier
        .fillMaxSize()
        .background(MaterialTheme.colorScheme.background)
        .clickable(
          interactionSource = remember { MutableInteractionSource() },
          indication = null,
          onClick = {
            if (state.progress is WebPageState.Progress.FailedToLoadError) onRetry()
          },
        ),
    contentAlignment = Alignment.TopStart,
  ) {
    // The web content is not composed until webPageModifier is set, and that modifier becomes
    // styleModifier. The formatted parkName is passed as baseUrl.
    state.webPageModifier?.let { modifier ->
      StyledWebContent(
        modifier = Modifier.fillMaxSize(),
        url = state.url,
        html = state.content,
        baseUrl = state.parkName?.format(),
        styleModifier = modifier,
        showLabel = !isParkContent,
        onToggleLabelVisible = state.onToggleLabelVisibility,
        onPageLoadFinished = onToggleLabelVisibility,
        onNextPageNavigation = onNext,
        customContent =
          when {
            // Only park content receives a customContent lambda. For all other content the value
            // is null, and showLabel is true instead.
            isParkContent -> {
              {
                if (showFeedback) {
                  title?.let {
                    showFeedback(
                      modifier = Modifier.fillMaxWidth().padding(bottom = spacingToAdd),
                      message = it,
                    )
                  }
                }
              }
            }
            else -> null
          },
      )
    }
    // The overlay stays visible for Loading and both error states. Any other progress fades it out
    // and uncovers the web content.
    AnimatedVisibility(
      visible =
        state.progress is WebPageState.Progress.Loading ||
          state.progress is WebPageState.Progress.OfflineModeError ||
          state.progress is WebPageState.Progress.FailedToLoadError,
      enter = fadeIn(),
      exit = fadeOut(),
    ) {
      // The background on this column hides the web content underneath while the overlay shows.
      // The area above the 107dp offset stays uncovered for the back button.
      Column(
        modifier =
          Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .padding(top = 107.dp)
            .background(MaterialTheme.colorScheme.background),
      ) {
        // The park label appears only when isParkLabelVisible is true, the progress is not an
        // error, and parkName is non-null.
        if (state.isParkLabelVisible &&
          state.progress !is WebPageState.Progress.OfflineModeError &&
          state.progress !is WebPageState.Progress.FailedToLoadError
        ) {
          state.parkName?.let { page ->
            ParkLabel(page)
          }
        }
        // The title row is skipped in error states, because there the title is drawn by the error
        // view in LoadingProgress.
        if (state.progress !is WebPageState.Progress.OfflineModeError &&
          state.progress !is WebPageState.Progress.FailedToLoadError
        ) {
          TitleLoader(title = state.title?.format())
        }
        LoadingProgress(progress = state.progress, title = state.title)
      }
    }
  }
  // Composing BackButton after the content Box, inside the caller's Box, draws it above both the
  // web content and the overlay.
  BackButton(onBack)
}

@Composable
private fun showFeedback(
  modifier: Modifier = Modifier,
  message: String,
) {
  // Wraps the imported FeedbackDialog with 36dp top padding and the points_of_interest_label
  // string as its title. The newsUrl message is passed as its page.
  showFeedbackDialog(
    modifier =
      modifier.padding(top = 36.dp),
    title = stringResource(R.string.points_of_interest_label),
    page = message,
  )
}
