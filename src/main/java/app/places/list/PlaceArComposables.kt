/*
 * Renders an AR-experience section for a Place.Ar. The section is a header, a 16dp gap, then a
 * horizontal lazy row with one entry per element of result.items, and every entry is as wide as
 * the row. Entries after the first are separated by 15dp spacers, and all entries share
 * result.onClick. The composable is exposed only through a function-typed property whose getter
 * returns a private lambda held by the object.
 */
package app.places.list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.component.TextDetailsHeader
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place

object PlaceArComposables {

    /**
     * Created once when the object is initialised, so every read of getPlaceArComposable returns
     * this same lambda instance.
     */
    private val placeArComposable: @Composable (Place.Ar) -> Unit = { result ->
        placeArContent(result)
    }
    val getPlaceArComposable: @Composable (Place.Ar) -> Unit
        get() = placeArComposable


    @Composable
    private fun placeArContent(result: Place.Ar) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {

            TextDetailsHeader(
                text = stringResource(R.string.ar_experience)
            )

            Spacer(modifier = Modifier.height(16.dp))

            // The row's height is capped at cardHeight rather than fixed, so shorter items are not
            // stretched to that height.
            LazyRow(
                modifier = Modifier
                    .heightIn(max = cardHeight)
                    .fillMaxWidth(),
                content = {
                    addPlaceItems(result, this)
                }
            )

        }

    }


    private fun addPlaceItems(
        result: Place.Ar,
        lazyRow: LazyListScope,
    ) {
        // The index, not the element, is handed on, and addPlaceItem reads result.items itself.
        lazyRow.items(count = result.items.size) { place ->
            addPlaceItem(result, this, place)
        }
    }

    @Composable
    private fun addPlaceItem(
        result: Place.Ar,
        scope: LazyItemScope,
        place: Int,
    ) {

        with(scope) {
            // fillParentMaxWidth is only available inside LazyItemScope, hence the with(scope); it
            // makes each item as wide as the row's viewport.
            showPlaceArItem(
                modifier = Modifier.fillParentMaxWidth(),
                place = result.items[place],
                onItemClick = result.onClick,
            )
        }

        // Spacers go only between items: with three items, indices 0 and 1 get a trailing 15dp
        // spacer and index 2 (lastIndex) gets none.
        if (place < result.items.lastIndex) {
            Spacer(
                modifier = Modifier.width(15.dp)
            )
        }

    }


}
