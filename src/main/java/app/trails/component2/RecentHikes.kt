/*
 * Renders a titled, horizontally scrolling row of recent-hike cards, or nothing at all when the
 * list is empty. RecentHikes reads the width it is given, sizes every card from it and hands each
 * RecentHike to RecentHikeItem. RecentHikeItem draws a bordered, clickable card holding a
 * RecentHikeImage thumbnail, a one-line title and a stats row. A tap calls that item's own
 * onClick, and the only state the cards share is the row's scroll state.
 */
package app.trails.component2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.imagemodel.ColorSource
import app.imagemodel.ImageLevel
import app.imagemodel.ImageUiModel
import compose.bridge.AppColors
import compose.bridge.AppTextStyles
import gov.fendabex.mobileapp.R
import app.trails.TrailsScreenModel
import design.image.RemoteImage
import design.resources.R as DesignR

/**
 * Used for the card's background, border and clip alike, so the fill, outline and ripple all
 * follow the same rounded edge.
 */
private val ItemShape = RoundedCornerShape(16.dp)
private val ImageShape = RoundedCornerShape(8.dp)

@Composable
private fun RecentHikeImage(image: TrailsScreenModel.TrailImage?, modifier: Modifier = Modifier) {
    // A null image still builds a model, just with a null url, alt text and credit, so the
    // placeholder colour and drawable are what remain to show.
    val placeholderColor = ColorSource.Argb(AppColors.ImagePlaceholder.toArgb())
    RemoteImage(
        modifier.clip(ImageShape),
        ImageUiModel(
            url = image?.url,
            altText = image?.altText,
            level = ImageLevel.Low,
            placeholderColor = placeholderColor,
            placeholderRes = DesignR.drawable.image_placeholder,
            crossfade = false,
            credit = image?.credit,
        ),
        false,
    )
}

@Composable
private fun RecentHikeItem(item: TrailsScreenModel.RecentHike, modifier: Modifier = Modifier) {
    // Follows the system dark-mode setting, not the app's MaterialTheme, so a theme override does
    // not change this border tint.
    val borderColor = if (isSystemInDarkTheme()) {
        Color.LightGray.copy(alpha = 0.1f)
    } else {
        Color.Black.copy(alpha = 0.08f)
    }
    val onClick = item.onClick
    // Modifier order matters here: clipping before clickable keeps the ripple inside the rounded
    // shape, and padding after clickable makes the padded area part of the tap target.
    Row(
        modifier = modifier
            .background(MaterialTheme.colorScheme.background, ItemShape)
            .border(BorderStroke(1.dp, borderColor), ItemShape)
            .clip(ItemShape)
            .then(
                Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true),
                    onClick = { onClick() },
                ),
            )
            .padding(horizontal = 8.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RecentHikeImage(item.image, Modifier.size(48.dp))
        // weight(1f) gives the text column whatever width is left after the fixed 48dp image, so a
        // long title ellipsizes instead of pushing the row wider.
        Column(modifier = Modifier.weight(1f).padding(start = 16.dp, end = 8.dp)) {
            Text(
                text = item.title,
                color = MaterialTheme.colorScheme.onBackground,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTextStyles.ItemTitle,
            )
            TrailStatsRow(item.length, item.duration, item.difficulty, Modifier.padding(top = 6.dp))
        }
    }
}

@Composable
fun RecentHikes(trails: List<TrailsScreenModel.RecentHike>, modifier: Modifier = Modifier) {
    // Returning early emits no title and no padding, so an empty list takes up no space.
    if (trails.isEmpty()) return

    Column(
        modifier = modifier
            .background(MaterialTheme.colorScheme.background)
            .padding(top = 24.dp, bottom = 8.dp)
            .fillMaxWidth(),
    ) {
        Text(
            text = stringResource(R.string.recent_hikes),
            modifier = Modifier.padding(start = 16.dp),
            color = MaterialTheme.colorScheme.onBackground,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTextStyles.SectionTitle,
        )
        // maxWidth is the width offered to this box; at 400dp each card is 320dp and starts after
        // 16dp of padding, and with 12dp spacing the next card shows its first 52dp.
        BoxWithConstraints(modifier = Modifier.padding(top = 12.dp)) {
            // Each card takes 80% of the available width.
            val itemWidth = maxWidth * 0.8f
            val listState = rememberLazyListState()
            // Tied to the same list state, so a fling settles on an item boundary rather than
            // stopping partway through a card.
            val flingBehavior = rememberSnapFlingBehavior(listState)
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                state = listState,
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                flingBehavior = flingBehavior,
            ) {
                // Keying by id keeps each card's remembered interaction source with its own hike
                // when the list changes order or contents.
                items(trails, key = TrailsScreenModel.RecentHike::id) { trail ->
                    RecentHikeItem(trail, Modifier.width(itemWidth))
                }
            }
        }
    }
}
