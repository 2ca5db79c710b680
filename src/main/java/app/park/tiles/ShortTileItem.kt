/*
 * Renders a short, rounded and clickable tile whose background is chosen from the four kinds of
 * the model's background resource, with Body drawn over it. Each branch builds its own Box from
 * the same clipped modifier and attaches model.onItemClick. Color backgrounds follow the theme,
 * while ARGB colours, drawables and remote images look the same in both themes. Body stacks the
 * optional icon and the title in a column, using equal weighted spacers.
 */
package app.park.tiles

import compose.bridge.AppColors
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import compose.bridge.horizontalPadding
import compose.bridge.overlayContent
import compose.bridge.tileTitle
import app.ui.items.ListItem
import gov.fendabex.mobileapp.common.domain.BackgroundResource
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Short tile with a rounded, clickable background (color, drawable or remote image)
 * and the tile's icon and title on top of it.
 */
@Composable
fun ShortTileItem(model: ListItem.ShortItem, modifier: Modifier = Modifier, parkCode: String) {
    // The clip comes first in each chain, so the fill, the images and the click ripple added after
    // it are all cut to the 12dp corners.
    val clippedModifier = modifier.clip(RoundedCornerShape(12.dp))
    when (val resource = model.background) {
        is BackgroundResource.Color -> {
            // In dark theme the resource id is ignored and every Color tile uses surfaceVariant,
            // which matches the onSurfaceVariant tint that Body uses for its icon and text.
            val backgroundColor = if (isSystemInDarkTheme()) {
                MaterialTheme.colorScheme.surfaceVariant
            } else {
                colorResource(resource.id)
            }
            Box(modifier = clippedModifier.background(backgroundColor).clickable(onClick = model.onItemClick)) {
                Body(model)
            }
        }
        is BackgroundResource.ColorArgb -> {
            // Unlike the Color branch, an ARGB colour has no dark-theme override, so the same
            // colour shows in both themes.
            Box(modifier = clippedModifier.background(Color(resource.argb)).clickable(onClick = model.onItemClick)) {
                Body(model)
            }
        }
        is BackgroundResource.Drawable -> {
            // There is no background modifier here because the drawable fills the Box, and Body is
            // the later child, so it is drawn on top.
            Box(modifier = clippedModifier.clickable(onClick = model.onItemClick)) {
                // fadeTopToBottom is false, so no gradient is drawn over this image.
                TileImage(
                    image = resource.id,
                    modifier = Modifier.fillMaxSize(),
                    contentDescription = null,
                    fadeTopToBottom = false,
                )
                Body(model)
            }
        }
        is BackgroundResource.Image -> {
            Box(modifier = clippedModifier.clickable(onClick = model.onItemClick)) {
                // The black fill sits beneath the image, and parkCode is passed through only for
                // this branch.
                TileImageView(
                    resource.url.toString(),
                    Modifier.background(Color.Black).fillMaxSize(),
                    resource.contentDescription,
                    true,
                    parkCode,
                )
                Body(model)
            }
        }
    }
}

@Composable
private fun BoxScope.Body(model: ListItem.ShortItem) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = AppSpacing.horizontalPadding)
            .align(Alignment.Center),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With no icon, the two equal spacers centre the title vertically; with one, the title is
        // centred in the space below the icon. In light theme the tint is Unspecified, so the
        // drawable keeps its own colours.
        model.icon?.let { icon ->
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.padding(top = 12.dp),
                tint = if (isSystemInDarkTheme()) MaterialTheme.colorScheme.onSurfaceVariant
                else Color.Unspecified,
            )
        }
        // This spacer and the one after the text have equal weight, so they split the leftover
        // height evenly.
        Spacer(modifier = Modifier.weight(1f))
        // A long title is limited to two lines and then ellipsised.
        Text(
            text = model.title,
            modifier = Modifier.fillMaxWidth(),
            // As the icon: the theme's on-surface-variant on the dark theme's surface variant; white (as a
            // full tile's title) on the tile's own dark colour in light theme.
            color = if (isSystemInDarkTheme()) MaterialTheme.colorScheme.onSurfaceVariant else AppColors.overlayContent,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTextStyles.tileTitle.copy(fontWeight = FontWeight.Medium),
        )
        Spacer(modifier = Modifier.weight(1f))
    }
}
