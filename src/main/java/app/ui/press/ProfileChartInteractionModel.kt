/*
 * Maps horizontal positions on the plot to chart entries and back, reading indexedEntries and
 * points as parallel lists so the entry at position i is drawn at points[i].
 */
package app.ui.press

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

internal data class ProfileChartInteractionModel(
    val indexedEntries: List<IndexedProfileChartEntry>,
    val points: List<Offset>,
    val chartArea: Rect,
    val plotArea: Rect
) {
    fun selectEntry(xPosition: Float, onEntrySelected: (ProfileChartSelection) -> Unit) {
        // Positions left or right of the plot snap to its nearest edge first.
        val clampedX = xPosition.coerceIn(plotArea.left, plotArea.right)
        findNearestIndex(points, clampedX)?.let { nearestFloatingIndex ->
            val selectedIndex = indexedEntries[nearestFloatingIndex]
            onEntrySelected(
                ProfileChartSelection(
                    index = selectedIndex.originalIndex,
                    entry = selectedIndex.entry
                )
            )
        }
    }

    fun findPointByIndex(index: Int?): Offset? {
        if (index == null) return null
        // With no matching originalIndex this is -1, so getOrNull returns null.
        val filterIndex = indexedEntries.indexOfFirst { it.originalIndex == index }
        return points.getOrNull(filterIndex)
    }
}
