/*
 * Exposes composable lambdas for the activities grid. scaffoldContent shows a fixed two-column
 * grid of six padded placeholders, and listContent shows a two-column grid with one padded item
 * per loaded ActivityModelWrapper. Both give activityGridEntry a content lambda that takes an item
 * index.
 */
package app.activities2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.activity.ActivityModelWrapper
import app.presentation.placeholder.ActivityItemPlaceholders

/**
 * Composable lambdas for the activities grid: a placeholder grid shown while loading
 * and the grid of loaded activities.
 */
internal object ActivitiesComposables {

    val scaffoldContent: @Composable () -> Unit = { buildScaffold() }
    val listContent: @Composable (List<ActivityModelWrapper>) -> Unit = { buildListContent(it) }

    //region FUNCTIONS: private
    @Composable
    private fun buildScaffold() {
        // Positionally these are numColumns = 2 and size = 6, so six placeholders always show,
        // whatever data exists.
        activityGridEntry(
            2,
            6,
            Modifier,
            content = singleItemContent
        )
    }

    /** [Composable] Per-item placeholder content used by the scaffold grid. */
    private val singleItemContent: @Composable (index: Int) -> Unit = { buildItemContent(it) }

    /**
     * The index is ignored, so every placeholder is identical.
     */
    @Composable
    private fun buildItemContent(index: Int) = ActivityItemPlaceholders.showActivityItemPlaceholder(
        modifier = Modifier.padding(
            all = 4.dp
        )
    )

    @Composable
    private fun buildListContent(state: List<ActivityModelWrapper>) {
        // The size follows state.size, so an empty list gives zero items.
        activityGridEntry(
            numColumns = 2,
            size = state.size,
            modifier = Modifier,
            content = { index: Int -> buildListItem(state, index) }
        )
    }

    @Composable
    private fun buildListItem(list: List<ActivityModelWrapper>, index: Int) {
        // The code reads list[index] directly, so the index must stay below the size given to
        // activityGridEntry.
        activityItem(
            modifier = Modifier.padding(all = 4.dp),
            activity = list[index]
        )
    }
    //endregion
}
