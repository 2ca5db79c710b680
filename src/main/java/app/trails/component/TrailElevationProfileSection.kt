/*
 * Draws a trail's elevation profile as a line chart of distance against elevation, with a popup
 * that shows distance, elevation and grade for the pressed point. TrailElevationProfileChart maps
 * the profile points into chart entries, derives the axis ranges and label text through the
 * private helpers, and leaves the selected index to its caller, which gets changes through
 * onSelectedPointIndexChange. The popup takes its position from the chart's selection layout and
 * measures its own size so it stays within the plot horizontally. Grade is the elevation change
 * over the haversine ground distance from the previous point.
 */
package app.trails.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.format3.DistanceFormatter
import app.format3.ImperialDistanceFormatter
import app.format3.MeasurementSystemResolver.MeasurementSystem
import app.format3.MetricDistanceFormatter
import app.ui.press.LineChartDefaults
import app.ui.press.PressMode
import app.ui.press.ProfileChartEntry
import app.ui.press.ProfileChartSelectionLayout
import app.ui.press.ProfileLineChart
import compose.bridge.AppTextStyles
import trail.details.TrailDetails
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt

private val lineColor = Color(0xFFA06A05)
private val defaultChartHeight = 180.dp
private val chartSpacing = 32.dp
private val popupOffsetX = 14.dp
private val dividerWidth = 1.dp
private val popupWidth = 132.dp
private val popupHeight = 82.dp
/**
 * Gives the popup Surface its rounded corners.
 */
private val dashEffect = RoundedCornerShape(14.dp)

/**
 * Returns the great-circle distance in meters between two coordinates in degrees, on a sphere of
 * radius 6,371 km. For example, a latitude change of 0.001° at the same longitude gives about
 * 111.2 m.
 */
private fun haversineDistance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    val earthRadiusMeters = 6_371_000.0
    val phi1 = Math.toRadians(lat1)
    val phi2 = Math.toRadians(lat2)
    val deltaPhi = Math.toRadians(lat2 - lat1)
    val deltaLambda = Math.toRadians(lon2 - lon1)

    // The haversine term; it stays in 0..1 for valid coordinates, so sqrt and asin are defined.
    val a = Math.sin(deltaPhi / 2.0).pow(2.0) +
        cos(phi1) * cos(phi2) *
        Math.sin(deltaLambda / 2.0).pow(2.0)

    val c = 2.0 * asin(sqrt(a))

    return earthRadiusMeters * c
}

/**
 * Pads the elevation range by 10% of its span on each side, and by at least 1 m. For example,
 * 100..300 gives 80..320. The list must not be empty, because minOf throws on an empty list; the
 * chart only calls this after its two-point check.
 */
private fun computeYRange(points: List<TrailDetails.ElevationProfile.Point>): ClosedFloatingPointRange<Float> {
    val minElevation =
        points.minOf { it.elevationMeters }
    val maxElevation =
        points.maxOf { it.elevationMeters }
    // A flat profile has zero span, so the padding is 10% of the elevation instead. 50 gives
    // 45..55, and 0 or any negative value falls back to ±1, so the range never collapses.
    if (minElevation == maxElevation) {
        val padding = max(1f, minElevation * 0.10f)
        return (minElevation - padding)..(maxElevation + padding)
    }

    val padding = ((maxElevation - minElevation) * 0.10f).coerceAtLeast(1f)

    return (minElevation - padding)..(maxElevation + padding)
}

/**
 * Returns the grade in percent between the point at index and the point before it. For example, a
 * 5 m rise over 111.2 m gives about 4.5, which formatPercent shows as "4%".
 */
private fun computeGradient(
    points: List<TrailDetails.ElevationProfile.Point>,
    index: Int
): Float {
    // The first point has no predecessor, so its grade is 0.
    if (points.size < 2 || index <= 0) return 0f

    val current = points.getOrNull(index) ?: return 0f
    // Points that start a new segment are not joined to the previous point, so no grade is
    // measured across the gap.
    if (current.startsNewSegment) return 0f

    val previous = points.getOrNull(index - 1) ?: return 0f

    val horizontalDistanceMeters = haversineDistance(
        lat1 = previous.latitude,
        lon1 = previous.longitude,
        lat2 = current.latitude,
        lon2 = current.longitude
    ).toFloat()

    // Two points at the same coordinates would divide by zero.
    if (horizontalDistanceMeters <= 0f) return 0f

    val verticalDeltaMeters =
        current.elevationMeters -
            previous.elevationMeters

    return (verticalDeltaMeters / horizontalDistanceMeters) * 100f
}

/**
 * The unit must match the conversion in convertDistance, or labels would show feet values as
 * meters.
 */
private fun unitSuffix(measurementSystem: MeasurementSystem): String =
    when (measurementSystem) {
        MeasurementSystem.IMPERIAL -> "ft"
        MeasurementSystem.METRIC -> "m"
    }

/**
 * Converts meters to feet (×3.28084) for imperial. Metric values pass through unchanged.
 */
private fun convertDistance(
    distanceMeters: Float,
    measurementSystem: MeasurementSystem
): Float = when (measurementSystem) {
    MeasurementSystem.IMPERIAL ->
        distanceMeters * 3.28084f
    MeasurementSystem.METRIC ->
        distanceMeters
}

private fun createUnitConverter(measurementSystem: MeasurementSystem): DistanceFormatter = when (measurementSystem) {
    MeasurementSystem.IMPERIAL -> ImperialDistanceFormatter()
    MeasurementSystem.METRIC -> MetricDistanceFormatter()
}

/**
 * Builds axis labels with a space before the unit: 100 m becomes "328 ft" in imperial and "100 m"
 * in metric.
 */
private fun formatDistanceLabel(
    distanceMeters: Float,
    measurementSystem: MeasurementSystem
): String {
    val distance = convertDistance(
        distanceMeters = distanceMeters,
        measurementSystem = measurementSystem
    )

    return distance.roundToInt().toString() + " " + unitSuffix(measurementSystem)
}

private fun formatElevationValue(
    elevationMeters: Float,
    converter: DistanceFormatter
): String = converter.formatDistance(elevationMeters.toDouble())

/**
 * Same conversion and rounding as formatDistanceLabel but with no space, e.g. "328ft"; the popup
 * uses it.
 */
private fun formatDistanceCompact(
    distanceMeters: Float,
    measurementSystem: MeasurementSystem
): String {
    val distance = convertDistance(
        distanceMeters = distanceMeters,
        measurementSystem = measurementSystem
    )

    return distance.roundToInt().toString() + unitSuffix(measurementSystem)
}

private fun formatPercent(value: Float): String =
    value.roundToInt().toString() + "%"

/**
 * The y axis shows elevations, which go through the same meter-to-unit conversion as distances.
 */
private fun formatYAxisLabel(
    measurementSystem: MeasurementSystem,
    value: Float
): String = formatDistanceLabel(
    distanceMeters = value,
    measurementSystem = measurementSystem
)

/**
 * Renders nothing when the profile has fewer than two points. Selection is hoisted: selectedIndex
 * comes from the caller and every change goes back through onSelectedPointIndexChange, including
 * the automatic clear.
 */
@Composable
fun TrailElevationProfileChart(
    profile: TrailDetails.ElevationProfile,
    modifier: Modifier = Modifier,
    height: Dp = defaultChartHeight,
    selectedIndex: Int?,
    onSelectedPointIndexChange: (Int?) -> Unit
) {
    val contentColor = MaterialTheme.colorScheme.onSurface
    val measurementSystem = profile.measurementSystemType
    // Keyed on the point list, so entries are rebuilt only when the points change. x is cumulative
    // distance and y is elevation, both in meters.
    val chartEntries = remember(profile.points) {
        profile.points.map { point ->
            ProfileChartEntry(
                x = point.distanceMeters,
                y = point.elevationMeters
            )
        }
    }
    // Rebuilt only when the measurement system changes.
    val converter = remember(measurementSystem) {
        createUnitConverter(measurementSystem)
    }
    // Bumped on every selection so the clear timer restarts even when the same index is picked
    // again, which would otherwise leave the LaunchedEffect keys unchanged.
    var selectionVersion by remember { mutableIntStateOf(0) }

    // A line needs at least two points
    if (chartEntries.size < 2) return

    // Clears the selection three seconds after the last selection change
    LaunchedEffect(selectedIndex, selectionVersion) {
        if (selectedIndex != null) {
            kotlinx.coroutines.delay(3000)
            onSelectedPointIndexChange(null)
        }
    }

    // The x domain runs from 0 to the last entry's distance, with a floor of 1 so a zero-length
    // profile still has a nonzero width. Each selection bumps selectionVersion before reporting
    // the index, and releasing clears it. The popup gets distance from entry.x, elevation from
    // entry.y, and grade from the point at the selected index.
    ProfileLineChart(
        entries = chartEntries,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 1.dp),
        selectedIndex = selectedIndex,
        onSelect = { selection ->
            selectionVersion++
            onSelectedPointIndexChange(selection.index)
        },
        onRelease = { onSelectedPointIndexChange(null) },
        pressBehavior = PressMode.Sticky,
        style = LineChartDefaults.style(
            chartHeight = height,
            contentPadding = PaddingValues(vertical = 10.dp),
            yAxisWidth = 64.dp,
            yAxisLabelPadding = 4.dp,
            lineColor = lineColor,
            axisColor = contentColor,
            yAxisTickCount = 3,
            gridLineColor = contentColor,
            lineWidth = 1.dp,
            axisLabelStyle = AppTextStyles.labelSmall,
            axisLabelColor = contentColor,
            xAxisLabelPadding = 10.dp,
            selectionLineColor = lineColor,
            selectionLineWidth = 2.dp,
            selectionPointRadius = popupOffsetX,
            selectionPointColor = lineColor,
            tooltipSpacing = chartSpacing
        ),
        xDomain = 0f..max(chartEntries.last().x, 1f),
        yDomain = computeYRange(profile.points),
        pointLabelFormatter = { value -> formatYAxisLabel(measurementSystem, value) },
        selectionContent = { layout ->
            TrailElevationProfilePopup(
                layout = layout,
                first = formatElevationValue(layout.selection.entry.x, converter),
                second = formatDistanceCompact(layout.selection.entry.y, measurementSystem),
                third = formatPercent(computeGradient(profile.points, layout.selection.index)))

        })
}

@Composable
private fun BoxScope.TrailElevationProfilePopup(
    layout: ProfileChartSelectionLayout,
    first: String,
    second: String,
    third: String,
) {
    val density = LocalDensity.current
    // Popup size used before the first measurement; it is recomputed if the density changes.
    val estimatedPopupSize = remember(density) {
        IntSize(
            with(density) { popupWidth.roundToPx() },
            with(density) { popupHeight.roundToPx() }
        )
    }
    // Replaced by the measured size after layout, so the position below uses the real width and
    // height.
    var popupSize by remember(density) { mutableStateOf(estimatedPopupSize) }
    val marginPx = with(density) { dividerWidth.roundToPx() }

    // Centers the popup on the selected point, kept within the chart bounds and placed above them
    val minX = (layout.plotArea.left - marginPx).roundToInt()
    // Example at density 1, with the plot from 64 to 400 px and a popup 132 px wide: minX is 63
    // and maxX is 269, so a point at x 30 puts the popup at 63, not at -36. coerceAtLeast keeps
    // the range valid when the popup is wider than the plot.
    val maxX = (layout.plotArea.right - popupSize.width + marginPx).roundToInt().coerceAtLeast(minX)
    val popupX = (layout.point.x - popupSize.width / 2f).roundToInt().coerceIn(minX, maxX)
    // The popup's bottom edge sits on the plot's top edge, so it can go above the chart's own
    // area.
    val popupY = (layout.plotArea.top - popupSize.height).roundToInt()

    Surface(
        modifier = Modifier
            .align(Alignment.TopStart)
            .offset { IntOffset(popupX, popupY) }
            .onSizeChanged {
                // Writing state only when the size differs avoids a recomposition loop from
                // repeated equal measurements.
                if (popupSize != it) {
                    popupSize = it
                }
            },
        shape = dashEffect,
        color = lineColor,
        contentColor = Color.White,
        shadowElevation = 6.dp,
        border = BorderStroke(2.dp, Color.White)
    ) {
        // Labels are on the left and values on the right, paired by row order, so both columns
        // must keep the same order.
        Row(
            modifier = Modifier
                .widthIn(min = 118.dp)
                .padding(horizontal = 12.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                TooltipLabel("Dist.")
                TooltipLabel("Elev.")
                TooltipLabel("Grade")
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.End
            ) {
                TooltipValue(first)
                TooltipValue(second)
                TooltipValue(third)
            }
        }
    }
}

/**
 * Slightly transparent white, so the labels stand apart from the bold values.
 */
@Composable
private fun TooltipLabel(
    text: String
) {
    Text(
        text = text,
        color = Color.White.copy(alpha = 0.84f),
        style = AppTextStyles.labelLarge
    )
}

/**
 * End-aligned so values of different widths line up on their right edge.
 */
@Composable
private fun TooltipValue(
    text: String
) {
    Text(
        text = text,
        color = Color.White,
        textAlign = TextAlign.End,
        style = AppTextStyles.labelLarge.copy(fontWeight = FontWeight.Bold)
    )
}
