/*
 * Renders a horizontally scrolling row of pill-shaped filter chips, each drawn as an outlined
 * button with no border, two stacked soft shadows and an optional icon. FilterChipsRow emits
 * nothing for an empty list. Otherwise it hands the list to a LazyRow whose items are keyed by
 * each chip's id. Every item is drawn by FilterChip from its FilterChipModel, which supplies the
 * label, count, icon, tint, icon position and click handler. Colours come from the current
 * MaterialTheme colour scheme.
 */
package app.ui.chips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles

/**
 * Shared by the button and both shadow layers, so the shadows follow the same rounded outline as
 * the chip.
 */
private val chipShape = RoundedCornerShape(44.dp)
private val chipContentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.5.dp)
private val smallSpacing = 4.dp
private val mediumSpacing = 8.dp
private val largeSpacing = 16.dp

/**
 * Both shadow colours use the same base colour and differ only in alpha. The slightly stronger one
 * goes with the wide 10 dp shadow and the fainter one with the tight 2 dp shadow.
 */
private val outerShadowColor = Color.a.copy(alpha = 0.1f)
private val innerShadowColor = Color.a.copy(alpha = 0.09f)

@Composable
fun FilterChip(
    chip: FilterChipModel,
    modifier: Modifier = Modifier,
) {
    val containerColor = MaterialTheme.colorScheme.a
    val contentColor = MaterialTheme.colorScheme.s
    // Color.Unspecified in the model means no tint was chosen, so the icon falls back to the same
    // colour as the label text.
    val iconTint = if (chip.iconTint != Color.Unspecified) chip.iconTint else contentColor
    // A non-null customTitle wins, and titleRes is only resolved through stringResource when
    // customTitle is null.
    val label = chip.customTitle
        ?:
        stringResource(chip.titleRes)

    // A present count is appended in parentheses, so label Open with count 3 becomes Open (3). A
    // null count leaves the label alone, while a count of 0 still shows as Open (0).
    val chipLabel = chip.count?.let { "$label ($it)" } ?: label

    // Lets the chip be smaller than the minimum touch target
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
        // The wider 10 dp shadow is applied before the 2 dp one. Both are drawn with clip off, so
        // they spread outside the chip's bounds rather than being cut to its shape.
        OutlinedButton(
            onClick = chip.onClick,
            modifier = modifier
                .chipShadow(10.dp, outerShadowColor)
                .chipShadow(2.dp, innerShadowColor)
                // Takes precedence over the button's own minimum size
                .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp),
            shape = chipShape,
            colors = ButtonDefaults.outlinedButtonColors(
                containerColor = containerColor,
                contentColor = contentColor
            ),
            border = null,
            contentPadding = chipContentPadding
        ) {
            // Icon and label sit 4 dp apart. The single icon slot goes before the text unless
            // iconTrailing is set, and it is left out entirely when iconRes is null.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(smallSpacing)
            ) {
                if (!chip.iconTrailing) {
                    chip.iconRes?.let { icon ->
                        Icon(
                            painter = painterResource(icon),
                            contentDescription = null,
                            modifier = Modifier.size(largeSpacing),
                            tint = iconTint
                        )
                    }
                }

                Text(
                    text = chipLabel,
                    color = contentColor,
                    style = AppTextStyles.labelMedium
                )

                if (chip.iconTrailing) {
                    chip.iconRes?.let { icon ->
                        Icon(
                            painter = painterResource(icon),
                            contentDescription = null,
                            modifier = Modifier.size(largeSpacing),
                            tint = iconTint
                        )
                    }
                }
            }
        }
    }
}

/**
 * Uses the same colour for both ambient and spot light at the given elevation. Clip is false, so
 * the button's content is not clipped to the chip shape by this modifier.
 */
private fun Modifier.chipShadow(
    elevation: Dp,
    color: Color
): Modifier {
    return shadow(
        elevation = elevation,
        shape = chipShape,
        clip = false,
        ambientColor = color,
        spotColor = color
    )
}

@Composable
fun FilterChipsRow(
    chips: List<FilterChipModel>,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(
        horizontal = AppSpacing.defaultSpacing
    ),
    horizontalArrangement: Arrangement.Horizontal =
        Arrangement.spacedBy(mediumSpacing)
) {
    // An empty list returns before the LazyRow is created, so the row's content padding takes no
    // space.
    if (chips.isEmpty()) return

    LazyRow(
        modifier = modifier,
        contentPadding = contentPadding,
        horizontalArrangement = horizontalArrangement
    ) {
        chipsLazyRowContent(chips)
    }
}

/**
 * Chip ids serve as LazyRow keys, so they must be unique within the list, since LazyRow rejects
 * duplicate keys. A null content type puts every chip in one reuse pool.
 */
private fun LazyListScope.chipsLazyRowContent(chips: List<FilterChipModel>) {
    items(
        items = chips,
        key = { chip -> chip.id },
        contentType = { null }
    ) { chip ->
        FilterChip(chip = chip)
    }
}
