/*
 * Lays out the main search screen as a column. It shows recent searches when they are available
 * and not empty, then quick filters, then popular items. sheetHeaderState decides whether the
 * column is capped at that height or fills its parent.
 */
package app.ui.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import recent.RecentItem
import recent.RecentList
import search.SearchState
import search.inpark.popular.PopularList
import searchfilters.quickFilters
import compose.bridge.AppSpacing

@Composable
fun SearchMainContent(
    modifier: Modifier = Modifier,
    state: SearchState.Main,
    sheetHeaderState: Dp?
) {
    Column(
        modifier = modifier
            .background(MaterialTheme.colorScheme.background)
            .fillMaxWidth()
            // Cap the height when a maximum is given, otherwise fill the available height
            .then(
                if (sheetHeaderState != null) {
                    Modifier.heightIn(max = sheetHeaderState)
                } else {
                    Modifier.fillMaxHeight()
                }
            )
    ) {
        // When getOrNull yields null or an empty list, no recent row is drawn at all.
        state.recent.getOrNull()?.let { recents ->
            if (recents.isNotEmpty()) {
                RecentList(
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.background)
                        .padding(bottom = 20.dp)
                ) {
                    // The key joins title, id and index, so it stays unique even if two recents
                    // share a title and id. Because the index is included, a key changes whenever
                    // the entries before an item shift.
                    items(
                        count = recents.size,
                        key = { index ->
                            val recent = recents[index].recent
                            "recent-${recent.title}-${recent.id}-$index"
                        }
                    ) { index ->
                        val item = recents[index]
                        // The click hands the item's own recent back to its callback.
                        RecentItem(
                            modifier = Modifier
                                .animateItem()
                                .padding(end = 4.dp),
                            text = item.recent.title,
                            iconRes = item.iconRes,
                            iconTint = item.iconTint,
                            onClick = { item.onClick(item.recent) }
                        )
                    }
                }
            }
        }
        quickFilters(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppSpacing.defaultSpacing),
            filters = state.quickFilters as List<app.ui.chips.FilterChipModel>
        )
        // The popular state is passed through unchanged.
        PopularList(
            modifier = Modifier
                .padding(horizontal = AppSpacing.defaultSpacing),
            state = state.popular
        )
    }
}
