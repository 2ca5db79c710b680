/*
 * Shows a panel for the current park: a drag handle, the park name, a "What's Nearby" title, a
 * horizontal row of nearby categories and a vertical list of nearby places. All content is read
 * from the passed DalvoBexState. One list scroll state is created here, handed to the place list
 * and reset by an effect keyed on the categories.
 */
package app.nearby.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.park.map.CategoryItem
import app.dalvobex.DalvoBexState
import compose.bridge.AppColors
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import app.ui.compose.StateBox

@Composable
fun NearbyModal(
    modifier: Modifier = Modifier,
    state: DalvoBexState
) {
    // Remembered across recompositions and passed to the LazyColumn below, so the effect can
    // scroll that same list.
    val scrollState = rememberLazyListState()
    // Used as the effect key, so the effect restarts only when this value stops being equal to the
    // previous one.
    val categories = state.nearby.categories
    // Jump back to the top of the place list whenever the categories change
    LaunchedEffect(categories){
        // This is a suspend call, so it runs in the effect's coroutine. It also runs on first
        // composition, when the list is already at the top.
        scrollState.scrollToItem(0)
    }
    Column(
        modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface),
    ) {
        // The inner Column gives access to the ColumnScope align modifier, which is needed to
        // centre the handle.
        Column(Modifier) {
            /* Drag handle */
            Divider(
                Modifier
                    .padding(top = 8.dp)
                    .background(MaterialTheme.colorScheme.onSurfaceVariant, RoundedCornerShape(8.dp))
                    .width(34.dp)
                    .height(3.dp)
                    .align(Alignment.CenterHorizontally),
                color = MaterialTheme.colorScheme.surface.copy(alpha = 0.2f)
            )

            // A null park name renders as empty text, so the spacing below stays the same.
            Text(
                text = state.parkName ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp)
                    .padding(horizontal = AppSpacing.defaultSpacing),
                style = AppTextStyles.headlineLarge,
                color = AppColors.color26
            )
            Spacer(Modifier.height(6.dp))
            Text(
                text = "What's Nearby",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppSpacing.defaultSpacing),
                style = AppTextStyles.titleLarge,
                color = MaterialTheme.colorScheme.onSurface
            )
        }

        LazyRow(modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp, bottom = 14.dp),
            contentPadding = PaddingValues(horizontal = AppSpacing.defaultSpacing),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ){
            // Lazy keys must be unique, so no two entries may share the same category value.
            items(
                count = state.nearby.categories.size,
                key = { "nearby-category-${state.nearby.categories[it].category}" }
            ){itemIndex->
                CategoryItem(Modifier, state.nearby.categories[itemIndex])
            }
        }

        // The place list is built only from the results that StateBox passes into this lambda.
        StateBox(
            state.nearby.places,
        ){ results ->
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                state = scrollState
            ) {
                // Keying by placeInfo.id keeps each item's state with its place when the list
                // changes, so ids must be unique.
                items(
                    count = results.size,
                    key = { "nearby-place-${results[it].placeInfo.id}" }) {
                    // fillParentMaxWidth comes from the lazy item scope and sizes each row to the
                    // list's width.
                    NearbyItem(Modifier.fillParentMaxWidth(), results[it])
                }

            }
        }
    }
}
