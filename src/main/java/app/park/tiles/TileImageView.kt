/*
 * Draws an image tile: a centred Box holds a full-size park image with a resource colour as its
 * placeholder, and when showBrush is true a vertical gradient from transparent to translucent
 * black is drawn over it.
 */
package app.park.tiles

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.imagemodel.ColorSource
import app.imagemodel.ImageUiModel
import app.imagemodel.MediumLevel
import design.image.NpsImage
import resources.LayoutResourceIds

@Composable
fun TileImageView(
    imageUrl: String,
    modifier: Modifier = Modifier,
    description: String? = null,
    showBrush: Boolean = true,
    parkCode: String
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // The image fills the tile. With only its width fixed, the colour placeholder (no
        // intrinsic height) made Glide's size measure divide 0 by 0.
        NpsImage(
            modifier = Modifier.fillMaxSize(),
            model = ImageUiModel(
                parkCode = parkCode,
                imageUrl = imageUrl,
                imageType = MediumLevel,
                backgroundColor = ColorSource.ResourceColor(LayoutResourceIds.rounded_state_box),
                description = description,
                withTransition = true,
            ),
            withTransition = true
        )
        if (showBrush) {
            // The brush is remembered without keys, so it is built once and the same instance is
            // reused on every recomposition and redraw.
            val brush = remember {
                Brush.verticalGradient(listOf(Color.Transparent, Color(0xBF000000)))
            }
            // Declared after the image, so it paints on top of it; drawBehind fills this full-size
            // Box with the gradient rectangle.
            Box(modifier = Modifier.fillMaxSize().drawBehind { drawRect(brush) })
        }
    }
}
