/*
 * Draws a search panel from a SearchModalState: a header with a title, a subtitle, an optional
 * result count and a close button, then a lazily built list. The title comes from the state
 * itself, while the subtitle, results, categories and close action come from its content. The list
 * starts with an optional horizontal strip of category cards, followed by one row per result. A
 * remembered list state is shared by the results list and an effect that restarts whenever the
 * results list changes. Each category card calls that category's own onClick when tapped.
 */
package app.map.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import imaging.ImageFit
import imaging.ImageModel
import imaging.ImagePlaceholder
import model.SearchModalState
import compose.bridge.AppColors
import theme.AppDimens
import theme.AppTypography
import widgets.RemoteImage

/**
 * onBackClick defaults to the close action carried by the state passed in the same call, so
 * callers only need to supply it to override closing.
 */
@Composable
fun SearchModal(
    modifier: Modifier = Modifier,
    state : SearchModalState,
    onBackClick : () -> Unit = state.content.onClose,
){
    // Remembered so the scroll position survives recomposition; the same state object is given to
    // both the effect below and the LazyColumn, which ties the effect's call to the list on
    // screen.
    val lazyListState = rememberLazyListState()
    val innerState = state.content
    val searchList = innerState.results

    // Jump back to the first item whenever the results change
    LaunchedEffect( key1 = searchList ){
        // The key is compared by equals, so a new list holding equal results does not restart the
        // effect, while a change to or from null does.
        lazyListState.R(0)
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.a())
    ){
        Column{
            // Drag handle
            HorizontalDivider(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .background(
                        color = MaterialTheme.colorScheme.J(),
                        shape = RoundedCornerShape(8.dp)
                    )
                    .width(34.dp)
                    .height(3.dp)
                    .align(Alignment.CenterHorizontally),
                color = MaterialTheme.colorScheme.a().copy(alpha = 0.2f)
            )
            // The title column sits at the start, and the weighted spacer pushes the close button
            // to the trailing edge.
            Row(
                modifier = Modifier.fillMaxWidth()
            ){
                Column{
                    // A null title is shown as an empty string, so the line keeps its top padding
                    // and the layout does not shift.
                    Text(
                        text = state.title ?: "",
                        modifier = Modifier
                            .padding(top = 20.dp)
                            .padding(horizontal = AppDimens.horizontalPadding),
                        color = MaterialTheme.colorScheme.L(),
                        style = AppTypography.headline
                    )
                    Spacer(Modifier.height(6.dp))
                    Text(
                        text = innerState.subtitle ?: "",
                        modifier = Modifier
                            .padding(horizontal = AppDimens.horizontalPadding),
                        color = MaterialTheme.colorScheme.s(),
                        style = AppTypography.body
                    )
                    Spacer(Modifier.height(4.dp))
                    // The count line appears only when results is non-null and non-empty; for null
                    // or zero results nothing is drawn, but the spacers around it still apply. The
                    // count is passed twice: once to choose the plural form and once as the format
                    // argument.
                    innerState.results?.size?.takeIf { it > 0 }?.let { count ->
                        Text(
                            text = pluralStringResource(2131820565, count, count),
                            modifier = Modifier
                                .padding(horizontal = AppDimens.horizontalPadding),
                            color = Color(0xFF707071),
                            style = AppTypography.headline
                        )
                    }
                    Spacer(Modifier.height(8.dp))
                }
                Spacer(Modifier.weight(1f))
                // The offset moves the drawn button toward the end by the same amount as its
                // horizontal padding, without changing the space it takes in the Row.
                IconButton(
                    onClick = onBackClick,
                    modifier = Modifier
                        .padding(top = 5.dp)
                        .padding(horizontal = AppDimens.horizontalPadding)
                        .offset(x = AppDimens.horizontalPadding)
                        .size(52.dp)
                ){
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = null
                    )
                }
            }
        }
        // With null results no list is built at all; an empty list still builds the LazyColumn,
        // which may then hold only the category strip.
        innerState.results?.let { results ->
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                state = lazyListState,
            ){
                // The categories item uses a fixed key so it keeps its identity as the first item
                // across recompositions.
                if(innerState.categories.isNotEmpty()) {
                    item(key = "search-hiking-categories"){
                        SearchHikingCategories(
                            categories = innerState.categories,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 25.dp, bottom = 25.dp)
                        )
                    }
                }
                // The key joins the item id with the index, so repeated ids still give distinct
                // keys: id 7 at indexes 0 and 3 gives "search-results-7-0" and
                // "search-results-7-3". Because the index is part of the key, a result that moves
                // position is treated as a new item.
                items(
                    results.size,
                    key = { index -> "search-results-${results[index].item.id}-$index" }
                ){ index ->
                    SearchResultItem(
                        Modifier.fillParentMaxWidth(),
                        results[index]
                    )
                }
            }
        }
    }
}

/**
 * Lays the categories out in a horizontally scrolling row of fixed-size cards, spaced 11dp apart,
 * where flings snap to an item.
 */
@Composable
private fun SearchHikingCategories(
    categories : List<SearchModalState.Content.Category>,
    modifier: Modifier = Modifier
) {
    // The same state is handed to the snap fling behavior, so flings settle on item boundaries of
    // this row.
    val lazyState = rememberLazyListState( )
    LazyRow(
        modifier = modifier,
        contentPadding =  PaddingValues(horizontal = AppDimens.horizontalPadding),
        state = lazyState,
        horizontalArrangement = Arrangement.spacedBy(
            11.dp
        ),
        flingBehavior = rememberSnapFlingBehavior(lazyState)
    ) {
        // Items are keyed by category id, so ids must be unique within the list; Compose rejects
        // duplicate keys in a lazy layout.
        items( categories, key = SearchModalState.Content.Category::id ){ item ->
            SearchHikingCategoryCard(
                category = item,
                modifier = Modifier
                    .width( 166.dp )
                    .height( 116.dp )
            )
        }
    }
}

/**
 * Builds one category card by stacking a cover image, a dark overlay, the category name and a
 * count badge inside a clipped, clickable box.
 */
@Composable
private fun SearchHikingCategoryCard(
    category : SearchModalState.Content.Category,
    modifier: Modifier = Modifier
) {
    val shape = RoundedCornerShape( 12.dp )
    // The solid placeholder colour fills the card while the image loads or when there is no image.
    val logoBackground = ImagePlaceholder.Solid(AppColors.imageBackground.toArgb())
    val onClick = category.onClick

    // Clipping before clickable keeps the ripple inside the rounded corners.
    Box(
        modifier = modifier
            .clip(shape)
            .then(
                Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = { onClick() }
                )
            )
    ){
        // The image may be null, in which case the url and credit are passed as null and the alt
        // text falls back to the category name.
        val categoryImage = category.image
        RemoteImage(
            Modifier
                .fillMaxSize()
                .clip(shape),
            ImageModel(
                url = categoryImage?.url,
                credit = categoryImage?.credit,
                fit = ImageFit.Cover,
                placeholder = logoBackground,
                crossfade = false,
                altText = categoryImage?.altText ?: category.name
            ),
            false
        )
        // Dark overlay on top of the image
        Box(
            Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.24f))
        )
        // The 44dp end padding keeps the name clear of the badge: the badge is 28dp wide with 8dp
        // padding on each side, which adds up to 44dp.
        Text(
            text = category.name,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 10.dp, end = 44.dp, bottom = 10.dp),
            color = MaterialTheme.colorScheme.s(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTypography.cardTitle
        )
        // The badge is a 28dp circle pinned to the bottom-end corner, with a translucent black
        // fill so the count stays readable over the image.
        Box(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(8.dp)
                .size(28.dp)
                .clip(CircleShape)
                .background(Color.Black.copy(alpha = 0.32f)),
            contentAlignment = Alignment.Center
        ){
            Text(
                text = category.count.toString(),
                color = AppColors.badgeText,
                style = AppTypography.label.copy(fontSize = 14.sp)
            )
        }
    }
}
