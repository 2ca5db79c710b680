/*
 * Draws a column of placeholder rows with uneven widths on a surface-coloured background,
 * separated by outline-coloured dividers.
 */
package teltetra

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Renders a lightweight placeholder list for tour listings.
 */
@Composable
fun TelteTraPlaceHolder(
    modifier: Modifier,
    count: Int?
) {
    // A null, zero or negative count falls back to 4 rows.
    val actualCount = if (count != null && count > 0) count else 4
    Column(
        modifier = modifier.background(MaterialTheme.colorScheme.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Row widths cycle on index % 4. Indexes 0 and 3 get 0.5, 1 gets 0.7 and 2 gets 1.0, so
        // index 5 gives 5 % 4 = 1 and a width of 0.7.
        repeat(actualCount) { index ->
            TelteTraPlaceholder(
                modifier = Modifier.fillMaxWidth(),
                fraction = when (index % 4) {
                    1 -> 0.7f
                    2 -> 1.0f
                    else -> 0.5f
                }
            )
            // No divider after the last row.
            if (index != actualCount - 1) {
                HorizontalDivider(
                    color = MaterialTheme.colorScheme.outline
                )
            }
        }
    }
}
