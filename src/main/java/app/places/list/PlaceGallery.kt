/*
 * Shows a horizontally scrolling row of place media under a header, wrapped in a loading-state
 * container. PlaceGallery draws a divider and a padded box, then passes the Result to
 * StateContainer; only a non-null Place.Gallery reaches GalleryContent. GalleryContent chooses the
 * header from the item types and lays out one fixed-width tile per entry in a LazyRow, with keys
 * and content types worked out per index. Each tile stacks a cover image, a corner badge and, for
 * some titled items, an overlaid title, and it sends taps to the gallery's onClick. The shared
 * itemWidth sets the tile width and also caps the row's height.
 */
package app.places.list

import android.graphics.drawable.ColorDrawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.amenities2.LayerItem
import app.amenities2.MediaItem
import app.amenities2.ParkImageItem
import app.amenities2.ParkInfo
import app.amenities2.TitledItem
import app.amenities2.TourMedia
import app.imagemodel.ColorSource
import app.imagemodel.ImageUiModel
import app.imagemodel.ImageType
import app.park.images.ItemColorPalette
import app.resources2.Result
import compose.bridge.AppColors
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import compose.bridge.horizontalPadding
import app.ui.component.BadgeCardView
import app.ui.component.TextDetailsHeader
import app.ui.compose.StateContainer
import design.image.NpsImage
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place

@Composable
fun PlaceGallery(modifier: Modifier = Modifier, data: Result<Place.Gallery?>?) {
    // A null Result draws nothing, not even the divider; a non-null Result still draws the divider
    // and the padded box, even if its gallery turns out null.
    data ?: return
    HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
    Box(
        modifier = Modifier
            .heightIn(min = 72.dp)
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background)
            .padding(vertical = 19.dp),
    ) {
        // The content lambda gets a nullable gallery, and a null gallery leaves the padded box
        // empty.
        StateContainer(state = data) { gallery ->
            gallery?.let { GalleryContent(modifier, it) }
        }
    }
}

@Composable
private fun GalleryContent(modifier: Modifier, result: Place.Gallery) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val title = when {
            // all() is true for an empty list, so an empty gallery gets the photos header; a
            // single item that is not ParkInfo switches the header to multimedia.
            result.images.all { it is ParkInfo } -> stringResource(R.string.text_details_header_photos)
            else -> stringResource(R.string.text_details_header_multimedia)
        }.uppercase()
        TextDetailsHeader(title, Modifier.padding(horizontal = AppSpacing.horizontalPadding))
        Spacer(modifier = Modifier.height(8.dp))

        // The caller's modifier goes on the row, not the column, and capping the height at
        // itemWidth keeps the row no taller than one tile is wide.
        LazyRow(
            modifier = modifier
                .heightIn(max = itemWidth)
                .fillMaxWidth(),
            contentPadding = PaddingValues(
                start = AppSpacing.horizontalPadding,
                end = AppSpacing.horizontalPadding,
            ),
        ) {
            // Each key is a type-dependent base plus the index, so duplicate ids or blank fields
            // still give distinct keys; for example, a TitledItem with id "abc" at index 2 gets
            // "abc-2", and a blank base at index 0 gets "gallery-item-0". Because the index is
            // part of the key, an insertion earlier in the list changes the keys of every later
            // item.
            items(
                count = result.images.size,
                key = { index ->
                    val item = result.images[index]
                    val keyBase = when (item) {
                        is TitledItem -> item.id
                        is ParkInfo -> listOf(item.subtitle, item.getTitle(), item.label).joinToString(":")
                        else -> listOf(item.subtitle, item.label).joinToString(":")
                    }
                    "${keyBase.ifBlank { "gallery-item" }}-$index"
                },
                contentType = { index ->
                    when (result.images[index]) {
                        is ParkInfo -> "photo-gallery-item"
                        is TitledItem -> "multimedia-gallery-item"
                        else -> "gallery-item"
                    }
                },
            ) { index ->
                PlaceGalleryItem(
                    Modifier.width(itemWidth),
                    result.images[index],
                    result.parkCode,
                    onClick = result.onClick,
                )
                // The gap goes after every tile but the last, so only the content padding follows
                // the final tile.
                if (index < result.images.size - 1) {
                    Spacer(
                        modifier = Modifier.width(8.dp),
                    )
                }
            }
        }
    }
}

@Composable
private fun PlaceGalleryItem(
    modifier: Modifier = Modifier,
    item: LayerItem,
    parkCode: String?,
    onClick: (LayerItem) -> Unit = {},
) {
    // The whole tile reacts to taps with a bounded ripple and passes its own item to onClick;
    // clipToBounds keeps the stacked children inside the tile.
    Box(
        modifier = modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
            ) {
                onClick(item)
            }
            .clipToBounds(),
    ) {
        CoverImage(
            item = item,
            parkCode = parkCode,
        )
        // Box children draw in declaration order, so the badge and the title sit on top of the
        // cover image.
        BadgeCardView(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(4.dp),
            item = item,
        )
        // The 30dp end padding leaves room at the top-end corner, where the badge is aligned.
        Title(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = 12.dp, top = 12.dp, end = 30.dp),
            item = item,
        )
    }
}

@Composable
private fun Title(modifier: Modifier = Modifier, item: LayerItem) {
    when (item) {
        is TitledItem -> {
            // Only these three TitledItem subtypes show a title, on at most three lines with an
            // ellipsis; other titled items and all non-titled items show no text.
            if (item is MediaItem || item is ParkImageItem || item is TourMedia) {
                Text(
                    text = item.title,
                    modifier = modifier,
                    color = AppColors.overlayText,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppTextStyles.fontFamily,
                    letterSpacing = 0.sp,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                )
            }
        }
    }
}

@Composable
private fun CoverImage(modifier: Modifier = Modifier, item: LayerItem, parkCode: String?) {
    // The palette is remembered without keys, so it keeps the context it was first built with for
    // as long as this tile stays composed.
    val color = LocalContext.current
        .let { renderContext ->
            remember {
                ItemColorPalette(renderContext)
            }
        }.let { colorPalette ->
            if (item is TitledItem) {
                ColorSource.SimpleColor(colorPalette.colorFor(item))
            } else {
                ColorSource.ResourceColor(R.color.c_494831)
            }
        }

    // The subtitle is used as the image URL. A light 0x40 black foreground is added only when a
    // TitledItem has both a non-blank subtitle and a non-blank title.
    NpsImage(
        modifier = modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(5.dp)),
        model = ImageUiModel(
            parkCode = parkCode,
            imageUrl = item.subtitle,
            imageType = ImageType.CARD,
            backgroundColor = color,
            foreground = when (item) {
                is TitledItem -> if (!item.subtitle.isNullOrBlank() && item.title.isNullOrBlank().not()) ColorDrawable(Color(0x40000000).toArgb()) else null
                else -> null
            },
        ),
        withTransition = true,
    )
    // For items that are not ParkImageItem the safe cast gives null, so the check below is false
    // and no overlay is drawn.
    val imageItem = item as? ParkImageItem

    // Darkening overlay over park images that have a subtitle
    if (!imageItem?.subtitle?.ifBlank { null }.isNullOrBlank()) {
        Image(
            painter = remember { ColorPainter(Color(0x70000000)) },
            contentDescription = null,
            modifier = modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(5.dp)),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
        )
    }
}

/**
 * Used both as the width of each tile and as the row's maximum height.
 */
private val itemWidth = 144.dp
