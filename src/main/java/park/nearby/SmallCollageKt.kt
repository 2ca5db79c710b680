/*
 * Draws a fixed 72 by 56 dp collage of three overlapping image tiles with a round icon badge at
 * the bottom center. SmallCollage picks the tiles: it keeps at most the first three URIs, reverses
 * them and fills missing slots from the front with placeholder URIs. It then passes each one with
 * its position to SmallCollageImage, which maps index 0, 1 and 2 to a fixed offset and stacking
 * order. Because of the reversal, the first URI of a non-empty list always lands in the right,
 * front-most slot.
 */
package park.nearby

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import design.image.VisitsImage
import resources.ParkIcons
import compose.bridge.AppColors

/**
 * Shared by every collage; only as many entries as are missing get taken from it.
 */
private val placeholderImages = List(3) { Uri.parse("") }

@Composable
fun SmallCollage(
    modifier: Modifier = Modifier,
    parkCode: String,
    images: List<Uri>,
) {
    // Pads with empty placeholders so that three tiles are always shown.
    val imagesToDisplay = remember(images) {
        if (images.size < 3) {
            // Example: [a] gives [placeholder, placeholder, a], and [a, b] gives [placeholder, b,
            // a].
            placeholderImages.take(3 - images.size) + images.take(3).reversed()
        } else {
            // Example: [a, b, c, d, e] gives [c, b, a]; later entries are dropped.
            images.take(3).reversed()
        }
    }

    Box(
        modifier = modifier.size(72.dp, 56.dp),
    ) {
        imagesToDisplay.forEachIndexed { index, uri ->
            SmallCollageImage(
                modifier = Modifier.align(Alignment.TopCenter),
                index = index,
                uri = uri,
                parkCode = parkCode,
            )
        }
        // Declared after the tiles with the default z index of 0, so it draws over tiles 0 and 1
        // and under tile 2.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .size(30.dp)
                .background(color = AppColors.color09, shape = CircleShape),
        ) {
            Icon(
                painter = painterResource(ParkIcons.collageIcon),
                contentDescription = "",
                modifier = Modifier
                    .size(15.dp)
                    .align(Alignment.Center),
                tint = AppColors.color11,
            )
        }
    }
}

@Composable
fun SmallCollageImage(
    modifier: Modifier = Modifier,
    index: Int,
    uri: Uri,
    parkCode: String,
) {
    // zIndex orders only siblings in the outer Box: tiles 0 and 1 share -5 and stack by
    // composition order, while tile 2 at 13 draws above everything else.
    val zIndex = when (index) {
        0 -> -5
        1 -> -5
        2 -> 13
        else -> 0
    }
    // Index 0 sits centered and 8 dp higher than the side tiles, which shift 18 dp left or right.
    val xOffset = when (index) {
        0 -> 0
        1 -> -18
        2 -> 18
        else -> 0
    }
    val yOffset = when (index) {
        0 -> 2
        else -> 10
    }

    // Clip comes before border so the 2 dp white border follows the rounded corners, and the extra
    // 2 dp padding insets the image inside a white frame.
    Box(
        modifier = modifier
            .size(30.dp, 39.dp)
            .zIndex(zIndex.toFloat())
            .offset(x = xOffset.dp, y = yOffset.dp)
            .clip(RoundedCornerShape(4.dp))
            .border(width = 2.dp, color = Color.White)
            .background(Color.White)
            .padding(2.dp),
    ) {
        VisitsImage(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(4.dp))
                .background(AppColors.color33),
            uri = uri.toString(),
            description = null,
        )
    }
}
