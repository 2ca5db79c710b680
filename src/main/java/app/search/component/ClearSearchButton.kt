/*
 * A single icon button for the search field. The click goes straight to the caller's lambda, and
 * the icon is drawn in the theme's onSurface colour.
 */
package app.search.component

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The search field's trailing clear button (an X); clicks run [onClick]. */
@Composable
fun ClearSearchButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = modifier) {
        // A null contentDescription means the icon adds no spoken label of its own.
        Icon(Icons.Default.Close, contentDescription = null, tint = MaterialTheme.colorScheme.onSurface)
    }
}
