/*
 * Draws a fixed-size collage of three photos stacked as tilted, white-framed cards. MediumCollage
 * pads or trims the incoming list to exactly three entries and hands each one, with its position,
 * to MediumCollageImage. MediumCollageImage turns that position into a fixed rotation and offset.
 * Because Box draws its children in order, the entry at index 2 ends up on top.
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import design.image.VisitsImage
import compose.bridge.AppColors
import compose.bridge.imagePlaceholder

// Fallback URIs for collage items when fewer than 3 media items are provided.
// These ensure the collage always shows three items.
private val emptyUris = List(3) { Uri.parse("") }

@Composable
fun MediumCollage(
    modifier: Modifier = Modifier,
    parkCode: String,
    images: List<Uri>, // photo URIs to show in the collage
) {
    // If fewer than 3 photos exist, show placeholders for remaining spots.
    val displayImages = remember(images) {
        if (images.size < 3) {
            // Padding entries go first, so real photos take the top positions. For example, one
            // photo a gives [pad, pad, a], and two photos [a, b] give [pad, b, a].
            emptyUris.take(3 - images.size) + images.take(3).reversed()
        } else {
            // With five photos [a, b, c, d, e], only [c, b, a] are kept, so the first photo lands
            // at index 2 and is drawn last, on top.
            images.take(3).reversed()
        }
    }

    // Each card is 83 dp wide and centred, starting at x = (157 - 83) / 2 = 37. Offsets of -30 and
    // +30 move it to 7 and 67, and the lowest card ends at 30 + 99 = 129 dp, before rotation.
    Box(
        modifier = modifier.size(width = 157.dp, height = 137.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        displayImages.forEachIndexed { index, uri ->
            MediumCollageImage(
                modifier = Modifier.align(Alignment.TopCenter),
                index = index,
                uri = uri,
                parkCode = parkCode,
            )
        }
    }
}

@Composable
fun MediumCollageImage(
    modifier: Modifier = Modifier,
    index: Int,
    uri: Uri,
    parkCode: String,
) {
    val cornerRadius = 8.dp
    val borderWidth = 2.dp
    val inset = 3.dp

    // Only indices 0 to 2 are expected; any other index falls back to no rotation and no x shift,
    // with the same 30 dp y shift as index 2.
    val rotation = when (index) {
        0 -> -3f
        1 -> -11f
        2 -> 6f
        else -> 0f
    }
    val xOffset = when (index) {
        0 -> 0.dp
        1 -> (-30).dp
        2 -> 30.dp
        else -> 0.dp
    }
    val yOffset = when (index) {
        0 -> 3.dp
        1 -> 15.dp
        else -> 30.dp
    }

    // Clip comes before border and background, so the white frame gets rounded corners. The 3 dp
    // padding then leaves a white margin around the photo.
    Box(
        modifier = modifier
            .size(width = 83.dp, height = 99.dp)
            .rotate(rotation)
            .offset(x = xOffset, y = yOffset)
            .clip(RoundedCornerShape(cornerRadius))
            .border(width = borderWidth, color = Color.White)
            .background(Color.White)
            .padding(inset)
    ) {
        VisitsImage(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(cornerRadius))
                .background(AppColors.imagePlaceholder),
            uri = uri.toString(),   // convert Uri to String for VisitsImage
            description = null
        )
    }
}
