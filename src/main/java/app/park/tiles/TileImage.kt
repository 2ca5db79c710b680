/*
 * Loads an image with Glide into a Box, cropped to fill it, with a placeholder colour shown while
 * loading and on failure and a crossfade when the image arrives. An optional vertical gradient box
 * is layered on top.
 */
package app.park.tiles

import compose.bridge.AppColors
import compose.bridge.placeholder
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import com.bumptech.glide.integration.compose.CrossFade
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder

/**
 * GlideImage belongs to Glide's experimental Compose API, so this opt-in is required.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun TileImage(
    image: Any,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    fadeTopToBottom: Boolean = true,
) {
    Box(modifier = modifier) {
        // remember keeps the same placeholder objects across recompositions, and Crop can trim the
        // edges to fill the box.
        GlideImage(
            model = image,
            contentDescription = contentDescription,
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
            loading = remember { placeholder(ColorPainter(AppColors.placeholder)) },
            failure = remember { placeholder(ColorPainter(AppColors.placeholder)) },
            transition = CrossFade,
        )
        // The scrim is declared after the image, so it is drawn over it.
        if (fadeTopToBottom) {
            // Vertical scrim from transparent to dark over the image
            val gradient = remember {
                Brush.verticalGradient(listOf(Color.Transparent, Color(0xBF000000)))
            }
            // This is an empty child that fills the box and paints the remembered gradient across
            // its whole area.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .drawBehind { drawRect(gradient) },
            )
        }
    }
}
