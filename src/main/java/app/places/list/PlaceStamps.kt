/*
 * Shows a place's stamp images as a titled, horizontally scrolling row of square tiles, or nothing
 * when the stamps value is null. PlaceStamps draws a divider and a header counting the images,
 * then lays out one PlaceStampItem per image. Each item frames a CoverImage and hands its own
 * image response to the caller's click callback.
 */
package app.places.list

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp
import app.ui.component.TextDetailsHeader
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.response.DataParkImageResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place
import app.imagemodel.ColorSource.ResourceColor as ColorResource
import app.imagemodel.ImageType
import app.imagemodel.ImageUiModel
import design.image.NpsImage
import theme.Dimens

/**
 * Both the tile's width and height, and also the row's height cap, so each tile fills the row's
 * full height.
 */
private val stampWidth = 144.dp

/**
 * A bordered, clickable tile whose click hands back the same response it displays.
 */
@Composable
private fun PlaceStampItem(
    modifier: Modifier = Modifier,
    response: DataParkImageResponse,
    parkCode: String?,
    onClick: (DataParkImageResponse) -> Unit = { },
) {
    // Remembered so the ripple's press state lives as long as this tile stays in composition.
    val interactionSource = remember { MutableInteractionSource() }
    // The border uses the same 5dp corner radius as the image clip in CoverImage, so the frame
    // follows the image's rounded edges.
    Box(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                enabled = true,
                onClickLabel = null,
                onClick = { onClick(response) },
                role = null,
            )
            .clipToBounds()
            .border(
                width = 1.dp,
                color = Color(0xFFE5E5E5),
                shape = RoundedCornerShape(5.dp),
            ),
        contentAlignment = Alignment.Center,
    ) {
        CoverImage(
            response = response,
            parkCode = parkCode,
        )
    }
}

/**
 * Maps one image response into an ImageUiModel and draws it filling its parent, with the
 * response's alt text as the description.
 */
@Composable
private fun CoverImage(
    modifier: Modifier = Modifier,
    response: DataParkImageResponse,
    parkCode: String?,
) {
    val imageUiModel = ImageUiModel(
        parkCode = parkCode,
        imageUrl = response.url,
        imageType = ImageType.LowLevel,
        backgroundColor = ColorResource(R.color.image_background_light),
        withTransition = true,
        description = response.altText,
    )
    NpsImage(
        modifier = modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(5.dp)),
        model = imageUiModel,
        withTransition = true,
    )
}

/**
 * The caller's modifier is applied to the row only, not to the divider or the outer column.
 */
@Composable
fun PlaceStamps(
    modifier: Modifier = Modifier,
    stamps: Place.Stamps?,
) {
    // Nothing is shown when the place has no stamps.
    stamps ?: return

    HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .padding(vertical = 19.dp)
            .fillMaxWidth(),
    ) {
        // The plural form is chosen by the number of images, so a count of one and a count of
        // three can pick different wording; the result is then upper-cased.
        val header = pluralStringResource(id = R.plurals.park_details_places_stamps_count, count = stamps.images.size).uppercase()
        TextDetailsHeader(
            text = header,
            modifier = Modifier.padding(horizontal = Dimens.Standard),
        )

        Spacer(modifier = Modifier.size(16.dp))

        // Height is capped at the tile size, and the side padding lines the first and last tiles
        // up with the header's padding.
        LazyRow(
            modifier = modifier
                .heightIn(max = stampWidth)
                .fillMaxWidth(),
            contentPadding = PaddingValues(start = Dimens.Standard, end = Dimens.Standard),
        ) {
            // The spacer is emitted inside the same item, after the tile, rather than through the
            // row's arrangement.
            items(stamps.images.size) { index ->
                PlaceStampItem(
                    modifier = Modifier.size(stampWidth),
                    response = stamps.images[index],
                    parkCode = stamps.parkCode,
                    onClick = stamps.onStampClick,
                )
                // With three images, spacers follow index 0 and index 1 only, so there is no gap
                // after the last tile.
                if (index < stamps.images.lastIndex) Spacer(modifier = Modifier.size(8.dp))
            }
        }
    }
}
