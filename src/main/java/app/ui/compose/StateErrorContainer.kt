/*
 * Shows loading, error or success UI for a Result. StateErrorBox wraps StateErrorContainer in a
 * Box, which supplies the BoxScope the spinner needs to centre itself. StateErrorContainer then
 * picks the UI from the runtime type of the state.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resources2.Result
import app.toast.ErrorConnectionContainer as errorConnectionContainer

/**
 * Applies the caller's modifier to the outer Box only. The inner container gets the default
 * Modifier.
 */
@Composable
fun<T> StateErrorBox(
    state: Result<T>,
    onRetry: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    loading : (@Composable () -> Unit)? = null,
    content: @Composable (T) -> Unit
) {
    // The TopStart alignment places the loading, error and content children at the top-left unless
    // they align themselves.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart){
        StateErrorContainer(state, onRetry, loading = loading, content = content)
    }
}

/**
 * Renders state-appropriate UI:
 * - On Loading: shows the given loading content, or a CircularProgressIndicator centered in the box
 * - On Error: shows the error container with a retry action
 * - On Success: shows content
 */
@Composable
fun<T> BoxScope.StateErrorContainer(
    state: Result<T>,
    onRetry: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    loading : (@Composable () -> Unit)? = null,
    content: @Composable (T) -> Unit
) {
    when (state) {
        is Result.Loading -> {
            // With no custom loading slot, falls back to a 56dp primary-coloured spinner centred
            // in the box.
            if(loading == null) {
                CircularProgressIndicator(
                    modifier = modifier
                        .align(Alignment.Center)
                        .size(56.dp),
                    color = MaterialTheme.colorScheme.primary
                )
            }else{
                loading()
            }
        }
        is Result.Error -> {
            // Passes onRetry through unchanged, so it can be null.
            errorConnectionContainer(
                modifier = modifier,
                message = state.message,
                onRetry = onRetry
            )
        }
        is Result.Success -> {
            content(state.data)
        }
        else -> {
            // Any Result subtype other than Loading, Error or Success ends in this exception.
            throw NoWhenBranchMatchedException()
        }
    }
}
