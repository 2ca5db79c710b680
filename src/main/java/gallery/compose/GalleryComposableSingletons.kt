/*
 * Holds composable lambdas as single shared instances so callers reuse one object instead of
 * building a new lambda each time. galleryLambda draws one square gallery tile, iconLambda draws a
 * tinted vector icon, and the two blank lambdas draw nothing. The private galleryScreenLambda
 * builds a fixed list of four images, wraps it as an already loaded result, and hands it to
 * showGalleryContent with callbacks that do nothing.
 */
package gallery.compose

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.core.result.PlacesRouter
import app.resources2.Result
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import gallery2.GalleryImage

object GalleryComposableSingletons {
    /**
     * The receiver and index go straight to galleryItems, which never reads the index, so every
     * tile looks the same.
     */
    val galleryLambda: @Composable H.z_2.(Int) -> Unit = { index ->
        galleryItems(this, index)
    }

    val iconLambda: @Composable () -> Unit = {
        icon()
    }

    /**
     * Both blank lambdas ignore their argument and emit no UI.
     */
    val blankLambda: @Composable (Void) -> Unit = {}

    val blankLambdaTwo: @Composable (Void) -> Unit = {}

    private val galleryScreenLambda: @Composable () -> Unit = {
        galleryScreen()
    }

    /**
     * These back the two callbacks passed in galleryScreen, so any index or event sent through
     * them is dropped.
     */
    private fun noopWithIndex(it: Int) = Unit
    private fun noop() = Unit

    @Composable
    private fun icon() {
        Icon(
            ImageVector.vectorResource(2131231267),
            null,
            tint = Color.Companion.f()
        )
    }

    // Square tile filled with the placeholder color, also shown while loading
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    private fun galleryItems(items: H.z_2, index: Int) {
        val color = PlacesRouter.placeholderColor
        // remember keeps one placeholder across recompositions rather than creating a new
        // ColorPainter on each pass.
        val loading = remember { placeholder(ColorPainter(PlacesRouter.placeholderColor)) }
        // The padding is applied before the aspect ratio, so a 100dp wide slot gives a 96dp by
        // 96dp square.
        GlideImage(
            model = color,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().padding(2.dp).aspectRatio(1f),
            alignment = Alignment.Companion.e(),
            contentScale = ContentScale.Companion.a(),
            loading = loading
        )
    }

    @Composable
    private fun galleryScreen() {
        val visitId = "yell"
        // The four images differ only by id and have an empty second field.
        val tbImages = listOf(
            GalleryImage("1", "", "Alt Text", "Title", "Credit", "Caption"),
            GalleryImage("2", "", "Alt Text", "Title", "Credit", "Caption"),
            GalleryImage("3", "", "Alt Text", "Title", "Credit", "Caption"),
            GalleryImage("4", "", "Alt Text", "Title", "Credit", "Caption")
        )
        // Result.Success marks the list as already loaded.
        val fullImages = Result.Success(tbImages)
        showGalleryContent(
            visitId,
            "Park",
            "Gallery",
            "Description",
            5,
            fullImages,
            { noopWithIndex(it) },
            { noop() }
        )
    }
}
