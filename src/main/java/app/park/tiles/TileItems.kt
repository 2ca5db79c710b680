/*
 * Renders a rounded, clickable full-size tile for a ListItem.FullItem. A background chosen by the
 * item's BackgroundResource type fills the whole box, the title is drawn over it at the bottom,
 * and an AR badge is overlaid at the top when the item has an AR experience. FullTileItem owns the
 * layout and click handling, while the private ArLabel draws only the badge. Because Box stacks
 * its children in declaration order, that order decides what is drawn on top.
 */
package app.park.tiles

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import compose.bridge.AppColors
import compose.bridge.AppTextStyles
import compose.bridge.overlayContent
import app.ui.items.ListItem
import gov.fendabex.mobileapp.common.domain.BackgroundResource
import resources.ParkIcons

/**
 * Draws an icon on a small circular backdrop followed by a caption, in one vertically centred row;
 * the caller decides where the row sits.
 */
@Composable
private fun ArLabel(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(24.dp)
                .background(
                    color = Color(0x52000000),
                    shape = CircleShape,
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Icon(
                painter = painterResource(ParkIcons.ic_ar),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(15.dp),
                tint = AppColors.overlayContent,
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = "AR EXPERIENCE",
            color = AppColors.overlayContent,
            style = AppTextStyles.captionSmall
        )
    }
}

@Composable
fun FullTileItem(
    model: ListItem.FullItem,
    modifier: Modifier = Modifier,
    parkCode: String
) {
    // Clipping comes before clickable so the click ripple stays inside the rounded 12dp corners.
    // Children are stacked in declaration order, so the background is drawn first and the title
    // and badge paint over it.
    Box(
        modifier = modifier.clip(RoundedCornerShape(12.dp))
            .clickable(onClick = model.onItemClick),
        contentAlignment = Alignment.TopStart
    ) {
        // Only the Drawable and Image cases honour overlayEnabled, as a top-to-bottom fade or a
        // brush. Plain colours get no overlay, and any other resource type falls back to
        // TileImageView with an empty URL and no showBrush argument.
        when (val resource = model.image) {
            is BackgroundResource.Color -> {
                Box(modifier = Modifier.fillMaxSize().background(color = colorResource(resource.id)))
            }
            is BackgroundResource.ColorArgb -> {
                Box(
                    modifier = Modifier.fillMaxSize().background(
                        color = Color(resource.argb)
                    )
                )
            }
            is BackgroundResource.Drawable -> {
                TileImage(resource.id, modifier = Modifier.fillMaxSize(), contentDescription = null, fadeTopToBottom = model.overlayEnabled)
            }
            is BackgroundResource.Image -> {
                TileImageView(resource.url.toString(), modifier = Modifier.fillMaxSize(), showBrush = model.overlayEnabled, parkCode = parkCode)
            }
            else -> {
                TileImageView("", modifier = Modifier.fillMaxSize(), parkCode = parkCode)
            }
        }
        Row(
            modifier = Modifier.align(Alignment.BottomStart).fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // weight(1f) gives the title the row's remaining width, wrapping to at most two lines.
            Text(
                text = model.title,
                modifier = Modifier.weight(1f),
                color = AppColors.overlayContent,
                maxLines = 2,
                style = AppTextStyles.titleMedium
            )
        }
        // Declared after the title, so the badge is drawn above the background and the title, at
        // the top-left with the same 16dp inset.
        if (model.hasArExperience) {
            ArLabel(modifier = Modifier.align(Alignment.TopStart).padding(16.dp))
        }
    }
}
