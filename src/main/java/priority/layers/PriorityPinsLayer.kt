/*
 * Draws every pin layer from one configuration, calling each layer composable in the listed order
 * with its source and its default layer id.
 */
package priority.layers

import androidx.compose.runtime.Composable

@Composable
fun DrawPriorityPinsLayer(
    priorityConfigurationState: PriorityConfigurationState,
) {
    drawLowPriorityLayer(priorityConfigurationState.lowPriorityStateSource)
    drawMediumPriorityLayer(priorityConfigurationState.mediumPriorityStateSource)
    drawHighPriorityLayer(priorityConfigurationState.highPriorityStateSource)
    drawHighestPriorityLayer(priorityConfigurationState.highestPriorityStateSource)
    drawSearchResultPriorityLayer(priorityConfigurationState.searchResultPriorityStateSource)
    drawFavoritePriorityLayer(priorityConfigurationState.favoritePriorityStateSource)
    // Roads read from `highestPriorityStateSource`, since the state has no roads field.
    drawRoadsPriorityLayer(priorityConfigurationState.highestPriorityStateSource)
}
