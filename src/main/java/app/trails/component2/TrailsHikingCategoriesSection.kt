/*
 * Renders a hiking section in Compose: an optional tall "things to do" card first, then category
 * cards laid out two per row. The public section function emits nothing when it has neither
 * categories nor a thingsToDo item. Otherwise it stacks the cards in a Column with 12dp gaps. Both
 * private card functions build the same layered Box: a clipped clickable root, a remote image, a
 * dark scrim, a bottom-start title and a circular count badge at the top end. They differ only in
 * height, title end padding, line count and text style.
 */
package app.trails.component2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import imagecomponents.RemoteImage
import imagemodel.ImageFallback
import imagemodel.ImageModel
import imagemodel.ImagePlaceholder
import compose.bridge.AppColors
import theme.AppTypography
import trailsmodel.TrailsContent

/**
 * One shape clips both the card root and its image, so the ripple and the picture share the same
 * 12dp corners.
 */
private val cardShape = RoundedCornerShape(12.dp)

/**
 * Grid card, 90dp tall. Its width comes entirely from the caller's modifier: full width for a lone
 * card, weight(1f) inside a pair.
 */
@Composable
private fun HikingCategoryCard(
    item: TrailsContent.HikingCategories.Category,
    modifier: Modifier = Modifier,
) {
    val height = 90.dp

    val rootModifier =
        modifier
            .height(height)

    val clipModifier =
        rootModifier
            .clip(cardShape)

    // Clickable comes after clip in the chain, so the bounded ripple is drawn inside the rounded
    // corners rather than the card's square bounds.
    val clickableModifier =
        clipModifier
            .then(
                Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true),
                    onClick = item.onClick,
                ),
            )

    Box(
        modifier = clickableModifier,
    ) {
        val colors = AppColors
        val iconTint = colors.placeholderBackground
        val labelColor = colors.textOnImage
        val overlayColor = Color.Black
        // The fallback takes an ARGB Int, so the placeholder background colour is converted here
        // before it goes into ImageFallback.ColorFill.
        val onIconTint = iconTint.toArgb()

        // When item.image is null, url and cacheKey are null, and the content description falls
        // back to the title. The same title fallback applies when only altText is missing.
        RemoteImage(
            Modifier
                .fillMaxWidth()
                .height(height)
                .clip(cardShape),
            ImageModel(
                url = item.image?.url,
                cacheKey = item.image?.cacheKey,
                placeholder = ImagePlaceholder.Default,
                fallback = ImageFallback.ColorFill(onIconTint),
                crossfade = false,
                contentDescription = item.image?.altText ?: item.title,
            ),
            false,
        )

        // Box children draw in order, so this 24% black scrim sits above the image and below the
        // title and badge, keeping the light label readable.
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(overlayColor.copy(alpha = 0.24f)),
        )

        // Limited to one ellipsized line so the title fits the 90dp height. Its 12dp end padding
        // does not reserve room for the badge, because the two sit on opposite vertical edges.
        Text(
            text = item.title,
            modifier =
                Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 12.dp, end = 12.dp, bottom = 10.dp),
            color = labelColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography.titleMedium,
        )

        // Count badge in the top-end corner.
        Box(
            modifier =
                Modifier
                    .align(Alignment.TopEnd)
                    .padding(8.dp)
                    .size(28.dp)
                    .clip(CircleShape)
                    .background(overlayColor.copy(alpha = 0.32f)),
            contentAlignment = Alignment.Center,
        ) {
            // The count is shown as plain digits in a fixed 28dp circle.
            Text(
                text = item.count.toString(),
                color = labelColor,
                style = AppTypography.labelMedium,
            )
        }
    }
}

/**
 * Larger variant of the category card for the single thingsToDo item. It is 140dp tall, with a
 * two-line title in titleLarge.
 */
@Composable
private fun HikingThingsToDoCard(
    item: TrailsContent.HikingCategories.Category,
    modifier: Modifier = Modifier,
) {
    val height = 140.dp

    val rootModifier =
        modifier
            .height(height)

    val clipModifier =
        rootModifier
            .clip(cardShape)

    val clickableModifier =
        clipModifier
            .then(
                Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true),
                    onClick = item.onClick,
                ),
            )

    Box(
        modifier = clickableModifier,
    ) {
        val colors = AppColors
        val iconTint = colors.placeholderBackground
        val labelColor = colors.textOnImage
        val overlayColor = Color.Black
        val onIconTint = iconTint.toArgb()

        RemoteImage(
            Modifier
                .fillMaxWidth()
                .height(height)
                .clip(cardShape),
            ImageModel(
                url = item.image?.url,
                cacheKey = item.image?.cacheKey,
                placeholder = ImagePlaceholder.Default,
                fallback = ImageFallback.ColorFill(onIconTint),
                crossfade = false,
                contentDescription = item.image?.altText ?: item.title,
            ),
            false,
        )

        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(overlayColor.copy(alpha = 0.24f)),
        )

        Text(
            text = item.title,
            modifier =
                Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 12.dp, end = 48.dp, bottom = 10.dp),
            color = labelColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTypography.titleLarge,
        )

        // Count badge in the top-end corner.
        Box(
            modifier =
                Modifier
                    .align(Alignment.TopEnd)
                    .padding(8.dp)
                    .size(28.dp)
                    .clip(CircleShape)
                    .background(overlayColor.copy(alpha = 0.32f)),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = item.count.toString(),
                color = labelColor,
                style = AppTypography.labelMedium,
            )
        }
    }
}

@Composable
fun TrailsHikingCategoriesSection(
    state: TrailsContent.HikingCategories,
    modifier: Modifier = Modifier,
) {
    // The section is skipped only when both sources are empty. A thingsToDo item alone, or
    // categories alone, is still rendered.
    val hasCategories = state.categories.isNotEmpty()
    val hasExploreAll = state.thingsToDo != null
    if (!hasExploreAll && !hasCategories) return

    val rootModifier =
        modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)

    // Stacks a 24dp top padding on top of the 16dp horizontal inset already applied to the root.
    val columnModifier =
        rootModifier
            .padding(top = 24.dp)

    Column(
        modifier = columnModifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Rendered first and at full width when present. When it is null, the grid begins at the
        // top of the Column.
        state.thingsToDo?.let { exploreAll ->
            HikingThingsToDoCard(
                item = exploreAll,
                modifier = Modifier.fillMaxWidth(),
            )
        }

        // Categories are laid out two per row; a lone last one spans the full width.
        state.categories.chunked(2).forEach { row ->
            if (row.size == 1) {
                HikingCategoryCard(
                    item = row.first(),
                    modifier = Modifier.fillMaxWidth(),
                )
            } else {
                // Each full pair shares a Row. After the 12dp gap, weight(1f) splits the remaining
                // width equally between the two cards. For example, 5 categories chunk into [2, 2,
                // 1], which gives two Rows followed by a single full-width card.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    row.forEach { item ->
                        HikingCategoryCard(
                            item = item,
                            modifier = Modifier.weight(1f),
                        )
                    }
                }
            }
        }
    }
}
