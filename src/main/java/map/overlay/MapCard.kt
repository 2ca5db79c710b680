/*
 * Renders a map overlay card for a selected place or trail: a thumbnail with a close button, a
 * text column, and an optional bookmark toggle in the top-end corner. mapCard copies its inputs
 * into a remembered MapCardContent once a title exists and draws nothing before that. It then
 * hands the title and the matching data to trailMapCard or placeMapCard. Both share titleText, and
 * placeMapCard adds amenitiesRow and descriptionText. Clicks go out through three callbacks:
 * onAction for the card body, onDismiss for the close button and onBookmarkClick for the bookmark.
 */
package map.overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.imagemodel.ColorSource
import app.imagemodel.ImageUiModel
import app.imagemodel.ImageType
import app.amenities2.AmenityIconMapper
import app.trails.TrailsScreenModel.TrailMetaSummary
import app.trails.ui.trailMetaRow
import design.image.NpsImage as AppImage
import app.theme3.AppFonts
import app.visits.components.CloseButton
import gov.fendabex.mobileapp.R

@Composable
fun mapCard(
    modifier: Modifier = Modifier,
    imageUrl: String,
    title: String?,
    description: String?,
    isBookmarked: Boolean = false,
    onBookmarkClick: (() -> Unit)? = null,
    isTrail: Boolean = false,
    trailSummary: TrailMetaSummary? = null,
    amenities: List<String> = emptyList(),
    clickable: Boolean = true,
    onAction: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    // Holds the last content whose title was non-null. A later null title does not clear it, so
    // the previous content stays on screen. Because MapCardContent is a data class, assigning
    // equal content does not trigger recomposition.
    var card by remember { mutableStateOf<MapCardContent?>(null) }
    // The card is only shown once a title is available.
    LaunchedEffect(title, imageUrl, description, isTrail, trailSummary, amenities) {
        if (title != null) {
            card =
                MapCardContent(imageUrl, title, description, isTrail, trailSummary, amenities)
        }
    }
    // While card is null nothing is emitted, not even an empty Card.
    card?.let { content ->
        val surfaceModifier = if (clickable) {
            // Only the card surface is clickable here. The bookmark button below has its own
            // clickable, so a tap on it runs that callback and not onAction.
            Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onClick = onAction
            )
        } else {
            Modifier
        }
        Card(
            modifier = modifier.fillMaxWidth().then(surfaceModifier),
            shape = RoundedCornerShape(8.dp),
            backgroundColor = MaterialTheme.colorScheme.surface,
            elevation = 8.dp
        ) {
            Box {
                // Leaves room for the bookmark button on the right.
                Row(
                    modifier = Modifier.padding(end = if (onBookmarkClick != null) 52.dp else 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(modifier = Modifier.width(103.dp).height(103.dp)) {
                        // Only the start corners are rounded, matching the card's 8dp corners on
                        // the thumbnail side. Only trails get a placeholder drawable.
                        AppImage(
                            Modifier
                                .width(103.dp)
                                .height(103.dp)
                                .background(Color.LightGray)
                                .clip(
                                    RoundedCornerShape(
                                        topStart = 8.dp,
                                        topEnd = 0.dp,
                                        bottomEnd = 0.dp,
                                        bottomStart = 8.dp
                                    )
                                ),
                            ImageUiModel(
                                parkCode = null,
                                imageUrl = content.imageUrl,
                                imageType = ImageType.THUMBNAIL,
                                backgroundColor = ColorSource.ResourceColor(R.color.placeholder_background),
                                placeholderImage = if (content.isTrail) R.drawable.map_card_placeholder else null,
                                description = content.title
                            ),
                            true
                        )
                        // Declared after the image inside the same Box, so it draws on top of the
                        // thumbnail's top-start corner.
                        CloseButton(modifier = Modifier.align(Alignment.TopStart), onClick = onDismiss)
                    }
                    if (content.isTrail) {
                        trailMapCard(content.title, content.trailSummary)
                    } else {
                        placeMapCard(content.title, content.description, content.amenities)
                    }
                }
                // The bookmark control appears only when a callback is supplied. The unbounded
                // ripple spreads beyond the 40dp box.
                onBookmarkClick?.let { onClick ->
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = 8.dp, end = 8.dp)
                            .size(40.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(bounded = false),
                                onClick = onClick
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painter = painterResource(if (isBookmarked) R.drawable.tour_favorites_button_icon else R.drawable.tour_favorites_button_2131231307),
                            contentDescription = stringResource(if (isBookmarked) R.string.tour_favorites_button_description else R.string.tour_favorites_button_description_05fa),
                            modifier = Modifier.size(24.dp),
                            tint = MaterialTheme.colorScheme.primary
                        )
                    }
                }
            }
        }
    }
}

/**
 * Declared on RowScope so weight(1f) can give the column all the width left after the 103dp
 * thumbnail and the row padding.
 */
@Composable
private fun RowScope.trailMapCard(
    title: String,
    trailSummary: TrailMetaSummary?
) {
    Column(
        modifier = Modifier
            .weight(1f)
            .padding(end = 16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        titleText(title)
        // With a null summary, both category and difficulty are passed as null.
        trailMetaRow(
            trailSummary?.category,
            trailSummary?.difficulty,
            null,
            Modifier.padding(top = 4.dp)
        )
    }
}

/**
 * Each optional line is dropped entirely rather than left as an empty slot, so the 4dp spacing
 * only appears between lines that are shown.
 */
@Composable
private fun RowScope.placeMapCard(
    title: String,
    description: String?,
    amenities: List<String>
) {
    Column(
        modifier = Modifier
            .weight(1f)
            .padding(end = 16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        titleText(title)
        if (amenities.isNotEmpty()) {
            amenitiesRow(amenities)
        }
        // Null, empty and whitespace-only descriptions are all skipped.
        if (!description.isNullOrBlank()) {
            descriptionText(description)
        }
    }
}

@Composable
private fun amenitiesRow(amenities: List<String>) {
    val context = LocalContext.current
    // Amenities that only resolve to the fallback icon are skipped; at most six are shown.
    val iconMap = remember(amenities, context) {
        // The icon returned for an empty name is treated as the fallback. Any amenity that maps to
        // the same resource is dropped.
        val defaultIconRes = AmenityIconMapper.getAmenityIconRes("", context)
        // Produces a list of pairs, not a map, so duplicate names each keep their own icon.
        amenities.asSequence()
            .mapNotNull { amenity ->
                val iconRes = AmenityIconMapper.getAmenityIconRes(amenity, context)
                if (iconRes == defaultIconRes) null else amenity to iconRes
            }
            .take(6)
            .toList()
    }

    // When every amenity is filtered out, nothing is emitted, so the parent column adds no gap for
    // this row.
    if (iconMap.isEmpty()) return

    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        for ((name, iconRes) in iconMap) {
            // The raw amenity name serves as the accessibility label.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = name,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.onSurface
            )
        }
    }
}

/**
 * Shared by both card variants. Long titles are cut to two lines with an ellipsis.
 */
@Composable
private fun titleText(title: String) {
    Text(
        text = title,
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = AppFonts.fontFamily,
        letterSpacing = 0.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2
    )
}

/**
 * Lighter and smaller than the title, with the same two-line ellipsis limit.
 */
@Composable
private fun descriptionText(text: String) {
    Text(
        text = text,
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = AppFonts.fontFamily,
        letterSpacing = 0.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2
    )
}

/**
 * A snapshot of mapCard's inputs taken when the title is known, which is why title is non-null
 * here while the matching parameter is nullable.
 */
private data class MapCardContent(
    val imageUrl: String,
    val title: String,
    val description: String?,
    val isTrail: Boolean,
    val trailSummary: TrailMetaSummary?,
    val amenities: List<String>
)
