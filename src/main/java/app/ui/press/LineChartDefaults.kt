/*
 * Gives the line chart a plain value formatter and a Composable style factory. The factory's
 * colour defaults read the current MaterialTheme, so it can only be called during composition.
 * Values that are not exposed as parameters are fixed literals in the constructor call.
 */
package app.ui.press

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import compose.bridge.AppTextStyles

/**
 * Source-signature form of the defaults in LineChartDefaults.java (the decompiled copy, outside
 * the build), with the parameter names its callers pass; the other style values keep that file's
 * defaults.
 */
internal object LineChartDefaults {
    /**
     * Uses Float.toString, so 3f is shown as "3.0" and 0.5f as "0.5".
     */
    val valueFormatter: (Float) -> String = { value -> value.toString() }

    /**
     * Arguments reach ProfileLineChartStyle by position, so their order follows its constructor,
     * not this parameter list; for example, lineWidth comes right after lineColor. Reordering
     * either side silently swaps values of the same type. selectionLineColor and
     * selectionPointColor default from lineColor, which works because lineColor is declared
     * earlier. An opaque blue primary gives a selection line in the same blue at 20% alpha.
     */
    @Composable
    fun style(
        chartHeight: Dp = 172.dp,
        contentPadding: PaddingValues = PaddingValues(vertical = 16.dp),
        yAxisWidth: Dp = 64.dp,
        yAxisLabelPadding: Dp = 12.dp,
        lineColor: Color = MaterialTheme.colorScheme.primary,
        axisColor: Color = MaterialTheme.colorScheme.outlineVariant,
        yAxisTickCount: Int = 3,
        gridLineColor: Color = MaterialTheme.colorScheme.outlineVariant,
        lineWidth: Dp = 3.dp,
        axisLabelStyle: TextStyle = AppTextStyles.titleLarge,
        axisLabelColor: Color = MaterialTheme.colorScheme.onSurface,
        xAxisLabelPadding: Dp = 12.dp,
        selectionLineColor: Color = lineColor.copy(alpha = 0.2f),
        selectionLineWidth: Dp = 1.dp,
        selectionPointRadius: Dp = 4.dp,
        selectionPointColor: Color = lineColor,
        tooltipSpacing: Dp = 0.dp,
    ): ProfileLineChartStyle = ProfileLineChartStyle(
        chartHeight, contentPadding, yAxisWidth, yAxisLabelPadding, lineColor, lineWidth,
        StrokeCap.Round, StrokeJoin.Round, gridLineColor, 1.dp, yAxisTickCount, 6.dp, 8.dp, true,
        axisColor, 1.dp, axisLabelStyle, axisLabelColor, xAxisLabelPadding, true, true,
        selectionLineColor, selectionLineWidth, tooltipSpacing, selectionPointColor, selectionPointRadius,
        0.08f, 0.dp,
    )
}
