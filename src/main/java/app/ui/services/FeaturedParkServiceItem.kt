/*
 * Renders one clickable card for a featured park: a fixed-size thumbnail on the left and a column
 * holding a label chip, the title and the description on the right. Taps are forwarded straight to
 * the item's own onClick. Colours are picked by calling isSystemInDarkTheme each time the
 * composable runs, so the device setting decides light or dark styling.
 */
package app.ui.services

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import gov.fendabex.mobileapp.R
import app.imagemodel.ColorSource
import app.imagemodel.ImageType
import app.imagemodel.ImageUiModel
import compose.bridge.AppColors
import compose.bridge.AppTextStyles
import design.image.NpsImage
import zennotor.FeaturedUiItem as FeaturedParkUiItem

@Composable
fun FeaturedParkServiceItem(
    featuredPark: FeaturedParkUiItem,
    modifier: Modifier = Modifier,
) {
    val cardShape = RoundedCornerShape(12.dp)

    val selectionContainerColor = if (isSystemInDarkTheme()) {
        AppColors.surfaceVariant
    } else {
        AppColors.surfaceContainerLow
    }

    val featuredParkCardColors = CardDefaults.cardColors(
        containerColor = selectionContainerColor,
    )

    // Zero elevation leaves the card flat, so only the container colour sets it apart from the
    // background.
    val featuredParkCardElevation = CardDefaults.cardElevation(
        defaultElevation = 0.dp,
    )

    // The caller's modifier goes to the Card only. Every inner element starts from a fresh
    // Modifier, so outer sizing or click tweaks never reach the contents.
    Card(
        onClick = featuredPark.onClick,
        modifier = modifier,
        shape = cardShape,
        colors = featuredParkCardColors,
        elevation = featuredParkCardElevation,
    ) {
        // Chained padding calls add up. Together with the end padding on the Row, the content sits
        // 12dp from the top and bottom edges, 10dp from the start and 16dp from the end.
        val cardSpaceModifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp)
            .padding(start = 10.dp)

        Row(
            modifier = cardSpaceModifier
                .padding(end = 16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Opaque black at 8% alpha, so the thumbnail gets only a faint outline.
            val imageBackgroundBorderColor = Color(0xFF000000).copy(alpha = 0.08f)

            // The clip comes first, so the image and the 1dp border share the same 7dp rounded
            // corners. The frame is always 76 by 106 dp, whatever the image's own size.
            val featuredParkModifier = Modifier
                .clip(RoundedCornerShape(7.dp))
                .border(
                    width = 1.dp,
                    color = imageBackgroundBorderColor,
                    shape = RoundedCornerShape(7.dp),
                )
                .width(76.dp)
                .height(106.dp)

            // The first model argument is null. The second is the image's string form, or null
            // when the item has no image. A placeholder colour resource is passed as the
            // background.
            NpsImage(
                modifier = featuredParkModifier,
                model = ImageUiModel(
                    null,
                    featuredPark.featuredModel.image?.toString(),
                    imageType = ImageType.LowLevel,
                    backgroundColor = ColorSource.ResourceColor(R.color.image_placeholder),
                ),
                withTransition = true
            )

            // The 16dp start padding separates the text from the thumbnail. fillMaxWidth lets the
            // column take the rest of the row's width.
            Column(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Label tint: fixed green in dark theme, palette accent otherwise
                val labelColor = if (isSystemInDarkTheme()) {
                    Color(0xFF4EA769)
                } else {
                    AppColors.featuredLabel
                }

                // Modifier order shapes the chip. The 4dp end padding lies outside the tinted
                // background, and the inner 4dp by 2dp padding lies inside it. The tint is the
                // label colour at 6% alpha, so the text shows at full strength on a faint wash of
                // the same colour.
                Text(
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .background(
                            color = labelColor.copy(alpha = 0.06f),
                            shape = RoundedCornerShape(4.dp)
                        )
                        .padding(horizontal = 4.dp, vertical = 2.dp),

                    text = stringResource(
                        R.string.park_card_title
                    ),
                    color = labelColor,
                    style = AppTextStyles.captionLarge,
                )

                // The title has no line limit, so long titles wrap and make the card taller.
                Text(
                    modifier = Modifier.padding(top = 8.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    text = featuredPark.featuredModel.title,
                    style = AppTextStyles.titleMedium,
                )

                // The description is cut to three lines with an ellipsis. In dark theme its colour
                // is set to 60% alpha.
                Text(
                    modifier = Modifier.padding(top = 4.dp),
                    color = if (isSystemInDarkTheme()) {
                        Color(0xFFF0EDE4).copy(alpha = 0.6f)
                    } else {
                        Color(0xFF707071)
                    },
                    text = featuredPark.featuredModel.description,
                    style = AppTextStyles.labelSmallVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3
                )
            }
        }
    }
}
