/*
 * Renders a horizontally scrolling "nearby trails" section for a place, or nothing at all when the
 * trail data is null or empty. nearbyTrailsList splits the trails into pairs and shows each pair
 * as a vertical column inside a snapping LazyRow. showNearbyTrailItem draws each trail as a
 * clickable row with a thumbnail, a category, a name and meta info. A full-width viewAllButton
 * below the row forwards taps to trails.onViewAllClick, while each trail row forwards taps to that
 * trail's own onClick.
 */
package app.places.list

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.imagemodel.ColorSource
import app.imagemodel.ImageType
import app.imagemodel.ImageUiModel
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import compose.bridge.label
import app.trails.component2.TrailMetaInfo
import app.ui.component.TextDetailsHeader as header
import design.image.NpsImage
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place

/**
 * Used both to clip the whole row, so the ripple stays inside the rounded corners, and to clip the
 * thumbnail, so the two corners match.
 */
private val trailItemShape = RoundedCornerShape(12.dp)
private val viewAllButtonShape = RoundedCornerShape(28.dp)

@Composable
fun nearbyTrailsList(
    modifier: Modifier = Modifier,
    trails: Place.Trails?
) {
    // Returning early emits no UI at all, so the divider, header and button are also left out.
    if (trails == null || trails.items.isEmpty()) return

    // Pairs trails so each scroll page stacks two rows; an odd count leaves a last chunk of one,
    // e.g. 5 trails give chunks of sizes 2, 2 and 1.
    val chunked = trails.items.chunked(2)
    // With two or fewer trails there is a single column, which fills the row's width; otherwise
    // each column takes 90% of the width so the next one peeks in. E.g. 3 trails give 2 columns,
    // each 0.9 of the parent width.
    val listItemWidth = if (trails.items.size <= 2) 1f else 0.9f
    // The same state feeds the LazyRow and its snap fling behavior, so flings settle on this
    // list's item boundaries.
    val rowState = rememberLazyListState()

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
            .padding(bottom = 24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)

        header(
            text = stringResource(R.string.trails),
            modifier = Modifier.padding(
                start = AppSpacing.defaultSpacing,
                top = 24.dp,
                end = AppSpacing.defaultSpacing
            )
        )

        // Item keys join the chunk's trail ids with "-", e.g. ids a and b give "a-b"; LazyRow
        // requires keys to be unique, so repeated ids producing the same joined key would clash.
        LazyRow(
            modifier = Modifier
                .padding(top = 18.dp)
                .fillMaxWidth(),
            state = rowState,
            contentPadding = PaddingValues(horizontal = AppSpacing.defaultSpacing),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            flingBehavior = rememberSnapFlingBehavior(rowState),
            content = {
                items(
                    count = chunked.size,
                    key = { index -> chunked[index].joinToString(separator = "-") { it.id } },
                    contentType = { null },
                    itemContent = { index ->
                        Column(
                            modifier = Modifier.fillParentMaxWidth(listItemWidth),
                            verticalArrangement = Arrangement.spacedBy(24.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Each trail in the chunk (one or two) fills the column width, with
                            // 24dp between them.
                            chunked[index].forEach { trail ->
                                showNearbyTrailItem(trail, Modifier.fillMaxWidth())
                            }
                        }
                    }
                )
            }
        )

        // The click lambda comes straight from the Trails model, so this section adds no
        // navigation logic of its own.
        viewAllButton(
            modifier = Modifier
                .padding(
                    start = AppSpacing.defaultSpacing,
                    top = 20.dp,
                    end = AppSpacing.defaultSpacing
                )
                .fillMaxWidth(),
            onClick = trails.onViewAllClick
        )
    }
}

@Composable
private fun showNearbyTrailItem(
    trail: Place.NearbyTrail,
    modifier: Modifier = Modifier
) {
    // Falls back to a generic label when the trail has no category
    val trailCategory = trail.trailSummary?.category?.takeIf { it.isNotBlank() }
        ?: stringResource(R.string.place_nearby_trails_string_resource)
    // Remembered so the same interaction source survives recomposition and keeps any in-progress
    // press and ripple state.
    val rowInteractionSource = remember { MutableInteractionSource() }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(trailItemShape)
            .clickable(
                interactionSource = rowInteractionSource,
                indication = ripple(),
                onClick = trail.onClick
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The thumbnail has a fixed size of 80dp, and the trail name is passed as the image
        // description.
        NpsImage(
            modifier = Modifier
                .size(80.dp)
                .clip(trailItemShape),
            model = ImageUiModel(
                backgroundColor = ColorSource.ResourceColor(R.color.colorPrimaryDark),
                placeholderImage = R.drawable.nps_placeholder_image_hi_res,
                parkCode = null,
                imageUrl = trail.imageUrl,
                imageType = ImageType.LowLevel,
                ignorePlaceholder = true,
                description = trail.name
            ),
            withTransition = true
        )

        // weight(1f) gives the text the width left after the 80dp image plus 16dp padding, so long
        // names ellipsize instead of overflowing the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = trailCategory,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTextStyles.captionLarge
            )
            Text(
                modifier = Modifier.padding(top = 2.dp),
                text = trail.name,
                color = MaterialTheme.colorScheme.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTextStyles.titleMedium
            )

            // When trailSummary is null, difficulty, distance and duration are all passed as null.
            TrailMetaInfo(
                modifier = Modifier.padding(top = 12.dp),
                difficulty = trail.trailSummary?.difficulty,
                distance = trail.trailSummary?.distance,
                duration = trail.trailSummary?.duration
            )
        }
    }
}

@Composable
private fun viewAllButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // minHeight of 1dp lowers Material's default minimum button height, so the height comes from
    // the 10dp vertical padding and the text; the button is always enabled.
    Button(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minWidth = 50.dp, minHeight = 1.dp),
        enabled = true,
        shape = viewAllButtonShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.surface,
            contentColor = MaterialTheme.colorScheme.primary
        ),
        border = BorderStroke(1.dp, SolidColor(MaterialTheme.colorScheme.outlineVariant)),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 10.dp)
    ) {
        // The label comes from a string resource, so it follows the device locale.
        Text(
            text = stringResource(R.string.view_all_trails),
            style = AppTextStyles.label
        )
    }
}
