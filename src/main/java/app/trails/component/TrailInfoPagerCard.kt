/*
 * Builds a trail information card that shows labelled trail metrics on one or two swipeable pages.
 * The first remember block looks up known metric titles in the three sections, pairs the found
 * items into two-column rows and chooses between a summary page alone or a summary page plus a
 * metrics page. Pages that would render nothing are dropped, and if none remain the card is not
 * drawn. A one-time launched effect can nudge the pager halfway to the next page and back as a
 * swipe hint, then reports this through a callback. Screen readers get one joined description
 * instead of the individual texts.
 */
package app.trails.component

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import gov.fendabex.mobileapp.R
import kotlinx.coroutines.delay
import trail.details.TrailDetails

private val cardShape = RoundedCornerShape(16.dp)
private val swipeDiscoveryEasing = CubicBezierEasing(0.2f, 0f, 0f, 1f)
private val cardSpacing = 16.dp

/**
 * Two kinds of page: Summary adds a top row and an optional elevation chart, while Metrics holds
 * only rows; each page is kept only if hasContent is true.
 */
private sealed interface TrailSummary {
    val rows: List<TrailInfoRow>

    fun hasContent(): Boolean = rows.any(TrailInfoRow::hasContent)

    fun items(): List<TrailDetails.Item>

    data class Summary(
        val topRow: TrailInfoRow,
        val elevationProfile: TrailDetails.ElevationProfile?,
        override val rows: List<TrailInfoRow>
    ) : TrailSummary {
        override fun items(): List<TrailDetails.Item> =
            (listOf(topRow) + rows).flatMap(TrailInfoRow::items)

        // A summary page with only an elevation profile still counts as content, so the chart can
        // show without any metric rows.
        override fun hasContent(): Boolean =
            topRow.hasContent() || elevationProfile != null || rows.any(TrailInfoRow::hasContent)
    }

    class Metrics(
        override val rows: List<TrailInfoRow>
    ) : TrailSummary {
        override fun items(): List<TrailDetails.Item> = rows.flatMap(TrailInfoRow::items)
    }
}

@Composable
fun TrailInfoPagerCard(
    summary: TrailDetails.Section,
    details: TrailDetails.Section,
    surface: TrailDetails.Section,
    elevationProfile: TrailDetails.ElevationProfile? = null,
    selectedPointDistanceMeters: Int? = null,
    onSelectedPointDistanceChange: (Int?) -> Unit = {},
    showInfoSwipeDiscoveryAnimation: Boolean = false,
    onInfoSwipeDiscoveryAnimationShown: () -> Unit = {}
) {
    // Recomputed only when one of the sections or the profile changes, so the pager keeps the same
    // page list across other recompositions.
    val visibleInfoPages = remember(summary, details, surface, elevationProfile) {
        val summaryItems = listOfNotNull(
            summary.findMetric("Difficulty"),
            summary.findMetric("Distance"),
            summary.findMetric("Type"),
            summary.findMetric("Duration"),
            summary.findMetric("Elev gain"),
            summary.findMetric("Elev loss")
        )
        // The first two found summary items form the top row; the rest go into two-column rows
        // below the chart.
        var summaryRowItems = summaryItems.drop(2)
        var metricItems = listOfNotNull(
            details.findMetric("Avg Running Slope"),
            details.findMetric("Max Running Slope"),
            details.findMetric("Avg Cross Slope"),
            details.findMetric("Max Cross Slope"),
            details.findMetric("Avg Trail Width"),
            details.findMetric("Min Trail Width"),
            details.findMetric("Surface"),
            details.findMetric("Other surface")
        )
        // Complete an odd summary row with the first metric item
        if (summaryRowItems.size % 2 != 0 && metricItems.isNotEmpty()) {
            // Example: with Duration missing, five summary items leave three for the rows, so Avg
            // Running Slope is borrowed to make four and fill the last row.
            summaryRowItems = summaryRowItems + metricItems.first()
            metricItems = metricItems.drop(1)
        }
        val summaryPage = TrailSummary.Summary(
            topRow = summaryItems.take(2).toMetricRow(),
            elevationProfile = elevationProfile,
            rows = summaryRowItems.toMetricRows(),
        )
        val metricsPage = TrailSummary.Metrics(
            rows = metricItems.toMetricRows()
        )
        // A few remaining metrics are shown on the summary page instead of a separate page
        if (metricItems.isNotEmpty() && metricItems.size < 4) {
            listOf<TrailSummary>(
                summaryPage.copy(rows = (summaryRowItems + metricItems).toMetricRows())
            ).filter { it.hasContent() }
        } else {
            listOf(summaryPage, metricsPage).filter { it.hasContent() }
        }
    }
    // With no page holding content, nothing is emitted, including the border and padding.
    if (visibleInfoPages.isEmpty()) return

    val pagerState = rememberPagerState(pageCount = { visibleInfoPages.size })
    // Derived so the dot indicator recomposes only when the settled page index changes, not on
    // every scroll frame.
    val currentPage by remember(pagerState) { derivedStateOf { pagerState.currentPage } }
    val navigationButtonLabel = stringResource(id = R.string.trail_detail_navigation_mode)
    // Items are flattened across pages, then distinct drops repeated items; each title has its
    // abbreviation expanded, so "Avg Trail Width" is read as "Average Trail Width" followed by its
    // value.
    val infoAccessibilityDescription = remember(visibleInfoPages, navigationButtonLabel) {
        visibleInfoPages
            .flatMap { it.items() }
            .distinct()
            .joinToString(separator = ". ", prefix = "$navigationButtonLabel. ") { item ->
                "${item.title.expand()}, ${item.value}"
            }
    }
    // Keyed on the page list, so the hint can start again once the pages change, and saved so it
    // is not replayed after a configuration change.
    var hasStartedInfoSwipeDiscoveryAnimation by rememberSaveable(visibleInfoPages) {
        mutableStateOf(false)
    }
    // Lets the effect call the newest callback without restarting whenever the caller passes a new
    // lambda.
    val currentOnInfoSwipeDiscoveryAnimationShown by rememberUpdatedState(onInfoSwipeDiscoveryAnimationShown)

    // Restarts when the flag or the page count changes; the checks below exit early when the hint
    // is off, already started, or there is nothing to swipe to.
    LaunchedEffect(
        showInfoSwipeDiscoveryAnimation,
        visibleInfoPages.size
    ) {
        if (
            !showInfoSwipeDiscoveryAnimation ||
            hasStartedInfoSwipeDiscoveryAnimation ||
            visibleInfoPages.size < 2
        ) {
            return@LaunchedEffect
        }

        // If the user has already left page 0 or is dragging once the 600 ms wait ends, the hint
        // is skipped but still reported as shown.
        delay(600)
        if (pagerState.currentPage != 0 || pagerState.isScrollInProgress) {
            hasStartedInfoSwipeDiscoveryAnimation = true
            currentOnInfoSwipeDiscoveryAnimationShown()
            return@LaunchedEffect
        }

        // Peek halfway towards the next page and settle back to hint that the card can be swiped
        try {
            // Offset 0.5 on page 0 moves the pager halfway toward page 1; after a 350 ms pause it
            // returns to offset 0, about 1350 ms of motion after the wait.
            pagerState.animateScrollToPage(
                0,
                pageOffsetFraction = 0.5f,
                animationSpec = tween(durationMillis = 500, easing = swipeDiscoveryEasing)
            )
            delay(350)
            pagerState.animateScrollToPage(
                0,
                pageOffsetFraction = 0f,
                animationSpec = tween(durationMillis = 500, easing = swipeDiscoveryEasing)
            )
        } finally {
            // Runs even if the coroutine is cancelled during the animation, so an interrupted hint
            // is still marked and reported exactly once.
            if (!hasStartedInfoSwipeDiscoveryAnimation) {
                hasStartedInfoSwipeDiscoveryAnimation = true
                currentOnInfoSwipeDiscoveryAnimationShown()
            }
        }
    }

    Box(
        modifier = Modifier
            .padding(horizontal = AppSpacing.defaultSpacing)
            .padding(top = 20.dp)
            .fillMaxWidth()
            .clearAndSetSemantics {
                // Replaces the semantics of every child text with this one string, so the whole
                // card is read as a single node.
                contentDescription = infoAccessibilityDescription
            }
            .clip(cardShape)
            .border(1.dp, MaterialTheme.colorScheme.outline, cardShape)
            .background(MaterialTheme.colorScheme.surface)
            .padding(horizontal = 22.dp, vertical = 20.dp)
    ) {
        Column {
            // beyondViewportPageCount set to lastIndex keeps every page composed, and swiping is
            // enabled only when there is a second page.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth(),
                beyondViewportPageCount = visibleInfoPages.lastIndex,
                verticalAlignment = Alignment.Top,
                flingBehavior = PagerDefaults.flingBehavior(
                    state = pagerState,
                    pagerSnapDistance = PagerSnapDistance.atMost(1)
                ),
                userScrollEnabled = visibleInfoPages.size > 1
            ) { page ->
                when (val item = visibleInfoPages[page]) {
                    is TrailSummary.Summary -> TrailInfoSummaryPageContent(
                        item,
                        selectedPointDistanceMeters,
                        onSelectedPointDistanceChange
                    )

                    is TrailSummary.Metrics -> TrailInfoMetricsPageContent(item)
                }
            }

            // Dots appear only with two or more pages; the current page's dot is full primary
            // colour and the others use 20% alpha.
            if (visibleInfoPages.size > 1) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp),
                    horizontalArrangement = Arrangement.Center,
                ) {
                    repeat(visibleInfoPages.size) { index ->
                        Box(
                            modifier = Modifier
                                .padding(horizontal = 4.dp)
                                .size(8.dp)
                                .clip(CircleShape)
                                .background(
                                    if (index == currentPage) MaterialTheme.colorScheme.primary
                                    else MaterialTheme.colorScheme.primary.copy(alpha = 0.2f)
                                )
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun TrailInfoSummaryPageContent(
    item: TrailSummary.Summary,
    selectedPointDistanceMeters: Int?,
    onSelectedPointDistanceChange: (Int?) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The spacer before the chart is added only when the top row is drawn, so the chart has no
        // leading gap otherwise.
        val hasTopRow = item.topRow.hasContent()
        if (hasTopRow) {
            TrailInfoRowContent(item.topRow)
        }

        item.elevationProfile?.let { profile ->
            if (hasTopRow) {
                Spacer(modifier = Modifier.height(cardSpacing))
            }
            // The selected distance in meters is passed straight through as selectedIndex, and
            // changes from the chart go back to the caller.
            TrailElevationProfileChart(
                profile = profile,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 2.dp),
                height = 152.dp,
                selectedIndex = selectedPointDistanceMeters,
                onSelectedPointIndexChange = onSelectedPointDistanceChange
            )
        }

        // The divider and row block are drawn only when at least one row has an item.
        val visibleRows = item.rows.filter { it.hasContent() }
        if (visibleRows.isNotEmpty()) {
            Divider(
                modifier = Modifier.padding(top = cardSpacing),
                color = MaterialTheme.colorScheme.outline
            )
            Spacer(modifier = Modifier.height(18.dp))
            visibleRows.forEachIndexed { index, row ->
                if (index > 0) {
                    Spacer(modifier = Modifier.height(cardSpacing))
                }
                TrailInfoRowContent(row)
            }
        }
    }
}

@Composable
private fun TrailInfoMetricsPageContent(item: TrailSummary.Metrics) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .fillMaxSize()) {

        // Rows without items are filtered first, so spacers go only between rows that are drawn.
        item.rows.filter { it.hasContent() }.forEachIndexed { index, row ->
            if (index > 0) Spacer(modifier = Modifier.height(cardSpacing))
            TrailInfoRowContent(row)
        }

    }
}

/**
 * A row has up to two items; either side may be null, and a row with neither is skipped by every
 * renderer.
 */
private data class TrailInfoRow(
    val leftItem: TrailDetails.Item? = null,
    val rightItem: TrailDetails.Item? = null
) {
    fun hasContent(): Boolean = leftItem != null || rightItem != null

    fun items(): List<TrailDetails.Item> = listOfNotNull(leftItem, rightItem)
}

@Composable
private fun TrailInfoRowContent(row: TrailInfoRow) {
    if (!row.hasContent()) return

    // With both items, each gets an equal half of the width, separated by 20 dp.
    if (row.leftItem != null && row.rightItem != null) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            TrailInfoItem(Modifier.weight(1f), row.leftItem)
            TrailInfoItem(Modifier.weight(1f), row.rightItem)
        }
    } else {
        // A single item, on whichever side, takes the full width.
        val item = row.leftItem ?: row.rightItem
        item?.let { TrailInfoItem(Modifier.fillMaxWidth(), it) }
    }
}

@Composable
private fun TrailInfoItem(
    modifier: Modifier,
    item: TrailDetails.Item
) {
    Column(modifier = modifier) {
        Text(
            text = item.title,
            style = AppTextStyles.labelSmall,
            color = MaterialTheme.colorScheme.onSurface
        )
        Text(
            text = item.value,
            style = AppTextStyles.titleMedium,
            color = MaterialTheme.colorScheme.primary,
            modifier = Modifier.padding(top = 6.dp),
        )
    }
}

/**
 * Titles are compared case-insensitively against the labels, but only the first title match is
 * checked for a value; if it is blank, null is returned even when a later item with the same title
 * has a value.
 */
private fun TrailDetails.Section.findMetric(vararg labels: String): TrailDetails.Item? {
    return items.firstOrNull { item ->
        labels.any { label -> item.title.equals(label, ignoreCase = true) }
    }?.takeIf { it.value.trim().isNotBlank() }
}

/**
 * Only the first matching prefix is replaced, and matching is case-sensitive, so "avg slope" is
 * left unchanged.
 */
private fun String.expand(): String = when {
    startsWith("Avg ") -> replaceFirst("Avg ", "Average ")
    startsWith("Max ") -> replaceFirst("Max ", "Maximum ")
    startsWith("Min ") -> replaceFirst("Min ", "Minimum ")
    startsWith("Elev ") -> replaceFirst("Elev ", "Elevation ")
    else -> this
}

/**
 * getOrNull lets a one-item list make a left-only row, and an empty list makes an empty row.
 */
private fun List<TrailDetails.Item>.toMetricRow(): TrailInfoRow =
    TrailInfoRow(leftItem = getOrNull(0), rightItem = getOrNull(1))

/**
 * Example: five items are chunked into rows of 2, 2 and 1, and the last row's single item is shown
 * full width.
 */
private fun List<TrailDetails.Item>.toMetricRows(): List<TrailInfoRow> =
    chunked(2).map(List<TrailDetails.Item>::toMetricRow)
