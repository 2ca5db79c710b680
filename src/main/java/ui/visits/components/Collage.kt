/*
 * Renders a visit card as a stack of up to four tilted image tiles above a title and a date.
 * Collage builds the image list by padding it with placeholders up to four entries and reversing
 * the real images. It then gives each entry and its position to CollageImage, which works out that
 * tile's tilt and offset from the position. collageRange is used twice: its first value caps and
 * pads the stack, and its whole span bounds the random tilt in degrees.
 */
package ui.visits.components

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources2.Result
import compose.bridge.AppColors
import compose.bridge.AppTextStyles
import app.theme3.counterButtonProvidedValue
import design.image.VisitsImage
import androidx.compose.material3.LocalRippleConfiguration
import kotlin.random.Random

/**
 * The lower bound 4 is the stack size, and the whole range 4 to 16 is the set of possible tilt
 * angles in degrees.
 */
private val collageRange = 4..16

/**
 * A stacked collage of a visit's images with its title and date.
 */
@Composable
public fun Collage(
    modifier: Modifier = Modifier,
    title: String?,
    parkCode: String,
    date: String,
    images: Result<List<Uri>>,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    showCounter: Boolean,
) {
    // Keyed on images, so the list is rebuilt only when a different result arrives and not on
    // every recomposition.
    val nonNullImages = remember(images) {
        // Pads with placeholders up to four images, the first image ends up drawn on top
        val potentialEmptySpaces = images.getOrNull()?.count()?.takeIf { it > 0 }
        // An empty list and a missing list both count as zero images. With 1 image this gives 3
        // placeholders, and with 6 images it is 4 minus 6, clamped to 0.
        val imagesToAdd = (collageRange.first - (potentialEmptySpaces ?: 0)).coerceAtLeast(0)
        // Placeholders go first so they sit at the bottom of the stack. For images a, b, c, d, e
        // only a to d are kept, and the order becomes d, c, b, a.
        placeholderImages.take(imagesToAdd) + (images.getOrNull()?.take(collageRange.first) ?: emptyList()).reversed()
    }
    Column(
        modifier = modifier.height(230.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .size(165.dp)
                .combinedClickable(onLongClick = onLongClick, onClick = onClick),
        ) {
            // Box draws its children in order, so each later entry covers the earlier ones, and
            // the index fixes each tile's tilt and placement.
            nonNullImages.forEachIndexed { index, image ->
                CollageImage(
                    modifier = Modifier.align(Alignment.TopCenter),
                    index = index,
                    uri = image,
                    contentDescription = parkCode,
                )
            }
            // Drawn after the tiles so the button sits over the stack. It calls the same onClick
            // as tapping the collage, with its ripple taken from counterButtonProvidedValue.
            if (showCounter) {
                CompositionLocalProvider(LocalRippleConfiguration provides counterButtonProvidedValue()) {
                    FloatingActionButton(
                        onClick = onClick,
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .size(28.dp),
                        shape = CircleShape,
                        containerColor = MaterialTheme.colorScheme.surface,
                        elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 1.dp),
                    ) {
                        Text(text = "+")
                    }
                }
            }
        }
        Column(
            modifier = Modifier.width(165.dp),
            verticalArrangement = Arrangement.spacedBy(3.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null title drops that line and leaves only the date under the stack.
            title?.let {
                Text(
                    text = it,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppTextStyles.fontFamily,
                    textAlign = TextAlign.Center,
                    lineHeight = 14.6.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
            Text(
                text = date,
                color = Color(0xFF808080),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppTextStyles.fontFamily,
                lineHeight = 14.6.sp,
            )
        }
    }
}

/**
 * An image for each park visit.
 */
@Composable
public fun CollageImage(
    modifier: Modifier = Modifier,
    index: Int,
    uri: Uri,
    contentDescription: String?,
) {
    // Even indexes tilt clockwise and shift right, and odd ones tilt the other way and shift left.
    val isEven = index % 2 == 0
    // Remembered per index so the random angle stays fixed across recompositions. Index 0 gets 4
    // to 16 degrees, and index 1 gets minus 16 to minus 4.
    val rotation = remember(index) { collageRange.random(Random) * (if (isEven) 1 else -1) }
    // The first two tiles sit closer to the centre and higher up: index 0 lands 25dp right and 5dp
    // down, while index 3 lands 35dp left and 40dp down.
    val baseOffset = (if (index < 2) 25 else 35).dp
    val offsetX = if (isEven) baseOffset else -baseOffset
    val offsetY = if (index < 2) 5.dp else 40.dp
    // The offset comes after rotate, so each tile moves along its tilted axes. The light gray
    // border, background and 3dp padding form a frame around the picture.
    val mod = modifier
        .size(86.dp, 110.dp)
        .rotate(rotation.toFloat())
        .offset(offsetX, offsetY)
        .clip(RoundedCornerShape(8.dp))
        .border(3.dp, Color.LightGray)
        .background(Color.LightGray)
        .padding(3.dp)
    Box(modifier = mod) {
        VisitsImage(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(8.dp))
                .background(AppColors.imageBackground),
            uri = uri.toString(),
            description = contentDescription,
        )
    }
}

/** Placeholder images */
private val placeholderImages: List<Uri> = buildList { repeat(4) { add(Uri.parse("")) } }
