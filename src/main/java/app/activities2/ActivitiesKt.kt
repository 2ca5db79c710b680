/*
 * Renders the "Explore by activity" section: a header row with a title and an underlined "See all"
 * link, above a grid of activity cards. Tapping the link calls the state's see-all callback. The
 * items come from the state through StateContainer, which hands the loaded list to the private
 * grid helper. The grid lays the items out row by row in five equal-width columns, and each cell
 * is drawn by activityItem.
 */
package app.activities2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.home3.HomeState
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import app.ui.compose.StateContainer

@Composable
fun activities(
    state: HomeState.ActivitiesState,
    modifier: Modifier = Modifier,
) {
    // Captured once, so the click lambda below calls whatever callback this state instance
    // carries.
    val onClickSeeAll = state.onSeeAllClick
    Column(
        modifier = modifier
            .background(color = MaterialTheme.colorScheme.surface)
            .padding(top = 40.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom,
        ) {
            Text(
                text = "Explore by activity",
                modifier = Modifier.padding(start = AppSpacing.defaultSpacing),
                color = MaterialTheme.colorScheme.onSurface,
                style = AppTextStyles.headlineSmall,
            )
            // The weighted spacer takes all leftover width, which pushes "See all" to the end edge
            // of the row.
            Spacer(
                modifier = Modifier.weight(1f),
            )
            // The ripple is unbounded, so the press effect is not clipped to the text's own
            // bounds.
            Text(
                text = "See all",
                modifier = Modifier
                    .padding(end = AppSpacing.defaultSpacing)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false),
                        onClick = {
                            onClickSeeAll()
                        }
                    ),
                color = Color(0xFF527E64),
                textDecoration = TextDecoration.Underline,
                style = AppTextStyles.labelSmall,
            )
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
                .padding(top = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The loading slot is an empty lambda, so nothing is drawn in this box until the items
            // are available.
            StateContainer(
                state = state.items,
                content = { activities ->
                    activityGrid(columns = 5, count = activities.size) { index ->
                        activityItem(activity = activities[index])
                    }
                },
                loadingContent = {},
            )
        }
    }

}

@Composable
private fun activityGrid(
    columns: Int,
    count: Int,
    modifier: Modifier = Modifier,
    content: @Composable (Int) -> Unit
) {
    // Ceiling division. For example, 12 items in 5 columns gives 12 / 5 = 2 full rows, plus 1 row
    // for the remainder of 2, so 3 rows. A count of 0 gives 0 rows and draws nothing.
    val rows = (count / columns) + if (count.mod(columns) > 0) 1 else 0
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        repeat(rows) { row ->
            Row(modifier = Modifier, horizontalArrangement =  Arrangement.Start, verticalAlignment = Alignment.Top) {
                repeat(columns) { column ->
                        val index = row * columns + column
                        // Each cell has a weight of 1f, so every column gets an equal share of the
                        // row width, whether or not the cell holds an item.
                        Box(modifier = Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.TopStart) {
                            // Cells past the last item stay as empty boxes, which keeps the items
                            // in the last row aligned with the columns above. With 12 items,
                            // indices 12 to 14 in the third row draw nothing.
                            if (index < count) {
                                content(index)
                            }
                        }
                }
            }
        }
    }
}
