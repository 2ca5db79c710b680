/*
 * Builds a scrollable trails listing for a modal: a header with an optional park name, a title, an
 * optional expandable HTML description and a close button, followed by optional sections.
 * TrailsListingModal first turns the screen model into a TrailsListingState through
 * toTrailsListingState. That state decides which trails are shown and whether hiking categories
 * and section titles appear, depending on whether external filters are passed. Each section
 * becomes a keyed LazyColumn item, and it is added only when its data is non-empty.
 * filterItemsBySet narrows the trails by id when filters exist.
 */
package app.trails2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import app.trails.TrailsScreenModel
import app.trails.component2.ExpandableHtmlText
import app.trails.component2.popularHikes
import app.trails.component2.recentHikes
import app.trails.component2.trailsExternalUrlsSection
import app.trails.component2.trailsHikingCategoriesSection
import app.trails.component2.PdfMapsSection

@Composable
private fun TrailsListingHeader(
    state: TrailsScreenModel.HeaderDescriptionState,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
    ) {
        // The text Column takes weight 1f, so the fixed 52dp close button keeps its size and the
        // title and description wrap in the width that is left.
        Row(modifier = Modifier.fillMaxWidth()) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        start = AppSpacing.defaultSpacing,
                        top = 20.dp,
                        bottom = 16.dp
                    )
            ) {
                // The park name and its 6dp spacer are emitted only when parkName is non-null, so
                // without a park name the title starts right at the 20dp top padding.
                state.parkName?.let { parkName ->
                    Text(
                        text = parkName,
                        color = MaterialTheme.colorScheme.onSurface,
                        style = AppTextStyles.labelMedium
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                }
                Text(
                    text = stringResource(id = state.titleRes),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = AppTextStyles.headlineMedium
                )
                // The description is shown only when descriptionHtml is non-null. Its end padding
                // of 8dp keeps the text clear of the close button column.
                state.descriptionHtml?.let { html ->
                    ExpandableHtmlText(
                        html = html,
                        modifier = Modifier.padding(top = 12.dp, end = 8.dp),
                        textColor = MaterialTheme.colorScheme.onSurfaceVariant,
                        linkColor = MaterialTheme.colorScheme.onSurface
                    )
                }
            }
            // The end padding reserves defaultSpacing in the Row. The offset then moves the drawn
            // and touchable button right by the same amount without changing the space it takes in
            // the layout.
            IconButton(
                modifier = Modifier
                    .padding(
                        top = 5.dp,
                        end = AppSpacing.defaultSpacing
                    )
                    .offset(x = AppSpacing.defaultSpacing)
                    .size(52.dp),
                onClick = onCloseClick
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * Shows the listing for the given model. A null externalFilters means the normal unfiltered view,
 * and any non-null set, even an empty one, switches to the filtered view. onCloseClick is
 * forwarded only to the header's close button.
 */
@Composable
internal fun TrailsListingModal(
    state: TrailsScreenModel,
    externalFilters: Set<String>?,
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit
) {
    val lazyListState = rememberLazyListState()
    // The navigation bar inset is added to the content padding so the last section can scroll
    // above the system bar, for example 24dp plus a 48dp inset gives 72dp.
    val navigationBarsBottomPadding = WindowInsets.navigationBars
        .asPaddingValues()
        .calculateBottomPadding()

    // This state is derived again on every recomposition from the current model and filters. It is
    // not remembered.
    val listingState = state.toTrailsListingState(externalFilters)
    // Categories need both the listing flag and at least one item, so the filtered view never
    // shows them.
    val showHikingCategories =
        listingState.showHikingCategories && state.hikingCategoriesState.items.isNotEmpty()

    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface),
        state = lazyListState,
        contentPadding = PaddingValues(
            bottom = 24.dp + navigationBarsBottomPadding
        )
    ) {
        // Each section uses a fixed key and contentType, so LazyColumn keeps each section's item
        // identity when other conditional sections appear or disappear.
        item(
            key = "trails-listing-header",
            contentType = "trails-listing-header"
        ) {
            TrailsListingHeader(
                state = listingState.headerState,
                onCloseClick = onCloseClick,
                modifier = Modifier.fillMaxWidth()
            )
        }

        if (showHikingCategories) {
            item(
                key = "trails-listing-hiking-categories",
                contentType = "trails-listing-hiking-categories"
            ) {
                // selectedCategory is cleared on a copy, so no category shows as selected in this
                // listing, whatever the model holds.
                trailsHikingCategoriesSection(
                    state = state.hikingCategoriesState.copy(selectedCategory = null),
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }

        if (state.externalUrlsState.items.isNotEmpty()) {
            item(
                key = "trails-listing-external-urls",
                contentType = "trails-listing-external-urls"
            ) {
                trailsExternalUrlsSection(
                    state = state.externalUrlsState,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }

        if (state.pdfMapsState.items.isNotEmpty()) {
            item(
                key = "trails-listing-pdf-maps",
                contentType = "trails-listing-pdf-maps"
            ) {
                PdfMapsSection(
                    state = state.pdfMapsState,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }

        if (listingState.primaryTrails.isNotEmpty()) {
            item(
                key = "trails-listing-popular-hikes",
                contentType = "trails-listing-popular-hikes"
            ) {
                // The "most popular" title checks the model's own header title, not the listing
                // header. With filters, showSectionTitles is false, so the title is null. Without
                // filters and with the model title all_hikes, the title is most_popular_items.
                // With any other model title, the title is null.
                val title = if (listingState.showSectionTitles &&
                    state.headerState.titleRes == app.core.resources.R.string.all_hikes
                ) {
                    stringResource(app.core.resources.R.string.most_popular_items)
                } else {
                    null
                }

                popularHikes(
                    trails = listingState.primaryTrails,
                    modifier = Modifier.fillMaxWidth(),
                    title = title
                )
            }
        }

        if (listingState.recentlyViewedTrails.isNotEmpty()) {
            item(
                key = "trails-listing-recently-viewed",
                contentType = "trails-listing-recently-viewed"
            ) {
                // Recently viewed trails are always empty in the filtered view, so this section
                // only appears in the unfiltered view.
                recentHikes(
                    trails = listingState.recentlyViewedTrails,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }

        if (listingState.otherTrails.isNotEmpty()) {
            item(
                key = "trails-listing-other-hikes",
                contentType = "trails-listing-other-hikes"
            ) {
                // The "other hikes" title is shown only when a primary section comes before it. If
                // there are no popular trails, the other trails are listed without a heading.
                val title = if (listingState.showSectionTitles && listingState.primaryTrails.isNotEmpty()) {
                    stringResource(app.core.resources.R.string.other_hikes)
                } else {
                    null
                }

                // The popularHikes renderer is reused for the other trails, so the two lists
                // differ only in their data and title.
                popularHikes(
                    trails = listingState.otherTrails,
                    modifier = Modifier.fillMaxWidth(),
                    title = title
                )
            }
        }
    }
}

// With external filters, only the matching trails are listed under a generic title and without section titles.
internal fun TrailsScreenModel.toTrailsListingState(
    externalFilters: Set<String>?
): TrailsListingState {
    // In the filtered view the header title is forced to all_hikes, and all matching trails go
    // into primaryTrails. An empty filter set matches nothing, so only the header and any URL or
    // PDF sections remain.
    return if (externalFilters != null) {
        TrailsListingState(
            headerState = headerState.copy(
                titleRes = app.core.resources.R.string.all_hikes
            ),
            primaryTrails = trails.filterItemsBySet(externalFilters),
            otherTrails = emptyList(),
            recentlyViewedTrails = emptyList(),
            showHikingCategories = false,
            showSectionTitles = false
        )
    } else {
        // In the unfiltered view the model's popular, other and recently viewed lists are passed
        // through unchanged, and both hiking categories and section titles are enabled.
        TrailsListingState(
            headerState = headerState,
            primaryTrails = popularHikes,
            otherTrails = otherHikes,
            recentlyViewedTrails = recentlyViewedTrails,
            showHikingCategories = true,
            showSectionTitles = true
        )
    }
}

/**
 * With null ids, this returns the same list instance. Otherwise it returns a new list of the items
 * whose id is in the set, in their original order.
 */
internal fun List<TrailsScreenModel.TrailItem>.filterItemsBySet(
    ids: Set<String>?
): List<TrailsScreenModel.TrailItem> {
    return if (ids == null) {
        this
    } else {
        // Items that share an id are all kept when that id is in the set, because each item is
        // tested on its own.
        filter { it.id in ids }
    }
}
