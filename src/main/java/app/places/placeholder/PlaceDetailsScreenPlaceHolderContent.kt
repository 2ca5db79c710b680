/*
 * Shows the place details loading placeholder as a white LazyColumn that fills the available
 * space, with its items taken from the lambdas held by PlaceDetailsPlaceHolderSingletons.
 */
package app.places.placeholder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun PlaceDetailsScreenPlaceHolderContent() {
    LazyColumn(modifier = Modifier.fillMaxSize().background(Color.White)) {
        placeholderLazyColumnContent()
    }
}

/**
 * Items appear in call order: the placeHeaderPlaceholder item comes first, then the two
 * PlacePlaceHolder items, so reordering these calls reorders the screen.
 */
private fun LazyListScope.placeholderLazyColumnContent() {
    item(content = PlaceDetailsPlaceHolderSingletons.placeholderItemFirst)
    item(content = PlaceDetailsPlaceHolderSingletons.placeholderItemSecond)
    item(content = PlaceDetailsPlaceHolderSingletons.placeholderItemThird)
}
