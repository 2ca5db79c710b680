/*
 * Renders one row of a map search list and picks a trail layout or a generic layout from the
 * result's place type. Both layouts share a clickable rounded container and forward taps to the
 * result's own onClick. Inside it they place a 58dp thumbnail, a weighted text column and a
 * trailing arrow. The image URL becomes a nullable string handed to ImageUiModel, with a light
 * gray color resource as its color source. The trail layout also passes a hiking icon as
 * errorSource and shows difficulty and distance from an optional trail summary in place of a
 * description.
 */
package app.map.search

import app.imagemodel.ColorSource
import app.imagemodel.ImageUiModel
import app.imagemodel.LowLevel
import app.park.items.ParkItem
import app.dalvobex.DalvoBexState
import compose.bridge.AppColors
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import app.trails.TrailsScreenModel
import app.trails.component2.TrailMetaSummaryRow
import design.image.NpsImage
import gov.fendabex.mobileapp.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
fun SearchItem(modifier: Modifier = Modifier, searchResult: DalvoBexState.Search.Result) {
    // Only the TRAIL place type gets the trail layout; every other type, including any added to
    // PlaceType later, falls through to the default layout.
    when (searchResult.searchResult.type) {
        ParkItem.Place2.PlaceType.TRAIL ->
            TrailSearchItem(modifier = modifier, searchResult)
        else ->
            DefaultSearchItem(modifier = modifier, searchResult)
    }
}

@Composable
private fun DefaultSearchItem(
    modifier: Modifier = Modifier,
    searchResult: DalvoBexState.Search.Result
) {
    val searchItem = searchResult.searchResult
    SearchItemContainer(
        onClick = searchResult.onClick,
        modifier = modifier
    ) {
        // A missing image or missing url gives a null url string, which is passed to ImageUiModel
        // as is; what appears then is left to NpsImage and the color source.
        val searchItemImage =
            searchItem.image?.url?.toString()
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.padding(vertical = 18.dp)
        ) {
            NpsImage(
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .size(58.dp),
                uiModel = ImageUiModel(
                    id = null,
                    url = searchItemImage,
                    level = LowLevel,
                    colorSource = ColorSource.ResourceColor(color = R.color.lightGray)
                ),
                true
            )
        }
        // weight(1f) measures this column after the fixed-size thumbnail box and arrow, so it only
        // takes the width they leave and long text cannot push the arrow off the row.
        Column(
            modifier = Modifier
                .padding(start = 16.dp)
                .weight(1f)
        ) {
            Text(
                text = searchItem.title,
                style = AppTextStyles.titleMedium,
                color = MaterialTheme.colorScheme.onSurface,
                modifier = Modifier.fillMaxWidth()
            )
            // The description has no maxLines or overflow setting, so a long description wraps and
            // makes the row taller.
            Text(
                text = searchItem.description,
                style = AppTextStyles.labelMedium,
                color = AppColors.color26
            )
        }
        SearchItemArrow()
    }
}

@Composable
private fun SearchItemArrow() {
    // A null contentDescription marks the arrow as decorative for accessibility services; the
    // action belongs to the row's click handler.
    Icon(
        imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_next),
        contentDescription = null,
        tint = MaterialTheme.colorScheme.onSurfaceVariant,
        modifier = Modifier
            .padding(start = 16.dp)
            .size(16.dp)
    )
}

@Composable
private fun SearchItemContainer(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    // remember keeps one interaction source across recompositions, so a press in progress keeps
    // its ripple state when the row recomposes.
    val interactionSource = remember { MutableInteractionSource() }
    val ripple = ripple(bounded = true)

    // Modifier order matters here: background is applied before clip, so it fills the row's plain
    // rectangular bounds, while the ripple from clickable comes after clip and is drawn inside the
    // 8dp rounded shape. Padding comes last, so the tap area also covers the horizontal spacing.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.colorScheme.surface)
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = ripple,
                onClick = onClick
            )
            .padding(horizontal = AppSpacing.defaultSpacing)
    ) {
        // content runs in RowScope, which is what lets the callers use weight on their text
        // column.
        content()
    }
}

@Composable
private fun TrailSearchItem(modifier: Modifier = Modifier, searchResult: DalvoBexState.Search.Result) {
    val searchItem = searchResult.searchResult
    // When trailSummary is null, both difficulty and distance reach TrailMetaSummaryRow as null.
    val trailSummary: TrailsScreenModel.TrailMetaSummary? = searchResult.trailSummary
    SearchItemContainer(
        onClick = searchResult.onClick,
        modifier = modifier
    ) {
        val searchItemImage =
            searchItem.image?.url?.toString()
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.padding(vertical = 18.dp)
        ) {
            NpsImage(
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .size(58.dp),
                uiModel = ImageUiModel(
                    id = null,
                    url = searchItemImage,
                    level = LowLevel,
                    colorSource = ColorSource.ResourceColor(color = R.color.lightGray),
                    errorSource = R.drawable.ic_hike_icon,
                    description = searchItem.title
                ),
                true
            )
        }
        Column(
            modifier = Modifier
                .padding(start = 16.dp)
                .weight(1f)
        ) {
            // Unlike the default layout's title, this one is capped at two lines and ends with an
            // ellipsis when it overflows.
            Text(
                text = searchItem.title,
                style = AppTextStyles.titleMedium,
                color = MaterialTheme.colorScheme.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // The third argument is always null at this call.
            TrailMetaSummaryRow(
                trailSummary?.difficulty, trailSummary?.distance, null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp)
            )
        }
        SearchItemArrow()
    }
}
