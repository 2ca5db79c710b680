/*
 * Renders one row of a nearby-places list from a DalvoBexState.Place2: a thumbnail with an
 * optional favorite heart, the place name above a distance · subtitle line, and a trailing
 * directions icon. The whole row is one click target that calls place.onClick, so none of the
 * inner icons has its own handler. All text and flags are read from place and place.placeInfo. The
 * only state the composable keeps is the remembered interaction source for the ripple.
 */
package app.nearby.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import compose.bridge.AppColors
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import app.imagemodel.ColorResource
import app.imagemodel.ImageType
import app.imagemodel.ImageUiModel
import app.dalvobex.DalvoBexState
import design.image.NpsImage
import gov.fendabex.mobileapp.R

/**
 * Stateless. The caller's modifier goes first in the chain, so the row's own width, background,
 * click handling and padding are added after whatever the caller passes.
 */
@Composable
fun NearbyItem(modifier: Modifier = Modifier, place: DalvoBexState.Place2) {
    // Modifier order matters. clip comes before clickable, so the ripple is cut to the 8dp rounded
    // corners. padding comes after clickable, so the horizontal inset is still part of the touch
    // area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.colorScheme.surface)
            .clip(RoundedCornerShape(8.dp))
            .then(
                Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = { place.onClick.invoke() },
                )
            )
            .padding(horizontal = AppSpacing.defaultSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The vertical padding sits outside the 58dp image, so this box is 58 + 18 + 18 = 94dp
        // tall. That sets the row height unless the text column is taller.
        Box(
            modifier = Modifier.padding(vertical = 18.dp),
        ) {
            NpsImage(
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .size(58.dp),
                model = ImageUiModel(
                    id = "",
                    imageUrl = place.placeInfo.imageUrl,
                    imageType = ImageType.LowLevel,
                    backgroundColor = ColorResource(2131100640),
                    // Trails get a pin overlay on top of the image
                    foreground = if (place.placeInfo.type == DalvoBexState.PlaceType.Trail) {
                        R.drawable.mappinoverlay_trails
                    } else {
                        // Any type other than Trail passes null, so the image gets no foreground.
                        null
                    },
                ),
                restart = true
            )


            // The heart is drawn after the image in the same Box, so it paints on top. TopEnd
            // alignment with 4dp padding places it just inside the thumbnail's top-right corner.
            // Color.Unspecified keeps the drawable's own colors instead of tinting it.
            if (place.placeInfo.isFavorite) {
                Icon(
                    modifier = Modifier
                        .padding(4.dp)
                        .size(24.dp)
                        .align(Alignment.TopEnd),
                    imageVector = ImageVector.vectorResource(id = R.drawable.compose_ic_favorites_heart_filled_red),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }
        }

        // weight(1f) gives this column all the width left after the thumbnail and the directions
        // icon, so long text cannot push the trailing icon out of the row. The 16dp start padding
        // separates the column from the image.
        Column(
            modifier = Modifier
                .padding(start = 16.dp)
                .weight(1f),
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = place.placeInfo.name.toString(),
                color = MaterialTheme.colorScheme.onSurface,
                style = AppTextStyles.titleMedium,
            )

            // The secondary line shows the distance, a dot, the subtitle and a small category
            // icon, all centered vertically in one row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = place.distance,
                    color = AppColors.subtitleText,
                    style = AppTextStyles.bodyMedium,
                )

                // This is the dot separator. Padding is applied before size, so the 4dp circle
                // keeps 6dp on each side and takes up 16dp by 4dp.
                Box(
                    modifier = Modifier
                        .padding(horizontal = 6.dp)
                        .size(4.dp)
                        .background(AppColors.subtitleText, CircleShape)
                        .clip(CircleShape)
                )

                Text(
                    text = place.subtitle,
                    color = AppColors.subtitleText,
                    style = AppTextStyles.bodyMedium,
                )

                Icon(
                    modifier = Modifier
                        .padding(start = 6.dp)
                        .size(12.dp),
                    imageVector = ImageVector.vectorResource(id = R.drawable.compose_ic_category),
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
        // The directions icon is decorative only, because taps are handled by the row's clickable.
        Icon(
            modifier = Modifier
                .padding(start = 16.dp)
                .size(16.dp),
            imageVector = ImageVector.vectorResource(id = R.drawable.compose_ic_directions),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )

    }

}
