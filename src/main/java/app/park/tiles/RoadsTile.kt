/*
 * Draws a rounded, clickable roads tile with the same layout as the geyser tile: a full-size
 * image, the status and a tinted icon at the bottom start, and a heading at the top start. Here
 * the image comes from a resource id, and the heading is the item's own title rather than a fixed
 * string.
 */
package app.park.tiles

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import compose.bridge.AppColors
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import app.ui.items.ListItem

@Composable
fun RoadsTileItem(model: ListItem.RoadsItem, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .clickable(onClick = model.onItemClick),
        contentAlignment = Alignment.Center
    ) {
        // The arguments are positional, so their order must match TileImage's parameter order.
        // Here that is the resource id, the modifier, null and false.
        TileImage(
            model.image.id,
            Modifier.fillMaxSize(),
            null,
            false
        )

        Row(
            modifier = Modifier
                .padding(AppSpacing.defaultSpacing)
                .align(Alignment.BottomStart),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = model.status,
                style = AppTextStyles.titleMedium,
                color = AppColors.color09
            )

            // The icon has no content description, so screen readers announce only the status text
            // beside it. The tint matches the text color.
            Image(
                painter = painterResource(model.icon.id),
                contentDescription = null,
                modifier = Modifier
                    .size(18.dp),
                colorFilter = ColorFilter.tint(AppColors.color09)

            )

        }

        Row(
            modifier = Modifier
                .align(Alignment.TopStart)
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The title comes from the model, so its length varies. weight(1f), two lines and an
            // ellipsis keep long titles inside the tile's width.
            Text(
                text = model.title,
                modifier = Modifier.weight(1f),
                style = AppTextStyles.titleMedium,
                color = AppColors.color09,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
}
