/*
 * Builds a feedback panel where the user rates a page as positive or negative, can add a comment,
 * and sends it. FeedbackDialog takes the view model from LocalFeedbackController, asks it to open
 * the given page, and then observes its state LiveData. Each state is passed to
 * FeedbackDialogContent, which chooses what to show from its status alone: the success message,
 * the form, or the form with a spinner. User input goes back to the view model only through the
 * callbacks held in FeedbackState, so the view model decides every change the user sees.
 */
package feedback2

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.DialogSetup
import gov.fendabex.mobileapp.R
import app.resources2.Result
import compose.bridge.AppColors
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles

/**
 * The default factory throws, so any composition that calls FeedbackDialog must provide a
 * FeedbackViewModel for this local first.
 */
val LocalFeedbackController = compositionLocalOf<FeedbackViewModel> { error("Not implemented") }

/**
 * Reads the system dark-theme setting, so it can only be called during composition; the light
 * colour is fixed. The same colour is used for the panel and as the content colour of the buttons.
 */
@Composable
private fun getBackgroundColor(): Color =
    if (isSystemInDarkTheme()) AppColors.color02 else Color(0xFFF8F8F8)

@Composable
fun FeedbackDialog(
    modifier: Modifier = Modifier,
    title: String = stringResource(R.string.feedback_title),
    page: String?
) {
    // Runs before the page check, so it runs even when the page is null and nothing else is drawn.
    DialogSetup()
    val viewModel = LocalFeedbackController.current
    // Nothing is shown until a page is given.
    if (page == null) return

    // Keyed on page, openPage runs once when a page first appears and again only when the page
    // value changes, not on every recomposition. A change cancels the previous effect before the
    // new one starts.
    LaunchedEffect(page) {
        viewModel.openPage(page)
    }
    // observeAsState starts from the LiveData's current value; while that is still null the panel
    // draws nothing, until the first state arrives.
    val state = viewModel.state.observeAsState().value ?: return

    FeedbackDialogContent(modifier = modifier, title = title, state = state)
}

@Composable
private fun FeedbackDialogContent(
    modifier: Modifier = Modifier,
    title: String,
    state: FeedbackState
) {
    // animateContentSize lets the rounded panel resize smoothly as the sections below appear and
    // disappear.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = AppSpacing.defaultSpacing,
                end = AppSpacing.defaultSpacing,
                bottom = AppSpacing.defaultSpacing
            )
            .background(getBackgroundColor(), RoundedCornerShape(12.dp))
            .animateContentSize()
    ) {
        // Result message once the feedback has been sent.
        AnimatedVisibility(
            visible = state.status is Result.Success<*>,
            modifier = Modifier.fillMaxWidth()
        ) {
            // Shows the Success data as text. For example, a Success holding "Thanks" shows
            // "Thanks", and Success with null data shows an empty string.
            FeedBackSuccessMessage(text = (state.status as? Result.Success<*>)?.data?.toString() ?: "")
        }

        // This is the exact opposite of the block above, so the success message and the form are
        // never both visible once their animations end.
        AnimatedVisibility(
            visible = state.status !is Result.Success<*>,
            modifier = Modifier.fillMaxWidth()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .padding(top = AppSpacing.defaultSpacing)
            ) {
                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppSpacing.defaultSpacing),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = AppTextStyles.titleLarge
                )

                Spacer(modifier = Modifier.height(12.dp))

                // The rating row is hidden while a send is loading. It is also disabled while it
                // animates out, so no other rating can be picked during the send.
                AnimatedVisibility(
                    visible = state.status !is Result.Loading<*>,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = AppSpacing.defaultSpacing)
                    ) {
                        FeedbackButton(
                            modifier = Modifier
                                .weight(1f)
                                .padding(end = 4.dp),
                            text = stringResource(R.string.feedback_positive),
                            icon = R.drawable.ic_feedback_positive,
                            selected = state.positiveBtn.selected,
                            enabled = state.status !is Result.Loading<*>,
                            onClick = state.positiveBtn.onClick
                        )
                        FeedbackButton(
                            modifier = Modifier
                                .weight(1f)
                                .padding(start = 4.dp),
                            text = stringResource(R.string.feedback_negative),
                            icon = R.drawable.ic_feedback_negative,
                            selected = state.negativeBtn.selected,
                            enabled = state.status !is Result.Loading<*>,
                            onClick = state.negativeBtn.onClick
                        )
                    }
                }

                Spacer(modifier = Modifier.height(16.dp))

                // If neither rating is selected and nothing is loading, this is hidden. If a
                // rating is selected, the divider, comment field and send button show. While
                // loading, only the send button with its spinner stays, because the inner block
                // hides the comment part.
                AnimatedVisibility(
                    visible = state.anySelected || state.status is Result.Loading<*>,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        // The comment part hides during loading. The text field's enabled flag
                        // only matters while this part animates out.
                        AnimatedVisibility(
                            visible = state.status !is Result.Loading<*>,
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            Column(modifier = Modifier.fillMaxWidth()) {
                                HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
                                Spacer(Modifier.height(20.dp))
                                Text(
                                    text = stringResource(R.string.feedback_comment_label),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = AppSpacing.defaultSpacing),
                                    color = MaterialTheme.colorScheme.onSurface,
                                    style = AppTextStyles.labelLarge
                                )
                                Spacer(Modifier.height(12.dp))
                                FeedbackTextField(
                                    text = state.text,
                                    onTextChange = state.onTextChanged,
                                    enabled = state.status !is Result.Loading<*>
                                )
                                Spacer(Modifier.height(12.dp))
                            }
                        }

                        // Stays visible during loading so the spinner inside it has somewhere to
                        // show; the same status both disables it and switches it to the spinner.
                        FeedbackSendButton(
                            onClick = state.onFeedbackSend,
                            enabled = state.status !is Result.Loading<*>,
                            loading = state.status is Result.Loading<*>
                        )
                        Spacer(Modifier.height(16.dp))
                    }
                }
            }
        }
    }
}

@Composable
private fun FeedbackTextField(
    text: String,
    onTextChange: (String) -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    // The field is controlled: it shows state.text and sends each edit to onTextChange. Typed text
    // appears only after the view model puts it back into the state.
    TextField(
        value = text,
        onValueChange = onTextChange,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = AppSpacing.defaultSpacing),
        enabled = enabled,
        textStyle = AppTextStyles.labelLarge.copy(color = MaterialTheme.colorScheme.onSurface),
        placeholder = {
            Text(text = stringResource(R.string.feedback_placeholder))
        },
        minLines = 5,
        shape = RoundedCornerShape(8.dp),
        colors = TextFieldDefaults.colors(
            focusedTextColor = MaterialTheme.colorScheme.primary,
            unfocusedIndicatorColor = AppColors.color25
        )
    )
}

@Composable
private fun FeedbackSendButton(
    onClick: () -> Unit,
    enabled: Boolean,
    loading: Boolean,
    modifier: Modifier = Modifier
) {
    // The button is disabled when either flag says so, and then it uses the disabled colours. The
    // content colour is the panel background, so the label and spinner contrast with the primary
    // container.
    Button(
        onClick = onClick,
        modifier = modifier
            .padding(horizontal = AppSpacing.defaultSpacing)
            .height(48.dp)
            .fillMaxWidth(),
        enabled = enabled && !loading,
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.primary,
            contentColor = getBackgroundColor(),
            disabledContainerColor = AppColors.color25,
            disabledContentColor = AppColors.color28
        ),
        contentPadding = PaddingValues(horizontal = AppSpacing.defaultSpacing)
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The 16dp spinner replaces the label, and the button's height is fixed at 48dp, so it
            // keeps its size while loading.
            if (loading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    color = getBackgroundColor(),
                    strokeWidth = 2.dp
                )
            } else {
                Text(
                    text = stringResource(R.string.feedback_send),
                    modifier = Modifier.fillMaxWidth(),
                    letterSpacing = 0.sp,
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.titleMedium
                )
            }
        }
    }
}

@Composable
private fun FeedbackButton(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes icon: Int,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // defaultMinSize with 1dp replaces OutlinedButton's default minimum height, so the height
    // comes from the 11dp vertical padding plus the content. Container and content colours are the
    // same in both enabled and disabled states, so only the border shows selection; the icon and
    // text set their own colours.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minHeight = 1.dp),
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = getBackgroundColor(),
            contentColor = getBackgroundColor(),
            disabledContainerColor = getBackgroundColor(),
            disabledContentColor = getBackgroundColor()
        ),
        elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp),
        // The border shows which option is selected.
        border = ButtonDefaults.outlinedButtonBorder(enabled = true).copy(
            width = 1.dp,
            brush = SolidColor(
                if (selected) {
                    MaterialTheme.colorScheme.primary
                } else {
                    // An unselected button gets a faint border: onSurface at 20% alpha.
                    MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2f)
                }
            )
        ),
        contentPadding = PaddingValues(vertical = 11.dp)
    ) {
        // contentDescription is null because the text next to the icon already labels the button.
        Icon(
            imageVector = ImageVector.vectorResource(icon),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurface,
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = text,
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            style = AppTextStyles.labelLarge
        )
    }
}
