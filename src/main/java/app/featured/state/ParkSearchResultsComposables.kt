/*
 * Supplies placeholder composables for park search results: two full-width
 * SearchResultsPlaceholder lambdas with 16dp top padding, and a private sample list that drives
 * parkSearchResultsScreen with no-op callbacks.
 */
package app.featured.state

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.resources2.Result
import gov.fendabex.mobileapp.R
import app.search.placeholder2.SearchResultsPlaceholder
import app.search2.SearchParkState.ResultsState
import app.search2.SearchParkState.ResultsState.SearchResultItem
import gov.fendabex.mobileapp.common.domain.BackgroundResource
import gov.fendabex.mobileapp.search.global.data.model.SearchParkResult
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.unit.dp

object ParkSearchResultsComposables {

    /**
     * The LazyItemScope receiver lets this be placed directly as an item inside a lazy list.
     */
    val spacerComposable: @Composable LazyItemScope.() -> Unit = {
        SearchResultsPlaceholder(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
        )
    }

    /**
     * Draws the same placeholder without a receiver, so it can be called outside lazy lists.
     */
    val paddedBoxComposable: @Composable () -> Unit = {
        SearchResultsPlaceholder(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
        )
    }

    // Sample data: ten parks followed by a "more" entry
    private val resultsListComposable: @Composable () -> Unit = {
        val results = (0..9).map {
            // Index 3, for example, yields a park titled "Search #3" with the placeholder
            // drawable; results go in as Success while the second state stays Loading.
            SearchResultItem.Item(
                result = SearchParkResult.Park(
                    "",
                    "Search #$it",
                    "Description",
                    BackgroundResource.Drawable(R.drawable.park_placeholder),
                    null,
                ),
                onClick = ::ignoreResult,
            )
        } + SearchResultItem.MoreItem(::doNothing)

        parkSearchResultsScreen(
            ResultsState(
                Result.Success(results),
                Result.Loading(),
            ),
            "",
        )
    }

    /**
     * Accepts the clicked result only to match the item's click callback type.
     */
    private fun ignoreResult(result: SearchParkResult) = Unit

    /**
     * Serves as the click action for the trailing more entry.
     */
    private fun doNothing() = Unit
}
