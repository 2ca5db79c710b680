/*
 * Draws a line chart of profile entries in Compose and lets the user scrub along it to pick an
 * entry. Entries are sorted by x and fitted to value ranges by resolveRange. computeInteraction
 * then maps them to pixel points inside the padded canvas, and the resulting
 * ProfileChartInteractionModel drives both drawing and pointer handling. The caller holds the
 * selection: gestures report it through onSelect and onRelease, and the chart draws and describes
 * whatever selectedIndex it is given. Until the canvas has been measured there is no interaction
 * model, so nothing is drawn and gestures are ignored.
 */
package app.ui.press

import app.ui.press.PressMode as ProfilePressBehavior

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Picks the point whose x is closest to targetX and ignores y. Ties go to the earliest index, and
 * an empty list gives null. For x values 0, 10 and 20 with target 14, the distances are 14, 4 and
 * 6, so the result is 1.
 */
fun findNearestIndex(points: List<Offset>, targetX: Float): Int? =
    points
        .mapIndexed { index, point -> index to abs(point.x - targetX) }
        .minByOrNull { (_, distance) -> distance }
        ?.first

/**
 * Turns presses into selections by passing the pointer x of the first down and of each later
 * pressed event to the interaction model, together with onSelect. A disabled chart gets no pointer
 * handling at all.
 */
private fun Modifier.chartPointerInput(
    enabled: Boolean,
    interaction: ProfileChartInteractionModel?,
    pressBehavior: ProfilePressBehavior,
    onSelect: (ProfileChartSelection) -> Unit,
    onRelease: () -> Unit,
): Modifier {
    if (!enabled) {
        return this
    }
    // Keyed on the interaction model and the behavior, so the gesture coroutine restarts whenever
    // the layout is recomputed and works with current point positions.
    return pointerInput(interaction, pressBehavior) {
        if (interaction == null) return@pointerInput
        awaitEachGesture {
            // With requireUnconsumed set to false, a down that an enclosing handler already
            // consumed still starts a selection.
            val down = awaitFirstDown(requireUnconsumed = false)
            interaction.selectEntry(down.position.x, onSelect)
            // Follow the pointer while any change is still pressed.
            while (true) {
                val event = awaitPointerEvent()
                val anyPressed = event.changes.any { it.pressed }
                // Only the first change's position is followed, and an event with no changes ends
                // the gesture.
                val change = event.changes.firstOrNull() ?: break
                if (anyPressed) {
                    interaction.selectEntry(change.position.x, onSelect)
                    // Consuming the changes while pressed keeps parent scroll or drag handlers
                    // from acting on the same movement.
                    event.changes.forEach { it.consume() }
                }
                if (!anyPressed) break
            }
            // The release callback fires only for these two behaviors, once no pointer is pressed;
            // any other PressMode gets no call here.
            if (pressBehavior == ProfilePressBehavior.None || pressBehavior == ProfilePressBehavior.WhilePressed) {
                onRelease()
            }
        }
    }
}

/**
 * X gets no padding, so the first and last entries reach the plot's side edges. Y is widened by
 * the style's padding fraction unless a domain is given.
 */
private fun computeBounds(
    entries: List<IndexedProfileChartEntry>,
    xDomain: ClosedFloatingPointRange<Float>?,
    yDomain: ClosedFloatingPointRange<Float>?,
    yPadding: Float,
): ProfileChartBounds {
    val xRange = resolveRange(entries.map { it.entry.x }, xDomain, 0f)
    val yRange = resolveRange(entries.map { it.entry.y }, yDomain, yPadding)
    return ProfileChartBounds(xRange, yRange)
}

/**
 * Returns the given domain ordered low to high, or else the extent of [values] widened by
 * [padding] times its span. A range of zero width is widened so that it can be drawn.
 */
fun resolveRange(
    values: List<Float>,
    domain: ClosedFloatingPointRange<Float>?,
    padding: Float,
): ClosedFloatingPointRange<Float> {
    // A negative padding is treated as zero.
    val safePadding = padding.coerceAtLeast(0f)
    if (domain != null) {
        val low = min(domain.start, domain.endInclusive)
        val high = max(domain.start, domain.endInclusive)
        // A zero-width domain is widened by at least 1 and by at least 0.1 of its magnitude. For
        // 5..5 with padding 0.05, the expansion is max(1, 5 × 0.1) = 1, giving 4..6.
        if (low == high) {
            val expansion = max(1f, abs(low) * max(safePadding, 0.1f))
            return (low - expansion)..(high + expansion)
        }
        return low..high
    }
    // With no values and no domain, the range falls back to 0..1.
    if (values.isEmpty()) {
        return 0f..1f
    }
    val low = values.minOrNull() ?: 0f
    val high = values.maxOrNull() ?: 1f
    // Equal values widen the same way as a zero-width domain. For values all at 100 with padding
    // 0.2, the expansion is max(1, 100 × 0.2) = 20, giving 80..120.
    if (low == high) {
        val expansion = max(1f, abs(low) * max(safePadding, 0.1f))
        return (low - expansion)..(high + expansion)
    }
    // Values from 2 to 10 with padding 0.1 add 0.8 on each side, giving 1.2..10.8.
    val extra = (high - low) * safePadding
    return (low - extra)..(high + extra)
}

/**
 * Shows the two ends of the y range as text in a full-height column of fixed width beside the
 * plot. Each label's vertical padding is the content padding plus boundLabelVerticalInset, the
 * same offset computeInteraction uses for the plot area. The labels therefore line up with the
 * plot area's top and bottom edges, where boundary lines are drawn.
 */
@Composable
private fun BoxScope.BoundLabels(
    topLabel: String,
    bottomLabel: String,
    style: ProfileLineChartStyle,
    layoutDirection: LayoutDirection,
) {
    // Spacing goes on only one side, chosen per direction to match the alignment branches below.
    val startPadding = if (layoutDirection == LayoutDirection.Rtl) style.boundLabelSpacing else 0.dp
    val endPadding = if (layoutDirection == LayoutDirection.Ltr) style.boundLabelSpacing else 0.dp

    Box(
        modifier = Modifier
            .align(
                when (layoutDirection) {
                    LayoutDirection.Ltr -> Alignment.CenterEnd
                    LayoutDirection.Rtl -> Alignment.CenterStart
                },
            )
            .fillMaxHeight()
            .width(style.boundLabelMinWidth),
    ) {
        Text(
            text = topLabel,
            modifier = Modifier
                .align(
                    when (layoutDirection) {
                        LayoutDirection.Ltr -> Alignment.TopEnd
                        LayoutDirection.Rtl -> Alignment.TopStart
                    },
                )
                .padding(
                    start = startPadding,
                    top = style.contentPadding.calculateTopPadding() + style.boundLabelVerticalInset,
                    end = endPadding,
                ),
            color = style.boundLabelColor,
            style = style.boundLabelTextStyle,
        )
        Text(
            text = bottomLabel,
            modifier = Modifier
                .align(
                    when (layoutDirection) {
                        LayoutDirection.Ltr -> Alignment.BottomEnd
                        LayoutDirection.Rtl -> Alignment.BottomStart
                    },
                )
                .padding(
                    start = startPadding,
                    end = endPadding,
                    bottom = style.contentPadding.calculateBottomPadding() + style.boundLabelVerticalInset,
                ),
            color = style.boundLabelColor,
            style = style.boundLabelTextStyle,
        )
    }
}

private fun DrawScope.drawGridLines(
    plotArea: Rect,
    rows: Int,
    color: Color,
    strokeWidth: Float,
    pathEffect: PathEffect,
) {
    if (rows <= 0) return

    // Rows are spaced evenly strictly between top and bottom, so 3 rows use ratios 0.25, 0.5 and
    // 0.75. A count of zero or less draws nothing.
    repeat(rows) { rowIndex ->
        val ratio = if (rows == 1) 0.5f else (rowIndex + 1).toFloat() / (rows + 1)
        val y = plotArea.top + (plotArea.bottom - plotArea.top) * ratio
        drawLine(
            color = color,
            start = Offset(plotArea.left, y),
            end = Offset(plotArea.right, y),
            strokeWidth = strokeWidth,
            pathEffect = pathEffect,
        )
    }
}

/**
 * Solid lines along the plot area's top and bottom mark the ends of the y range that the bound
 * labels print.
 */
private fun DrawScope.drawBoundaryLines(
    plotArea: Rect,
    color: Color,
    strokeWidth: Float,
) {
    drawLine(
        color = color,
        start = Offset(plotArea.left, plotArea.top),
        end = Offset(plotArea.right, plotArea.top),
        strokeWidth = strokeWidth,
    )
    drawLine(
        color = color,
        start = Offset(plotArea.left, plotArea.bottom),
        end = Offset(plotArea.right, plotArea.bottom),
        strokeWidth = strokeWidth,
    )
}

/**
 * Lays the entries out inside the canvas minus the given paddings; the plot area is further
 * inset vertically. Returns null while the canvas has no room to draw.
 */
private fun computeInteraction(
    size: IntSize,
    entries: List<IndexedProfileChartEntry>,
    bounds: ProfileChartBounds,
    leftPx: Float,
    topPx: Float,
    rightPx: Float,
    bottomPx: Float,
    verticalInsetPx: Float,
): ProfileChartInteractionModel? {
    if (size.width <= 0 || size.height <= 0) return null

    // The right and bottom edges are measured in from the canvas's far sides by the end and bottom
    // paddings.
    val right = size.width - rightPx
    val bottom = size.height - bottomPx
    // The vertical inset applies only to plotArea. chartArea keeps just the content padding, so
    // the selection line can reach past where points are placed.
    val plotTop = verticalInsetPx.coerceAtLeast(0f) + topPx
    val plotBottom = bottom - verticalInsetPx.coerceAtLeast(0f)
    // Paddings that leave no width or height return null, the same result as an unmeasured canvas.
    if (right <= leftPx || plotBottom <= plotTop) return null

    val chartArea = Rect(leftPx, topPx, right, bottom)
    val plotArea = Rect(leftPx, plotTop, right, plotBottom)
    val xSpan = bounds.x.endInclusive - bounds.x.start
    val ySpan = bounds.y.endInclusive - bounds.y.start
    // Points come out in the same order as entries, and the drawing loop relies on points[i]
    // belonging to entries[i]. Fractions are clamped to 0..1, so entries outside a caller-given
    // domain sit on the plot's edges.
    val points = entries.map { indexed ->
        val xFraction = if (xSpan == 0f) {
            0.5f
        } else {
            ((indexed.entry.x - bounds.x.start) / xSpan).coerceIn(0f, 1f)
        }
        val yFraction = if (ySpan == 0f) {
            0.5f
        } else {
            ((indexed.entry.y - bounds.y.start) / ySpan).coerceIn(0f, 1f)
        }
        // Y is flipped because screen y grows downward. For a plot from 10 to 110 and y bounds
        // 0..50, an entry at 25 gives fraction 0.5 and lands at 60, while an entry at 50 lands at
        // 10.
        Offset(
            plotArea.left + xFraction * (plotArea.right - plotArea.left),
            plotArea.bottom - yFraction * (plotArea.bottom - plotArea.top),
        )
    }
    return ProfileChartInteractionModel(entries, points, chartArea, plotArea)
}

@Composable
internal fun ProfileLineChart(
    entries: List<ProfileChartEntry>,
    modifier: Modifier = Modifier,
    selectedIndex: Int? = null,
    onSelect: (ProfileChartSelection) -> Unit = {},
    onRelease: () -> Unit = {},
    pressBehavior: ProfilePressBehavior = ProfilePressBehavior.WhilePressed,
    selectable: Boolean = true,
    style: ProfileLineChartStyle = LineChartDefaults.style(),
    xDomain: ClosedFloatingPointRange<Float>? = null,
    yDomain: ClosedFloatingPointRange<Float>? = null,
    pointLabelFormatter: (Float) -> String = LineChartDefaults.valueFormatter,
    contentDescription: String = "Profile chart",
    selectionContent: (@Composable BoxScope.(ProfileChartSelectionLayout) -> Unit)? = null,
) {
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    // Sorting by x makes the path run left to right. The original index is kept so that selections
    // report the caller's position in the list.
    val indexedEntries = remember(entries) {
        entries.mapIndexed { index, entry -> IndexedProfileChartEntry(index, entry) }
            .sortedBy { it.entry.x }
    }
    val bounds = remember(indexedEntries, xDomain, yDomain, style.verticalRangePaddingFraction) {
        computeBounds(indexedEntries, xDomain, yDomain, style.verticalRangePaddingFraction)
    }
    // pointerInput is keyed only on the interaction model and behavior, so these holders let it
    // call the latest lambdas without restarting the gesture.
    val currentOnSelect by rememberUpdatedState(onSelect)
    val currentOnRelease by rememberUpdatedState(onRelease)
    // selectedIndex is an index into the caller's unsorted list. An index with no matching entry
    // gives no selection.
    val selectedEntry = remember(indexedEntries, selectedIndex) {
        selectedIndex
            ?.let { originalIndex -> indexedEntries.find { it.originalIndex == originalIndex } }
            ?.let { ProfileChartSelection(it.originalIndex, it.entry) }
    }
    // The size starts at zero, so the first composition has a null interaction model. Drawing
    // begins only after onSizeChanged stores a real size and triggers recomposition.
    var canvasSize by remember { mutableStateOf(IntSize.Zero) }
    // The keys cover every input that computeInteraction reads, including density and direction,
    // because both change the pixel paddings.
    val interaction = remember(
        indexedEntries,
        bounds,
        canvasSize,
        layoutDirection,
        density,
        style.contentPadding,
        style.plotAreaVerticalInset,
    ) {
        with(density) {
            computeInteraction(
                canvasSize,
                indexedEntries,
                bounds,
                style.contentPadding.calculateStartPadding(layoutDirection).toPx(),
                style.contentPadding.calculateTopPadding().toPx(),
                style.contentPadding.calculateEndPadding(layoutDirection).toPx(),
                style.contentPadding.calculateBottomPadding().toPx(),
                style.plotAreaVerticalInset.toPx(),
            )
        }
    }
    // selectionContent gets a layout only when the selected entry resolves to a drawn point.
    val selectedLayout = remember(selectedEntry, interaction) {
        if (selectedEntry != null && interaction != null) {
            interaction.findPointByIndex(selectedEntry.index)?.let { point ->
                ProfileChartSelectionLayout(selectedEntry, point, interaction.chartArea)
            }
        } else {
            null
        }
    }

    Box(
        modifier = modifier
            .height(style.chartHeight)
            .semantics {
                this.contentDescription = contentDescription
                if (selectedEntry != null) {
                    // The description is the formatted y value, followed by a comma and the label
                    // when the label is not blank.
                    stateDescription = buildString {
                        append(pointLabelFormatter(selectedEntry.entry.y))
                        selectedEntry.entry.label?.takeUnless { it.isBlank() }?.let { label ->
                            append(", ")
                            append(label)
                        }
                    }
                }
            },
    ) {
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .onSizeChanged { canvasSize = it }
                .chartPointerInput(
                    enabled = selectable,
                    interaction = interaction,
                    pressBehavior = pressBehavior,
                    onSelect = { selected -> currentOnSelect(selected) },
                    onRelease = { currentOnRelease() },
                ),
        ) {
            // Without an interaction model the canvas stays blank.
            val chartArea = interaction?.chartArea ?: return@Canvas

            val gridDashEffect = PathEffect.dashPathEffect(
                floatArrayOf(style.gridLineDashLength.toPx(), style.gridLineGapLength.toPx()),
            )
            drawGridLines(
                interaction.plotArea,
                style.gridLineCount,
                style.gridLineColor,
                style.gridLineWidth.toPx(),
                gridDashEffect,
            )
            if (style.showBoundaryLines) {
                drawBoundaryLines(interaction.plotArea, style.boundaryLineColor, style.boundaryLineWidth.toPx())
            }

            // A single point cannot form a path, so it is drawn as a dot at least as wide as the
            // line.
            when (interaction.points.size) {
                0 -> Unit
                1 -> {
                    drawCircle(
                        color = style.lineColor,
                        radius = max(style.lineWidth.toPx(), style.selectionPointRadius.toPx()),
                        center = interaction.points.first(),
                    )
                }

                else -> {
                    val path = Path()
                    interaction.indexedEntries.forEachIndexed { index, indexed ->
                        val point = interaction.points[index]
                        // startsNewSegment lifts the pen, leaving a gap between the previous entry
                        // and this one.
                        if (index == 0 || indexed.entry.startsNewSegment) {
                            path.moveTo(point.x, point.y)
                        } else {
                            path.lineTo(point.x, point.y)
                        }
                    }

                    drawPath(
                        path = path,
                        color = style.lineColor,
                        style = Stroke(
                            width = style.lineWidth.toPx(),
                            cap = style.lineCap,
                            join = style.lineJoin,
                        ),
                    )
                }
            }

            if (style.showSelectionIndicator) {
                // Returning here ends drawing, which is safe only because the indicator is the
                // last thing drawn.
                val selectedPoint = interaction.findPointByIndex(selectedIndex) ?: return@Canvas

                // The line rises above chartArea by the extension and stops at chartArea's bottom,
                // so it spans the vertical inset as well as the plot.
                val lineTop = chartArea.top - style.selectionLineTopExtension.toPx()
                drawLine(
                    color = style.selectionLineColor,
                    start = Offset(selectedPoint.x, lineTop),
                    end = Offset(selectedPoint.x, chartArea.bottom),
                    strokeWidth = style.selectionLineWidth.toPx(),
                )
                drawCircle(
                    color = style.selectedPointColor,
                    radius = style.selectionPointRadius.toPx(),
                    center = selectedPoint,
                )
            }
        }

        // The labels show the range ends, padded or domain-given, not the data's extremes. Data
        // from 2 to 10 with padding 0.1 is labelled 1.2 and 10.8, as formatted by
        // pointLabelFormatter.
        if (style.showBoundLabels) {
            BoundLabels(
                topLabel = pointLabelFormatter(bounds.y.endInclusive),
                bottomLabel = pointLabelFormatter(bounds.y.start),
                style = style,
                layoutDirection = layoutDirection,
            )
        }

        // The content is invoked in this Box's scope, so it can align overlays against the whole
        // chart.
        if (selectedLayout != null) {
            selectionContent?.invoke(this, selectedLayout)
        }
    }
}
