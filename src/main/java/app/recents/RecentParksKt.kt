/*
 * Shows a "Recently viewed" section: a heading above a horizontally scrolling row of park chips.
 * RecentParks composes nothing unless the Result yields a non-empty list. Otherwise it passes the
 * same state to StateContainer together with the lambdas from RecentParksSingletons, which draw
 * the row through RecentsParksList and leave the loading slot empty.
 */
package app.recents

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.home3.RecentlyViewed
import app.resources2.Result
import compose.bridge.AppTextStyles
import app.ui.compose.StateContainer

@Composable
fun RecentParks(
    modifier: Modifier = Modifier,
    state: Result<List<RecentlyViewed>>,
) {
    // A null or empty list returns before anything is composed, so the heading never appears
    // without items.
    val list = state.getOrNull()
    if (list.isNullOrEmpty()) {
        return
    }
    Column(
        modifier = modifier
            .background(MaterialTheme.colorScheme.surface)
            .padding(top = 40.dp)
            .fillMaxWidth()
    ) {
        Text(
            text = "Recently viewed",
            style = AppTextStyles.headlineSmall,
            color = MaterialTheme.colorScheme.onSurface,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.padding(start = 16.dp),
        )
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {

            // The content lambda receives the park list and draws the row. The loading lambda
            // draws nothing.
            StateContainer(
                state = state,
                loadingContent = RecentParksSingletons.parkItemLambda,
                content = RecentParksSingletons.parksListLambda,
            )
        }
    }
}

@Composable
internal fun RecentsParksList(
    parks: List<RecentlyViewed>,
    modifier: Modifier = Modifier,
) {
    // The scroll state is remembered, so the row keeps its scroll position across recompositions.
    Row(
        modifier = modifier.horizontalScroll(rememberScrollState())
    ) {
        // Spacing example with three items: 16dp, item, 12dp, item, 12dp, item, 12dp, then 4dp.
        // The gap after the last item is therefore 12 + 4 = 16dp, matching the 16dp leading inset.
        // A single item gets both the leading and trailing insets.
        parks.forEachIndexed { index, park ->
            // Leading inset before the first item
            if (index == 0) {
                Spacer(modifier = Modifier.width(16.dp))
            }
            RecentParkItem(park = park)
            Spacer(modifier = Modifier.width(12.dp))
            // Extra trailing inset after the last item
            if (index == parks.lastIndex) {
                Spacer(modifier = Modifier.width(4.dp))
            }
        }
    }
}
