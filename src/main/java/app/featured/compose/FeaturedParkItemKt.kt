/*
 * Renders a 200dp square park card: a rounded, clickable box whose image fills the card, with the
 * park name and a description laid over its bottom edge. The caller's modifier is extended with
 * size, clipping and click handling, and the box and the image share one rounded shape. Taps go
 * straight to the model's onClick callback.
 */
package app.featured.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.featured.FeaturedScreen
import compose.bridge.AppColors
import compose.bridge.AppTextStyles
import design.image.NpsImage as AppImage

@Composable
internal fun FeaturedParkItem(
    modifier: Modifier = Modifier,
    park: FeaturedScreen.FeaturedModel.ParkItem,
) {
    // The caller's modifier stays at the head of the chain, and the fixed card size is appended
    // after it.
    val cardSize = modifier.size(200.dp)
    val shape = RoundedCornerShape(12.dp)
    // Remembering the interaction source keeps the same instance across recompositions, so the
    // press state that drives the ripple is kept.
    val interaction = remember { MutableInteractionSource() }

    // Clipping comes before clickable so both the touch area and the ripple follow the rounded
    // corners instead of the square bounds.
    val clickableModifier = cardSize
        .clip(shape)
        .clickable(
            interactionSource = interaction,
            indication = ripple(),
            onClick = park.onClick,
        )

    Box(
        modifier = clickableModifier,
        contentAlignment = Alignment.TopStart,
    ) {
        AppImage(
            modifier = Modifier
                .fillMaxSize()
                .clip(shape),
            model = park.image,
            withTransition = true,
        )

        // Name and description overlaid at the bottom of the card
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .align(Alignment.BottomCenter),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = park.name,
                color = AppColors.color09,
                style = AppTextStyles.titleLarge,
            )

            // A null description becomes an empty string, so this Text is still composed and keeps
            // its top padding; the 0.8 alpha sets it apart from the name.
            Text(
                text = park.description.orEmpty(),
                modifier = Modifier.padding(top = 2.dp),
                color = AppColors.color09.copy(alpha = 0.8f),
                style = AppTextStyles.labelMedium,
            )
        }
    }
}
