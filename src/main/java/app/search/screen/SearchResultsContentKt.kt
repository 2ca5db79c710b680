/*
 * Renders a SearchResults state as either a divided, highlighted LazyColumn of result rows or a
 * centered no-results message. searchResults owns the LazyListState and passes the loaded list
 * from StateContainer to showResultsOrEmpty. It also scrolls back to the top whenever the state
 * changes. ResultListContent builds the column, and buildResultList registers one keyed lazy item
 * per result. resultItem picks the row composable by result subtype, draws a divider under it, and
 * forwards clicks to that result's own onClick with its wrapped item.
 */
package app.search.screen

import gov.fendabex.mobileapp.R

import app.search.moreresult.MoreResultItem
import app.search.moreresult.ResultCategoryItem
import app.search.moreresult.ResultPlaceItem
import app.search.moreresult.SeeAllItem
import app.search3.SearchHighlighter
import app.theme3.AppFonts
import compose.bridge.AppSpacing
import app.ui.compose.StateContainer
import search.SearchState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.insets.navigationBarsWithImePadding

/**
 * listState is supplied by the caller, so the scroll position is held outside this composable and
 * can be reset by searchResults.
 */
@Composable
fun ResultListContent(
    listState: LazyListState,
    query: String,
    sheetHeaderState: Dp?,
    results: List<SearchState.ResultItem>
) {
    // Remembered so the same highlighter instance is reused across recompositions instead of being
    // created each time.
    val highlighter = remember { SearchHighlighter() }

    LazyColumn(
        state = listState,
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface)
            .fillMaxWidth()
            .navigationBarsWithImePadding()
            // Cap the list height when a maximum is given, otherwise fill the available height
            .then(
                if (sheetHeaderState != null) Modifier.heightIn(max = sheetHeaderState)
                else Modifier.fillMaxHeight()
            )
    ) {
        // The LazyColumn's receiver is passed in as the scope, so items are registered directly on
        // this column.
        buildResultList(results, highlighter, query, this)
    }
}

private fun buildResultList(
    results: List<SearchState.ResultItem>,
    highlighter: SearchHighlighter,
    query: String,
    scope: LazyListScope
) {
    // One lazy item per result, with the index used to look the result up again. The stable key
    // lets Compose keep item state tied to a result when the list changes.
    scope.items(
        count = results.size,
        key = { resultKey(results, it) },
    ) { index ->
        resultItem(results, highlighter, query, index)
    }
}

@Composable
private fun LazyItemScope.resultItem(
    results: List<SearchState.ResultItem>,
    highlighter: SearchHighlighter,
    query: String,
    index: Int
) {
    // The when covers all four result subtypes. Each clickable row gets a lambda that hands its
    // result to the matching invoke helper below.
    when (val item = results[index]) {
        is SearchState.ResultItem.Category -> ResultCategoryItem(item = item.item, textHighlighter = highlighter, query = query) { invokeParkAction(item)
        }
        is SearchState.ResultItem.Place -> {
            ResultPlaceItem(item = item.item, textHighlighter = highlighter, query = query) {
                invokeCategoryAction(item)
            }
        }
        is SearchState.ResultItem.More -> MoreResultItem()
        is SearchState.ResultItem.SeeAll -> {
            SeeAllItem(item = item.item) {
                invokeAlertAction(item)
            }
        }
    }

    // A divider is drawn inside the same lazy item as the row, so it scrolls and is keyed with it.
    // More rows get no divider.
    val divider = results[index]
    if (divider !is SearchState.ResultItem.More) {
        val paddingModifier = when (divider) {
            is SearchState.ResultItem.Category -> Modifier.padding(horizontal = AppSpacing.defaultSpacing)
            is SearchState.ResultItem.Place -> {
                // Place rows with either of these two category ids get the same inset on both
                // sides. Every other place gets a fixed 40.dp start inset.
                if (divider.item.categoryId == "title_category_id" ||
                    divider.item.categoryId == "description_category_id") {
                    Modifier.padding(horizontal = AppSpacing.defaultSpacing)
                } else {
                    Modifier.padding(start = 40.dp, end = AppSpacing.defaultSpacing)
                }
            }
            is SearchState.ResultItem.SeeAll -> Modifier.padding(horizontal = AppSpacing.defaultSpacing)
            is SearchState.ResultItem.More -> Modifier.padding(horizontal = AppSpacing.defaultSpacing)
        }

        HorizontalDivider(
            color = MaterialTheme.colorScheme.outlineVariant,
            modifier = paddingModifier
        )
    }
}

/**
 * Each of these helpers calls the result's own onClick with the item it wraps, so the click
 * behaviour is decided by whoever built the result.
 */
private fun invokeCategoryAction(item: SearchState.ResultItem.Place) {
    item.onClick(item.item)
}

private fun invokeAlertAction(item: SearchState.ResultItem.SeeAll) {
    item.onClick(item.item)
}

private fun invokeParkAction(item: SearchState.ResultItem.Category) {
    item.onClick(item.item)
}

/**
 * Adding the index keeps keys unique even when two results share an id, since LazyColumn rejects
 * duplicate keys. For example, id 7 at index 2 gives "search-result-7-2".
 */
private fun resultKey(results: List<SearchState.ResultItem>, index: Int) =
    "search-result-${results[index].id}-$index"

@Composable
fun searchResults(
    modifier: Modifier = Modifier,
    sheetHeaderState: Dp?,
    state: SearchState.Results
) {
    // Created here, outside StateContainer, so the list and the scroll reset below share one
    // state.
    val listState = rememberLazyListState()
    Box(modifier = modifier) {
        // loadingContent is empty, so nothing is drawn while results are loading. The content
        // lambda receives the loaded list.
        StateContainer(
            state = state.results,
            loadingContent = {},
        ) { results ->
            @Suppress("UNCHECKED_CAST")
            showResultsOrEmpty(listState, state, sheetHeaderState, results as List<SearchState.ResultItem>)
        }
        // Keyed on state, so each new Results value restarts the effect and jumps the list to its
        // first item. scrollToItem suspends, which is why it runs in a LaunchedEffect.
        LaunchedEffect(state) {
            listState.scrollToItem(0)
        }
    }
}


@Composable
private fun showResultsOrEmpty(
    listState: LazyListState,
    state: SearchState.Results,
    sheetHeaderState: Dp?,
    results: List<SearchState.ResultItem>
) {
    // An empty result list shows the no_results text centered in a box that fills the available
    // space instead of an empty column.
    if (results.isNotEmpty()) {
        ResultListContent(listState, state.query, sheetHeaderState, results)
    } else {
        Box(Modifier.fillMaxSize()) {
            Text(
                text = stringResource(R.string.no_results),
                modifier = Modifier
                    .padding(horizontal = AppSpacing.defaultSpacing)
                    .align(Alignment.Center),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.fontFamily,
                letterSpacing = 0.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}
