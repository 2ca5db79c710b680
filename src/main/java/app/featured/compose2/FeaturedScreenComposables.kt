/*
 * Exposes composable lambdas stored as object fields, each delegating to a private composable. The
 * preview renders FeaturedScreenContent with a Success state holding a sample model and an empty
 * park list. The placeholder, item and header lambdas wrap list components sized to full width.
 */
package app.featured.compose2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.featured.FeaturedScreen
import app.featured.FeaturedScreen.FeaturedModel
import app.featured.compose.FeaturedListItem
import app.imagemodel.ColorSource
import app.imagemodel.ImageLevels
import app.imagemodel.ImageUiModel
import app.resources2.Result

object FeaturedScreenComposables {
    private val previewLambda: @Composable () -> Unit = { previewContent() }
    val spacerLambda: @Composable () -> Unit = { spacerContent() }
    /**
     * The Int argument is ignored, so every item renders the same FeaturedListItem.
     */
    val itemLambda: @Composable LazyItemScope.(Int) -> Unit = { itemContent(it) }
    val headerLambda: @Composable (FeaturedModel) -> Unit = { headerContent(it) }

    @Composable
    private fun previewContent() {
        // Color(0x40000000) is black at alpha 0x40 (about 25%), converted to an ARGB Int for
        // SimpleColor.
        val fakeImage = ImageUiModel(
            parkCode = "",
            imageUrl = "",
            imageType = ImageLevels.MediumLevel,
            backgroundColor = ColorSource.SimpleColor(Color(0x40000000).toArgb())
        )
        val fakeFeaturedModel = FeaturedModel(
            title = "Featured Parks",
            description = "Explore the beauty of nature.",
            image = fakeImage,
            parks = listOf()
        )
        FeaturedScreenContent(
            screen = FeaturedScreen(
                state = Result.Success(fakeFeaturedModel),
                onBackClick = { emptyAction() }
            )
        )
    }

    @Composable
    private fun spacerContent() {
        ContentListPlaceholder(modifier = Modifier.fillMaxWidth())
    }

    @Composable
    private fun LazyItemScope.itemContent(item: Int) {
        // fillParentMaxWidth needs the LazyItemScope receiver and makes the item span the list's
        // width.
        FeaturedListItem(
            modifier = Modifier.fillParentMaxWidth()
        )
    }

    @Composable
    private fun headerContent(headerData: FeaturedModel) {
        FeaturedScreenContentList(
            modifier = Modifier.fillMaxWidth(),
            headerContent = headerData
        )
    }

    /**
     * No-op back handler passed to the preview screen.
     */
    private fun emptyAction() {}
}
