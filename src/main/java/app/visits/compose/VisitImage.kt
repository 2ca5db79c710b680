/*
 * Renders a visit's network image as a rounded, cropped tile with optional overlays: a "Cover"
 * label in the top-start corner, a view icon in the bottom-start corner and a small badge chip in
 * the bottom-end corner. VisitImage loads the URL through Glide and records its own bounds in the
 * window after every layout. A long press hands those stored bounds to onStateChange, and a plain
 * tap goes to onClick. BadgeCardView draws the dark chip that holds the badge overlay.
 */
package app.visits.compose

import compose.bridge.AppColors
import compose.bridge.AppTextStyles
import app.ui.mapoverlay.IconResIds
import app.ui.mapoverlay.PlaceholderRes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder

/**
 * Draws the painter as a 12dp light-gray glyph centred in a translucent black chip with 4dp
 * corners; the 4dp padding on each side makes the chip 20dp square.
 */
@Composable
fun BadgeCardView(modifier: Modifier = Modifier, badgeDrawable: Painter) {
    val shape = RoundedCornerShape(4.dp)
    Box(
        modifier = modifier
            .background(Color.Black.copy(alpha = 0.4f), shape)
            .padding(4.dp)
    ) {
        Icon(
            painter = badgeDrawable,
            contentDescription = null,
            modifier = Modifier
                .size(12.dp)
                .align(Alignment.Center),
            tint = Color.LightGray
        )
    }
}

@OptIn(ExperimentalFoundationApi::class, ExperimentalGlideComposeApi::class)
@Composable
fun VisitImage(
    modifier: Modifier = Modifier,
    imageUrl: String,
    showCover: Boolean,
    showIcon: Boolean,
    showBadge: Boolean,
    onClick: () -> Unit = {},
    onStateChange: (Rect?) -> Unit = {}
) {
    // Last known bounds of the image in the window, reported on long click
    var boxOverlayState by remember { mutableStateOf<Rect?>(null) }

    // The clip comes after the background and before combinedClickable, so the press ripple stays
    // inside the 8dp rounded corners. onGloballyPositioned overwrites boxOverlayState after each
    // layout, so a long press reports the latest bounds, or null if no layout has happened yet.
    Box(
        modifier = modifier
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(8.dp))
            .clip(RoundedCornerShape(8.dp))
            .combinedClickable(
                onLongClick = { onStateChange(boxOverlayState) },
                onClick = onClick
            )
            .onGloballyPositioned { coordinates ->
                boxOverlayState = coordinates.boundsInWindow()
            }
    ) {
        // The same placeholder shows while the image loads and when the load fails, so a broken
        // URL looks the same as an image that is still loading; Crop fills the whole tile and
        // trims whatever overflows.
        GlideImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
            loading = placeholder(PlaceholderRes.image),
            failure = placeholder(PlaceholderRes.image)
        )

        // conditionally show image type
        if (showCover) {
            // No align is set on this box, so the label sits in the Box's default top-start
            // corner, inset by 8dp.
            Box(
                modifier = Modifier
                    .padding(8.dp)
                    .background(Color.Black.copy(alpha = 0.7f), RoundedCornerShape(8.dp))
            ) {
                Text(
                    text = "Cover",
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                    color = AppColors.color01,
                    maxLines = 1,
                    style = AppTextStyles.bodyLarge
                )
            }
        }

        if (showIcon) {
            // The 8dp padding is applied before the 16dp size, so the icon is inset from the
            // bottom-start corner rather than shrunk.
            Icon(
                imageVector = ImageVector.vectorResource(IconResIds.view),
                contentDescription = null,
                modifier = Modifier
                    .padding(8.dp)
                    .size(16.dp)
                    .align(Alignment.BottomStart),
                tint = AppColors.color01
            )
        }

        if (showBadge) {
            // The badge sits in the bottom-end corner, opposite the view icon, so both can show at
            // the same time without overlapping.
            BadgeCardView(
                modifier = Modifier
                    .padding(8.dp)
                    .align(Alignment.BottomEnd),
                badgeDrawable = painterResource(IconResIds.editScroll)
            )
        }
    }
}
