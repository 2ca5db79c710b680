/*
 * Supplies the three item bodies for the place details loading list as lambdas kept on one object.
 * The first item draws placeHeaderPlaceholder. The second and third both draw PlacePlaceHolder,
 * padded by AppSpacing.defaultSpacing on each side.
 */
package app.places.placeholder

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import compose.bridge.AppSpacing

object PlaceDetailsPlaceHolderSingletons {
    /**
     * Each property is a single lambda instance stored on the object, so every caller that passes
     * it to item gets that same instance.
     */
    val placeholderItemFirst: @Composable LazyItemScope.() -> Unit =
        {
            placeholderItemSecondContent()
        }
    val placeholderItemSecond: @Composable LazyItemScope.() -> Unit =
        {
            placeholderItemThirdContent()
        }
    val placeholderItemThird: @Composable LazyItemScope.() -> Unit =
        {
            placeholderItemFirstContent()
        }

    @Composable
    private fun LazyItemScope.placeholderItemFirstContent() {
        PlacePlaceHolder(modifier = Modifier.padding(horizontal = AppSpacing.defaultSpacing))
    }

    @Composable
    private fun LazyItemScope.placeholderItemSecondContent() {
        placeHeaderPlaceholder()
    }

    @Composable
    private fun LazyItemScope.placeholderItemThirdContent() {
        PlacePlaceHolder(modifier = Modifier.padding(horizontal = AppSpacing.defaultSpacing))
    }
}
