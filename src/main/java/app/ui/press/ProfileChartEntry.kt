/*
 * One data point, with an optional label and a segment-start flag.
 */
package app.ui.press

data class ProfileChartEntry(
    val x: Float,
    val y: Float,
    val label: String? = null,
    val startsNewSegment: Boolean = false
)
