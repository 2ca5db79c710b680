/*
 * Reports a chosen entry together with its originalIndex, not its list position.
 */
package app.ui.press

internal data class ProfileChartSelection(
    val index: Int,
    val entry: ProfileChartEntry
)
