package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resources2.Result

/**
 * Draws a [Result]: the loading content while Loading (a centred spinner unless one is given),
 * nothing on Error, the content with the data on Success.
 */
@Composable
fun <T> StateContainer(
    state: Result<T>,
    modifier: Modifier = Modifier,
    loadingContent: @Composable () -> Unit = {
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            CircularProgressIndicator(
                modifier = Modifier.size(56.dp),
                color = MaterialTheme.colorScheme.primary
            )
        }
    },
    content: @Composable (T) -> Unit,
) {
    when (state) {
        is Result.Loading -> loadingContent()
        is Result.Error -> Unit
        is Result.Success -> content(state.data)
    }
}

/**
 * The same as [StateContainer], with the names its callers give: loading and success.
 */
@Composable
fun <T> StateBox(
    result: Result<T>,
    loading: @Composable () -> Unit = {
        Box(modifier = Modifier, contentAlignment = Alignment.Center) {
            CircularProgressIndicator(
                modifier = Modifier.size(56.dp),
                color = MaterialTheme.colorScheme.primary
            )
        }
    },
    success: @Composable (T) -> Unit,
) {
    StateContainer(state = result, loadingContent = loading, content = success)
}
