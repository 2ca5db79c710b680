/*
 * Lays out the park search results as one lazy list. The two result sets in [ResultsState] each go
 * through resultItems. That helper turns a loading set into a centred spinner row and an error
 * into no rows at all. A successful set becomes one lazy item per entry: plain items get the
 * result row and a divider, and MoreItem entries get the more-results row. The query is passed
 * down unchanged to every row.
 */
package app.featured.state

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resources2.Result
import app.search.results.SearchResultsItem
import app.search.results.SearchResultsMoreItem
import app.search2.SearchParkState.ResultsState
import app.search2.SearchParkState.ResultsState.SearchResultItem
import compose.bridge.AppSpacing

/**
 * The results page of the park search: the results of the typed query, with its words highlighted,
 * then the "more results" row and the further results it loads.
 */
@Composable
fun parkSearchResultsScreen(
    results: ResultsState,
    query: String,
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface),
    ) {
        // results is always emitted before moreResults, so the further results sit below the first
        // set. If both are loading, two spinners show one above the other.
        resultItems(results.results, query)
        resultItems(results.moreResults, query)
    }
}

private fun LazyListScope.resultItems(
    result: Result<List<SearchResultItem>>,
    query: String,
) {
    // An Error adds no rows, so a failed set leaves no trace in the list and no message is shown
    // for it.
    when (result) {
        is Result.Loading -> item {
            Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }

        is Result.Error -> Unit

        is Result.Success -> result.data.forEach { row ->
            item {
                // Each entry is wrapped in its own item, so entries of a long set are composed
                // only as they scroll into view.
                when (row) {
                    is SearchResultItem.Item -> {
                        SearchResultsItem(query = query, item = row, clickable = true)
                        // The divider is drawn only under plain items, never under the more row.
                        // It is inset at the start by the app's default spacing.
                        HorizontalDivider(
                            modifier = Modifier.padding(start = AppSpacing.defaultSpacing),
                            color = MaterialTheme.colorScheme.outlineVariant,
                        )
                    }

                    is SearchResultItem.MoreItem -> SearchResultsMoreItem(result = row, query = query)
                }
            }
        }
    }
}
