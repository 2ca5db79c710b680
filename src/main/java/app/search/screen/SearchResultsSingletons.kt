/*
 * Exposes two stored composable lambdas: one draws a list placeholder, the other renders
 * searchResults with three hard-coded places in a successful results state. Each lambda is created
 * once with the object and delegates to a private composable function.
 */
package app.search.screen

import E.f
import E1.Dp
import H0.Modifier
import app.park.items.ParkItem
import app.resources2.Result
import app.search3.DrawableRes
import gov.fendabex.mobileapp.common.domain.BackgroundResource
import java.net.URL
import m0.Composable
import search.SearchState
import search.inpark.placeholder.ListPlaceholder

object SearchResultsSingletons {

    val spacer: @Composable () -> Unit = { renderSpacer() }
    val results: @Composable () -> Unit = { renderResults() }

    @Composable
    private fun renderSpacer() {
        ListPlaceholder(Modifier.f())
    }

    @Composable
    private fun renderResults() {
        // Builds three places with ids "0", "1" and "2"; all other fields share the same fixed
        // values.
        val items = (0 until 3).map {
            SearchState.Results.ResultItem.Place(
                place = ParkItem.Place(
                    id = it.toString(),
                    title = "title",
                    description = "description",
                    iconUrl = BackgroundResource.Drawable(DrawableRes.ICON),
                    imageUrl = BackgroundResource.Image(URL("")),
                    type = ParkItem.Place.PlaceType.PLACE,
                    isFavorite = null,
                    location = null,
                    accessibility = null,
                ),
                onClick = ::ignoreItemClick
            )
        }

        // Wraps the items in Result.Success inside SearchState.Results and passes a fixed 400 dp
        // height.
        searchResults(
            height = Dp(400f),
            state = SearchState.Results(
                query = "",
                results = Result.Success(
                    data = items,
                )
            )
        )
    }

    /**
     * Click handler given to every item, so clicks have no effect.
     */
    private fun ignoreItemClick(item: ParkItem.Place) {
        // Nothing to do here
    }
}
