/*
 * Renders a route's detail sheet: a header with the route's colored badge, title, service summary
 * and close button, then a horizontal strip of type chips, then a vertically scrolling timeline of
 * stops under a sticky "Next departures" header. All content is read from a GtfsState.Router. Each
 * stop row is built by RouteTimelineItem, which draws its left-hand rail with TimelineIndicator.
 * Clicks are not handled here: chips and stops invoke the onClick lambdas carried by the state
 * items, and the close button calls onBackClick. The stop list's scroll state is shared between
 * the LazyColumn and a LaunchedEffect that returns it to the top when the details change.
 */
package app.routes.details

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import compose.bridge.AppColors
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import compose.bridge.contentPrimary
import compose.bridge.contentSecondary
import compose.bridge.horizontal
import gov.fendabex.mobileapp.R
import app.transit.GtfsState
import composables.GtfsCloseButton
import composables.TransportLabel

/**
 * The opt-in covers stickyHeader, used in the stop list below.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RoutesDetailsBottomSheet(
    modifier: Modifier = Modifier,
    state: GtfsState.Router,
    onBackClick: () -> Unit,
) {
    // Hoisted here rather than created inside the LazyColumn so that the LaunchedEffect below can
    // drive the list's scroll position.
    val listState = rememberLazyListState()

    // Scroll back to the top whenever the route details change
    LaunchedEffect(state.details) {
        // The effect restarts only when state.details is unequal to its previous value, so a new
        // but equal details object does not rescroll. Item 0 is the sticky header, so the list
        // lands at its very top.
        listState.animateScrollToItem(0)
    }

    Column(
        modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
    ) {
        // Drag handle
        HorizontalDivider(
            modifier = Modifier
                .padding(top = 8.dp)
                .background(MaterialTheme.colorScheme.outlineVariant, RoundedCornerShape(8.dp))
                .width(34.dp)
                .height(3.dp)
                .align(Alignment.CenterHorizontally),
            color = Color.Unspecified,
        )
        // The text column takes all leftover width through weight, which pins the close button to
        // the right edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 16.dp)
                    .padding(top = 10.dp),
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A 32dp route-colored circle with the short title centered in the background
                    // color. When shortTitle is null, the empty colored circle is still shown.
                    Box(
                        modifier = Modifier
                            .background(state.color, CircleShape)
                            .size(32.dp)
                            .clip(CircleShape),
                    ) {
                        state.shortTitle?.let {
                            Text(
                                modifier = Modifier.align(Alignment.Center),
                                text = it,
                                color = MaterialTheme.colorScheme.background,
                                style = AppTextStyles.titleLarge,
                            )
                        }
                    }
                    // A null title is simply omitted, leaving the badge alone in the row.
                    state.title?.let {
                        Text(
                            modifier = Modifier.padding(start = 12.dp),
                            text = it,
                            color = MaterialTheme.colorScheme.onSurface,
                            style = AppTextStyles.titleMedium,
                        )
                    }
                }
                // The 44dp start padding is the 32dp badge plus the title's 12dp start padding, so
                // the summary lines up under the title text.
                state.serviceSummary?.let {
                    Text(
                        modifier = Modifier
                            .padding(start = 44.dp)
                            .padding(top = 4.dp),
                        text = it,
                        color = AppColors.contentSecondary,
                        style = AppTextStyles.bodyMedium,
                    )
                }
            }
            // The offset moves the drawn button right by AppSpacing.horizontal without changing
            // its measured size. It cancels the end padding visually while the layout still
            // reserves that space.
            GtfsCloseButton(
                modifier = Modifier
                    .padding(horizontal = AppSpacing.horizontal)
                    .padding(top = 4.dp)
                    .offset(x = AppSpacing.horizontal),
                onClick = onBackClick,
            )
        }

        LazyRow(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = AppSpacing.horizontal)
                .padding(top = 16.dp)
        ) {
            // The index is ignored. Each chip gets the route color, its own selected flag and
            // click handler, and animateItem animates chips as they are added, removed or
            // reordered.
            itemsIndexed(state.details.types) { _, item ->
                TypeItem(
                    Modifier
                        .padding(end = 8.dp)
                        .animateItem(),
                    item.title,
                    state.color,
                    item.selected,
                    item.onClick,
                )
            }
        }

        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
                .padding(top = 8.dp),
            state = listState,
        ) {
            // Keyed "next-departures". As the first item, it is the target of the scroll-to-top
            // effect above.
            stickyHeader("next-departures") {
                Text(
                    text = "Next departures",
                    style = AppTextStyles.titleMedium,
                )
            }

            // isFirst and isLast come from the position in state.details.stops and tell the rail
            // where to stop. With a single stop, both are true and only the dot is drawn.
            itemsIndexed(state.details.stops) { index, item ->
                RouteTimelineItem(
                    color = state.color,
                    stop = item,
                    transportType = state.type,
                    isFirst = index == 0,
                    isLast = index == state.details.stops.lastIndex,
                )
            }
        }
    }
}

/**
 * Draws one stop row: timeline rail on the left, title and subtitle, then time, warning icon and
 * transport label on the right, with a divider below.
 */
@Composable
private fun RouteTimelineItem(
    color: Color,
    stop: GtfsState.Stop,
    transportType: GtfsState.Router.TransportType,
    isFirst: Boolean,
    isLast: Boolean,
    modifier: Modifier = Modifier
) {
    // Read once per composition and captured by the click lambda, so a tap calls the onClick of
    // the stop this row last composed with.
    val onClick = stop.onClick
    // IntrinsicSize.Min makes the row exactly as tall as its content, so the indicator's
    // fillMaxHeight spans the whole row and the rails of adjacent rows meet. clickable comes
    // before padding, so the ripple and touch area cover the full width, including the 16dp side
    // padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .then(
                Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true),
                    onClick = { onClick() },
                )
            )
            .padding(horizontal = 16.dp),
    ) {
        TimelineIndicator(
            color = color,
            isFirst = isFirst,
            isLast = isLast,
            modifier = Modifier
                .width(16.dp)
                .fillMaxHeight(),
        )

        // The divider is inside this column, so it starts after the rail and the 19dp gap rather
        // than under the indicator.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 19.dp, top = 16.dp)
                .align(Alignment.CenterVertically)
        ) {
            Row(Modifier.fillMaxWidth()) {
                Column(Modifier.weight(1f)) {
                    Text(
                        text = stop.title,
                        color = MaterialTheme.colorScheme.onSurface,
                        style = AppTextStyles.titleMedium,
                    )
                    Text(
                        text = stop.subTitle,
                        modifier = Modifier.padding(top = 4.dp),
                        style = AppTextStyles.labelMedium,
                        color = AppColors.contentSecondary,
                    )
                }

                Column(horizontalAlignment = Alignment.End) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // With no time, neither the time nor the warning icon is shown. The
                        // transport label below is still drawn.
                        stop.time?.let { time ->
                            Text(
                                text = time.time,
                                color = MaterialTheme.colorScheme.onSurface,
                                style = AppTextStyles.titleMedium,
                            )

                            // contentDescription is null, so accessibility services skip the icon.
                            // Tint Unspecified keeps the drawable's own colors.
                            if (time.isWarningActive) {
                                Icon(
                                    painter = painterResource(R.drawable.ic_warning),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .padding(start = 4.dp)
                                        .size(12.dp),
                                    tint = Color.Unspecified,
                                )
                            }
                        }
                    }

                    // The transport type is route-wide and the label is the stop's own busNumber.
                    TransportLabel(
                        modifier = Modifier.padding(top = 4.dp),
                        type = transportType,
                        label = stop.busNumber,
                    )
                }
            }

            // The 16dp top padding here balances the 16dp top padding of the text column.
            HorizontalDivider(
                modifier = Modifier.padding(top = 16.dp),
                color = MaterialTheme.colorScheme.outlineVariant,
            )
        }
    }
}

/**
 * Draws the vertical rail and dot for one row on a Canvas. The caller sizes it 16dp wide and full
 * row height. The dot and the joint between the two rail segments sit indicatorInset above the
 * vertical center.
 */
@Composable
private fun TimelineIndicator(
    color: Color,
    isFirst: Boolean,
    isLast: Boolean,
    modifier: Modifier = Modifier
) {
    Canvas(modifier = modifier) {
        val centerX = this.size.width / 2f
        val centerY = this.size.height / 2f
        // The stroke equals the 16dp canvas width the caller sets, so the rail fills its column.
        // Round caps extend half a stroke, 8dp, past each endpoint, which rounds the rail's end at
        // the first and last stops.
        val lineWidth = 16.dp.toPx()
        val dotSize = 5.dp.toPx()
        // For example, in a 72px-tall row with an 8px inset, centerY is 36 and the dot sits at y =
        // 28.
        val correction = indicatorInset.toPx()

        // Upper segment runs from the row top down to the dot. It is skipped for the first stop,
        // so the rail begins at that dot.
        if (!isFirst) {
            drawLine(
                color = color,
                start = Offset(centerX, 0f),
                end = Offset(centerX, centerY - correction),
                strokeWidth = lineWidth,
                cap = StrokeCap.Round,
            )
        }

        // Lower segment runs from the dot to the row bottom. It is skipped for the last stop, so
        // the rail ends there.
        if (!isLast) {
            drawLine(
                color = color,
                start = Offset(centerX, centerY - correction),
                end = Offset(centerX, size.height),
                strokeWidth = lineWidth,
                cap = StrokeCap.Round,
            )
        }

        // dotSize is used as a radius, so the dot is 10dp across inside the 16dp rail. The
        // translucent circle is drawn first, beneath the white one at the same center and radius.
        drawCircle(
            color = AppColors.contentPrimary.copy(alpha = 0.2f),
            radius = dotSize,
            center = Offset(centerX, centerY - correction)
        )
        drawCircle(
            color = Color.White,
            radius = dotSize,
            center = Offset(centerX, centerY - correction)
        )
    }
}

/**
 * File-level so that every row lifts its dot and segment joint by the same 8dp.
 */
private val indicatorInset = 8.dp
