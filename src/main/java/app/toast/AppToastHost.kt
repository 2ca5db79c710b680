/*
 * Shows the newest relevant toast from ToastManager as a Material snackbar with a title, an
 * optional body and a close button. A LaunchedEffect picks a candidate from the toast list, stores
 * it in currentToastState and suspends in showSnackbar. The host's content lambda reads that state
 * to render ErrorSnackBar. Closing the snackbar removes the toast from ToastManager and dismisses
 * the snackbar data, which resumes the effect. Low-data and ultra-constrained network toasts
 * always qualify, and they are the only ones shown when matchingOnly is true.
 */
package app.toast

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.error.ScreenListener
import compose.bridge.AppColors
import compose.bridge.AppTextStyles
import toast.ToastManager
import toast.ToastSpec

@Composable
fun AppSnackbarHost(
    modifier: Modifier = Modifier,
    filter: (ScreenListener.Screen?) -> Boolean,
    isConnected: Boolean,
    matchingOnly: Boolean
) {
    val hostState = remember { SnackbarHostState() }
    val toasts = ToastManager.toastFlow.collectAsState(initial = null)
    val currentToastState = remember { mutableStateOf<ToastSpec?>(null) }

    // The effect restarts whenever the list or the mode changes, and a restart cancels the
    // coroutine suspended in showSnackbar.
    LaunchedEffect(
        key1 = toasts.value,
        key2 = matchingOnly
    ) {
        // Takes the last matching entry. A constrained-network toast always matches, and any other
        // toast matches only when matchingOnly is false and filter accepts its requestKey. For
        // example, [A accepted, B LowDataMode] yields B, [B LowDataMode, A accepted] yields A, and
        // [A] with matchingOnly yields null.
        val candidate = toasts.value
            ?.lastOrNull { toast ->
                (!matchingOnly && filter(toast.key?.requestKey)) ||
                        toast.key?.category?.isConstrainedStatus() == true
            }

        if (matchingOnly) {
            if (candidate == null || candidate.key?.category?.isConstrainedStatus() != true) {
                currentToastState.value = null
                hostState.currentSnackbarData?.dismiss()
                return@LaunchedEffect
            }
        }

        // Clears the stored toast and any visible snackbar, so stale content is not left on
        // screen.
        if (candidate == null) {
            currentToastState.value = null
            hostState.currentSnackbarData?.dismiss()
            return@LaunchedEffect
        }

        currentToastState.value = candidate
        val isConstrained = candidate.key?.category?.isConstrainedStatus() == true

        // Indefinite never times out, so this waits until the snackbar data is dismissed.
        val result = hostState.showSnackbar(
            message = candidate.title,
            actionLabel = null,
            duration = SnackbarDuration.Indefinite
        )

        // Constrained toasts stay in ToastManager's list. A cancelled showSnackbar throws, so a
        // restart skips this removal.
        if (!isConstrained) {
            when (result) {
                SnackbarResult.Dismissed,
                SnackbarResult.ActionPerformed -> {
                    ToastManager.dismiss(candidate)
                }
            }
        }
    }

    SnackbarHost(
        hostState = hostState,
        modifier = modifier.navigationBarsPadding()
    ) { data ->
        val target = currentToastState.value

        // Falls back to the snackbar's own message when no toast is stored in state.
        val title = target?.title ?: data.message
        // A NoInternet toast loses its body once isConnected is true and keeps only its title.
        // Blank bodies become null, so no spacer or second line is drawn.
        val body = when (target?.key?.category) {
            ToastSpec.ToastCategory.NoInternet -> if (isConnected) null else target?.message
            else -> target?.message
        }?.takeIf { it.isNotBlank() }

        ErrorSnackBar(
            title = title,
            message = body,
            onDismissWhenActionAndDismiss = {
                if (target != null) {
                    // Removing the toast changes toastFlow and restarts the effect, while
                    // data.dismiss resumes showSnackbar.
                    ToastManager.dismiss(target)
                }
                data.dismiss()
            }
        )
    }
}

/**
 * Renders a rounded snackbar whose whole surface and close icon run the same dismiss callback,
 * with colours chosen by the system dark theme.
 */
@Composable
private fun ErrorSnackBar(
    title: String,
    message: String?,
    onDismissWhenActionAndDismiss: () -> Unit
) {
    val rowInteraction = remember { MutableInteractionSource() }

    // animateContentSize animates the height change when the body line appears or disappears.
    val modifier = Modifier
        .clickable(
            interactionSource = rowInteraction,
            indication = ripple(bounded = true),
            onClick = onDismissWhenActionAndDismiss
        )
        .animateContentSize()
        .clip(RoundedCornerShape(12.dp))

    Snackbar(
        modifier = modifier,
        action = {
            IconButton(
                onClick = onDismissWhenActionAndDismiss,
                content = { ClearIcon() }
            )
        },
        shape = RoundedCornerShape(12.dp),
        backgroundColor = if (isSystemInDarkTheme()) AppColors.snackbarBackgroundDark else MaterialTheme.colorScheme.surface,
        contentColor = if (isSystemInDarkTheme()) Color.White else MaterialTheme.colorScheme.onSurface,
        content = {
            Column {
                if (title.isNotBlank()) {
                    // The title is held to one line and the body below to three, both ellipsized.
                    Text(
                        text = title,
                        style = AppTextStyles.bodyMediumVariant,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                if (!message.isNullOrBlank()) {
                    Spacer(Modifier.height(2.dp))
                    Text(
                        text = message,
                        style = AppTextStyles.captionLarge,
                        maxLines = 3,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }
    )
}

/**
 * True for the two network-constraint categories, which bypass filter and still show in
 * matchingOnly mode.
 */
private fun ToastSpec.ToastCategory.isConstrainedStatus(): Boolean =
    this == ToastSpec.ToastCategory.LowDataMode ||
            this == ToastSpec.ToastCategory.UltraConstrainedNetwork
