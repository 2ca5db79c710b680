/*
 * Pairs a chart entry with the index it originally had.
 */
package app.ui.press

internal data class IndexedProfileChartEntry(
    val originalIndex: Int,
    val entry: ProfileChartEntry
)
