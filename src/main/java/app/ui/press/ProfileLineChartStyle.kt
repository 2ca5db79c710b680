/*
 * Groups the visual settings of the profile line chart into one immutable value: sizes in Dp,
 * colors, stroke cap and join, the label text style, the grid line count and dash pattern, and
 * Boolean switches for boundary lines, bound labels and the selection indicator.
 */
package app.ui.press

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * As a data class, copy can change one setting and keep all the others.
 */
internal data class ProfileLineChartStyle(
    val chartHeight: Dp,
    val contentPadding: PaddingValues,
    val boundLabelMinWidth: Dp,
    val boundLabelSpacing: Dp,
    val lineColor: Color,
    val lineWidth: Dp,
    val lineCap: StrokeCap,
    val lineJoin: StrokeJoin,
    val gridLineColor: Color,
    val gridLineWidth: Dp,
    val gridLineCount: Int,
    val gridLineDashLength: Dp,
    val gridLineGapLength: Dp,
    val showBoundaryLines: Boolean,
    val boundaryLineColor: Color,
    val boundaryLineWidth: Dp,
    val boundLabelTextStyle: TextStyle,
    val boundLabelColor: Color,
    val boundLabelVerticalInset: Dp,
    val showBoundLabels: Boolean,
    val showSelectionIndicator: Boolean,
    val selectionLineColor: Color,
    val selectionLineWidth: Dp,
    val selectionLineTopExtension: Dp,
    val selectedPointColor: Color,
    val selectionPointRadius: Dp,
    val verticalRangePaddingFraction: Float,
    val plotAreaVerticalInset: Dp
)
