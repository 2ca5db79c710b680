/*
 * Holds composable lambdas built once as object properties and shared by the events listing
 * screen. They fill its snackbar slot, the content of its error box and its loading item.
 */
package app.events6

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui3.EventsListPlaceholder
import app.toast.AppSnackbarHost as appSnackbarHost

object EventsListingSingletons {
    /**
     * Snackbar host inset 16dp from the sides and bottom, filling the remaining space, with the
     * flags passed as fixed values.
     */
    val paddedContent = @Composable {
        appSnackbarHost(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                .fillMaxSize(),
            { false },
            isConnected = false,
            matchingOnly = true
        )
    }

    /**
     * Empty content, so the error box gets nothing extra inside it.
     */
    val placeholderContent: @Composable (Any?) -> Unit = {}

    /**
     * Shown as a single list item while events load, drawing 20 placeholder rows.
     */
    val loadingContent: @Composable LazyItemScope.() -> Unit = {
        EventsListPlaceholder(
            modifier = Modifier.fillMaxWidth(),
            count = 20
        )
    }
}
