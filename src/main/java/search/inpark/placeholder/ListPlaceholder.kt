/*
 * Draws a loading skeleton of ten placeholder rows on the theme background, with a divider after
 * each row. Row widths vary by index so the rows look uneven.
 */
package search.inpark.placeholder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ui.divider.DividerComposable

@Composable
fun ListPlaceholder(
    modifier: Modifier
) {
    Column(
        modifier = modifier.background(
            color = MaterialTheme.colors.background
        ),
        horizontalAlignment = Alignment.Start
    ) {
        // The index modulo 4 picks the width. Indices 0 to 9 give remainders 0,1,2,3,0,1,2,3,0,1,
        // so the widths are 0.5, 0.7, 1.0, 0.5, and so on. Remainders 0 and 3 both fall through to
        // 0.5.
        repeat(
            times = 10,
            action = {
                val itemMarkerPart = it % 4

                ResultItemPlaceholder(
                    fillWidth = if(itemMarkerPart == 1) {
                        0.7f
                    } else if(itemMarkerPart == 2) {
                        1.0f
                    } else {
                        0.5f
                    },
                    modifier = Modifier.fillMaxWidth()
                )

                DividerComposable(
                    color = MaterialTheme.colors.onSurface
                )
            }
        )
    }
}
