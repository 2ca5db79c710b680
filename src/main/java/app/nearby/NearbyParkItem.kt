/*
 * Renders one nearby-park card: a full-bleed image, a gradient layer over it, a distance badge in
 * the top-left corner, and the title and description anchored to the bottom. Children of the outer
 * Box are drawn in declaration order, so each later layer paints over the earlier ones. The whole
 * card is one click target that forwards to the park's own onClick.
 */
package app.nearby

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.home2.ParkIcons
import app.home3.Nearby
import design.image.NpsImage as ParkImage
import compose.bridge.AppColors
import compose.bridge.AppTextStyles

/**
 * Both the background and the clip use this shape, so the fill, the image and the ripple all
 * follow the same 12dp corners.
 */
private val cardShape = RoundedCornerShape(12.dp)

@Composable
fun drawParkItem(park: Nearby, modifier: Modifier = Modifier) {
    // The click lambda calls the onClick the park held when this composition ran.
    val onClick = park.onClick
    // The clip comes after the background, so the children and the bounded ripple are cut to the
    // rounded shape; the remembered interaction source survives recomposition.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color = AppColors.color25, shape = cardShape)
            .clip(cardShape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onClick = { onClick() },
            )
    ) {
        ParkImage(Modifier.fillMaxSize(), park.image, true)

        // Darkens the top and bottom edges so the overlaid text stays legible
        Box(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.BottomStart)
                .background(
                    Brush.verticalGradient(
                        listOf(Color(0x80000000), Color(0), Color(0x80000000))
                    )
                )
        )

        // No align is given, so the badge sits at the Box's default top-start position; the outer
        // 8dp padding spaces it from the card edge, and the inner padding insets the label from
        // its translucent background.
        Box(
            modifier = Modifier
                .padding(8.dp)
                .background(AppColors.overlay.copy(alpha = 0.25f), RoundedCornerShape(4.dp))
                .padding(horizontal = 6.dp, vertical = 2.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(ParkIcons.location),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 10.dp),
                    tint = AppColors.color09,
                )

                // A blank distance, including one made only of spaces, shows just "Nearby"; a
                // distance of "2 mi" shows "Nearby: 2 mi".
                Text(
                    text = if (park.distance.isNotBlank()) "Nearby: " + park.distance else "Nearby",
                    color = AppColors.color09,
                    style = AppTextStyles.labelSmall
                )
            }
        }

        // Because the column is aligned to the bottom, a longer title or description grows the
        // block upward over the image.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomStart)
                .padding(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = park.title,
                modifier = Modifier
                    .fillMaxWidth(),
                color = AppColors.color09,
                style = AppTextStyles.titleLarge
            )

            // The description is capped at two lines with an ellipsis, while the title above has
            // no line limit.
            Text(
                text = park.description,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 1.dp),
                color = AppColors.color09.copy(alpha = 0.8f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTextStyles.labelMedium
            )
        }
    }
}
