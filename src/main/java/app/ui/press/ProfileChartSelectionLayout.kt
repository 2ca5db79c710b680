/*
 * Pairs a selection with its drawn point and the plot rectangle.
 */
package app.ui.press

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

internal data class ProfileChartSelectionLayout(
    val selection: ProfileChartSelection,
    val point: Offset,
    val plotArea: Rect
)
