/*
 * Draws one rounded, clickable tile for a geyser-predictions list item. A Box stacks a full-size
 * image with two overlays: the item's status text and a tinted icon at the bottom start, and a
 * fixed localized heading at the top start. The whole Box sends taps to the item's onItemClick.
 * parkCode is used only by the image call, and the heading text ignores the model.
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import compose.bridge.AppColors
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import app.ui.items.ListItem
import gov.fendabex.mobileapp.R

@Composable
fun GeyserPredictionsTileItem(
    model: ListItem.GeyserItem,
    modifier : Modifier = Modifier,
    parkCode: String
) {


    // The caller's modifier comes first, so its size and placement apply before the 12dp clip.
    // Clipping before clickable keeps the click ripple inside the rounded corners instead of
    // drawing it square.
    Box(

        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .clickable(onClick = model.onItemClick),
        contentAlignment = Alignment.Center
    ) {
        // The image is drawn first, so both Rows that follow sit on top of it. Its URL is
        // converted to a String before it is passed along with parkCode.
        TileImageView(
            model.image.url.toString(),
            modifier = Modifier.fillMaxSize(),
            parkCode = parkCode
        )

        // Because this Row is aligned to BottomStart, it overrides the Box's Center alignment. The
        // status then hugs the lower-left corner, inset by the app's default spacing.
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

            // A null contentDescription makes accessibility services skip the icon, so only the
            // status text is announced. The tint forces any drawable to the same color as the
            // text.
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
            // weight(1f) gives the heading the Row's remaining width, so long translations
            // ellipsize after two lines instead of overflowing the tile.
            Text(
                text = stringResource(R.string.GeyserPredictions),
                modifier = Modifier.weight(1f),
                style = AppTextStyles.titleMedium,
                color = AppColors.color09,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }

    }
}
