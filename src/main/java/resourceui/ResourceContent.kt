package resourceui

import androidx.compose.runtime.Composable
import app.resources2.Result

/**
 * Shows [loading] while [resource] loads and [content] with its data once it has loaded; an error
 * shows nothing.
 */
@Composable
fun <T> ResourceContent(
    resource: Result<T>,
    loading: @Composable () -> Unit,
    content: @Composable (T) -> Unit,
) {
    when (resource) {
        is Result.Loading -> loading()
        is Result.Success -> content(resource.data)
        is Result.Error -> Unit
    }
}
