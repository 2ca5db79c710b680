/*
 * Draws a skeleton list of eight placeholder search rows on a themed background, with a divider
 * between neighbouring rows.
 */
package app.search.placeholder2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun SearchResultsPlaceholder(modifier: Modifier) {
    val modifier2 = modifier.background(MaterialTheme.colorScheme.a())
    Column(
        modifier = modifier2,
    ) {
        // Alpha cycles by index mod 4: rows 0, 3, 4 and 7 get 0.5, rows 1 and 5 get 0.7, and rows
        // 2 and 6 get 1.
        repeat(8) { index ->
            val alpha = when (index % 4) {
                1 -> 0.7f
                2 -> 1f
                else -> 0.5f
            }
            SearchResultsItemPlaceholder(Modifier.fillMaxWidth(), alpha)
            // Index 7 is the last row, so no divider is drawn below it.
            if (index != 7) {
                HorizontalDivider(color = MaterialTheme.colorScheme.J())
            }
        }
    }
}
