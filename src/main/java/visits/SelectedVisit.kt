/*
 * Renders a selected visit as a fanned stack of up to four photo cards above a dropdown menu of
 * pin, edit-year and delete actions. SelectedVisit pads the image list to four slots and passes
 * each slot's index to CollageImage. CollageImage derives that card's tilt and offset from the
 * index, so the cards spread around a shared center. The three callbacks pass straight through to
 * the menu.
 */
package visits

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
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
import compose.bridge.AppColors
import compose.bridge.secondaryVariant1
import design.image.VisitsImage

/**
 * Tilt magnitudes in degrees, 4 through 16 inclusive; the sign comes from the slot index.
 */
private val collageGrid = IntRange(4, 16)

/**
 * Empty Uris fill the slots that have no image, so the collage always keeps four framed cards.
 */
private val placeholderImages = List(4) { Uri.parse("") }

@Composable
fun SelectedVisit(
    modifier: Modifier = Modifier,
    images: List<Uri>,
    isPinned: Boolean,
    parkCode: String,
    onPinClick: () -> Unit = {},
    onEditYearClick: () -> Unit = {},
    onDeleteClick: () -> Unit = {},
) {
    // Always four collage slots: empty placeholders first, then up to four images in reverse order.
    val collageImages = remember(images) {
        // Example: images [a, b] give two placeholders, then b, a; six images keep only the first
        // four. Box draws later children on top, so the first image ends up as the topmost card.
        placeholderImages.take((4 - images.size).coerceAtLeast(0)) + images.take(4).reversed()
    }
    Column(
        modifier = modifier,
    ) {
        // Every card is centered here and is told apart only by its rotation and offset.
        Box(
            modifier = Modifier.align(Alignment.CenterHorizontally),
        ) {
            collageImages.forEachIndexed { index, uri ->
                CollageImage(
                    modifier = Modifier.align(Alignment.Center),
                    index = index,
                    uri = uri,
                    parkCode = parkCode,
                )
            }
        }

        // Together with the menu's 48dp top padding, this leaves a 96dp gap below the collage.
        Spacer(modifier = Modifier.height(48.dp))

        SelectedVisitDropdownMenu(
            modifier = Modifier
                .padding(top = 48.dp)
                .align(Alignment.CenterHorizontally),
            isPinned = isPinned,
            onPinClick = onPinClick,
            onEditYearClick = onEditYearClick,
            onDeleteClick = onDeleteClick,
        )
    }
}

@Composable
private fun CollageImage(
    modifier: Modifier = Modifier,
    index: Int,
    uri: Uri,
    parkCode: String,
) {
    val isEven = index % 2 == 0
    // Random tilt in degrees, leaning one way for even slots and the other way for odd ones.
    val rotation = remember(index) {
        // Keyed on index, so the tilt stays the same across recompositions; a draw of 7 gives 7
        // degrees at index 0 and -7 at index 1.
        collageGrid.random() * (if (isEven) 1 else -1)
    }
    // The front pair (indexes 0 and 1) sit nearer the center than the back pair.
    val spacing = if (index < 2) 25.dp else 35.dp

    Box(
        modifier = modifier
            .size(width = 120.dp, height = 154.dp)
            .rotate(rotation.toFloat())
            .offset(
                x = if (isEven) spacing else -spacing,
                y = if (index < 2) {
                    5.dp
                } else {
                    40.dp
                },
            )
            .clip(RoundedCornerShape(8.dp))
            .border(3.dp, Color.White)
            .background(Color.White)
            .padding(3.dp),
    ) {
        // The park code serves as the image's description.
        VisitsImage(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(8.dp))
                .background(AppColors.secondaryVariant1),
            uri = uri.toString(),
            description = parkCode,
        )
    }
}
