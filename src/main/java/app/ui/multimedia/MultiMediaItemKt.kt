/*
 * Renders one gallery card as a Box that layers a cover image, a badge in the top-end corner and,
 * for some item types, a title in the top-start corner. MultiMediaItem makes the whole card
 * clickable and forwards taps to onClick. The cover reads the model's imageModel, while the badge
 * and title both read its galleryItemModel. The card's size comes from the caller's modifier,
 * which the cover fills.
 */
package app.ui.multimedia

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.ui.component.BadgeCardView

import app.amenities2.MediaItem
import app.amenities2.LayerItem
import app.amenities2.ParkImageItem
import app.amenities2.TitledItem
import app.amenities2.TourMedia

import design.image.NpsImage

import app.gallery.model.MultiMediaItemModel

import compose.bridge.AppColors
import app.theme3.AppFonts

@Composable
public fun MultiMediaItem(
    modifier: Modifier = Modifier,
    item: MultiMediaItemModel,
    onClick: () -> Unit,
) {
    // The interaction source is remembered so ripple state survives recomposition, and
    // clipToBounds keeps every child inside the card's bounds.
    Box(
        modifier = modifier
            .then(
                Modifier.clickable(
                    indication = ripple(bounded = true),
                    interactionSource = remember { MutableInteractionSource() },
                    onClick = { onClick() }
                )
            )
            .clipToBounds()
    ) {
        // Box draws its children in order, so the badge and title paint over the cover.
        CoverImage(item = item)
        BadgeCardView(
            item = item.galleryItemModel,
            modifier = Modifier.align(Alignment.TopEnd)
        )
        // The larger end padding keeps long titles from reaching the top-end corner where the
        // badge sits.
        Title(
            item = item.galleryItemModel,
            modifier = Modifier.align(Alignment.TopStart)
                .padding(start = 12.dp, top = 12.dp, end = 30.dp)
        )
    }
}

@Composable
private fun CoverImage(
    modifier: Modifier = Modifier,
    item: MultiMediaItemModel
) {
    // The cover fills the card's fixed-aspect box. With only its width fixed, the colour
    // placeholder (no intrinsic height) made Glide's size measure divide 0 by 0.
    NpsImage(
        modifier = modifier.fillMaxSize(),
        model = item.imageModel,
        true
    )
}

@Composable
private fun Title(
    modifier: Modifier = Modifier,
    item: LayerItem
) {
    // Only media, park image and tour items that carry a title show one
    if ((item is MediaItem || item is ParkImageItem || item is TourMedia) && item is TitledItem) {
        // Long titles are cut after three lines with an ellipsis, so the text cannot run down over
        // the whole card.
        Text(
            text = item.title,
            modifier = modifier,
            color = AppColors.overlayText,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppFonts.fontFamily,
            letterSpacing = 0.sp,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
        )
    }
}
