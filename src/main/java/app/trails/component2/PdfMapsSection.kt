/*
 * Renders a clickable trails PDF-maps row: a stack of up to three overlapping preview images
 * beside a title and a count of all maps. TrailsPdfMapsSection takes the first three items from
 * PdfMapsState and passes them, with a fixed background colour, to the private
 * TrailsPdfMapsPreviewStack. The stack sizes its Box from the item count and places each card with
 * offsets and z-order. Tapping anywhere in the row calls the state's onExploreClick.
 */
package app.trails.component2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.imagemodel.ColorSource
import app.imagemodel.ImageUiModel
import app.imagemodel.ImageType
import app.park.constants.ListLayout
import app.park.constants.ResourceIds
import compose.bridge.AppColors
import compose.bridge.AppTextStyles
import app.trails.TrailsScreenModel
import design.image.NpsImage
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource

/**
 * The Box widens by 8 dp for each extra card, and every card is centred vertically within the 50
 * dp height.
 */
@Composable
private fun TrailsPdfMapsPreviewStack(
    list: List<TrailsScreenModel.TrailsPdfMapItem>,
    backgroundColor: ColorSource,
    modifier: Modifier = Modifier
) {
    // An empty list becomes a single null entry, so one placeholder card with no URL or
    // description is still drawn and the Box is 50 dp wide.
    val previewItems = list.ifEmpty { listOf(null) }
    val imageSize = 50.dp
    val stackOffset = 8.dp
    val cornerRadius = RoundedCornerShape(11.dp)

    // For three items lastIndex is 2, giving a width of 50 + 8 × 2 = 66 dp.
    Box(
        modifier = modifier
            .width(imageSize + (stackOffset * previewItems.lastIndex))
            .height(imageSize)
    ) {
        // Drawn from the back, each card smaller and shifted further right than the one in front.
        for (i in previewItems.indices.reversed()) {
            val item = previewItems[i]
            // Card i shrinks by 3 dp per step, so it is 50, 47 and 44 dp for i = 0, 1 and 2.
            val cardSize = imageSize - 3.dp * i
            // Half the shrinkage moves the card down to centre it; for i = 2 that is (50 − 44) / 2
            // = 3 dp.
            val verticalPadding = (imageSize - cardSize) / 2
            // zIndex is size − i, so index 0 gets the highest value and sits in front regardless
            // of draw order.
            NpsImage(
                modifier = Modifier
                    .offset(x = stackOffset * i, y = verticalPadding)
                    .size(cardSize)
                    .zIndex((previewItems.size - i).toFloat())
                    .clip(shape = cornerRadius)
                    .border(1.dp, MaterialTheme.colorScheme.surface, cornerRadius)
                    .background(MaterialTheme.colorScheme.primary.copy(alpha = .1f)),
                model = ImageUiModel(
                    null,
                    imageUrl = item?.url,
                    imageType = ImageType.LowLevel,
                    description = item?.title,
                    backgroundColor = backgroundColor,
                    ignorePlaceholder = true,
                ),
                false,
            )
        }
    }
}

@Composable
fun TrailsPdfMapsSection(
    state: TrailsScreenModel.PdfMapsState,
    modifier: Modifier = Modifier
) {
    // Only the first three items are previewed, while the count text below uses the full list
    // size.
    val previewItems = state.items.take(3)
    val backgroundColor = ColorSource.SimpleColor(AppColors.color13.toArgb())
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
            .padding(top = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The whole row is the tap target, and the interaction source is remembered so it persists
        // across recompositions.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true),
                    onClick = state.onExploreClick
                )
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TrailsPdfMapsPreviewStack(
                list = previewItems,
                backgroundColor = backgroundColor
            )
            // Weight 1 lets the text column take the width left over after the fixed-width stack.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(ListLayout.trailsPdfMapsTitle),
                    style = AppTextStyles.titleMedium,
                    color = MaterialTheme.colorScheme.onSurface
                )
                Text(
                    text = pluralStringResource(ResourceIds.stringResId, state.items.size, (state.items.size)),
                    modifier = Modifier.padding(top = 4.dp),
                    style = AppTextStyles.labelMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }

        }
    }
}
