/*
 * Holds the x and y value ranges as closed float intervals.
 */
package app.ui.press

data class ProfileChartBounds(
    val x: ClosedFloatingPointRange<Float>,
    val y: ClosedFloatingPointRange<Float>
)
