/*
 * Supplies the three composable slots a nearby-parks section needs: a loading placeholder list,
 * the loaded content and a per-item placeholder for lazy lists. Loaded content shows the parks
 * list when items exist and a cropped empty-state image otherwise. Every variant sizes itself from
 * getListPadding(), so the loading, empty and loaded states share one height bound.
 */
package app.nearby

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.home2.ParkIcons
import app.home3.Nearby as ParkItem
import compose.bridge.AppSpacing

object NearbyParksComposables {
    val loadingContent: @Composable () -> Unit = { spacerContent() }
    val listContent: @Composable (state: List<ParkItem>) -> Unit = { state ->
        parksListContent(state)
    }
    /**
     * The Int index passed by the lazy list is ignored, so every slot gets the same placeholder.
     */
    val placeholderItem: @Composable LazyItemScope.(Int) -> Unit = { dividerContent() }

    @Composable
    private fun parksListContent(state: List<ParkItem>) {
        // A non-empty list may be shorter than the cap, while an empty one falls through to the
        // image at exactly that height.
        if (state.isNotEmpty()) {
            NearbyParksList(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = getListPadding()),
                items = state
            )
        }
        else {
            Image(
                painter = painterResource(ParkIcons.empty),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppSpacing.defaultSpacing)
                    .height(getListPadding())
                    .clip(RoundedCornerShape(12.dp)),
                contentScale = ContentScale.Crop,
            )
        }
    }

    @Composable
    private fun spacerContent() {
        NearbyParksListPlaceholder(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = getListPadding())
        )
    }

    @Composable
    private fun LazyItemScope.dividerContent() {
        // fillParentMaxWidth is only available from LazyItemScope, which is why this helper is an
        // extension on it.
        NearbyParkItemPlaceholder(
            modifier = Modifier
                .fillParentMaxWidth()
                .height(getListPadding())
                .padding(4.dp),
        )
    }
}
