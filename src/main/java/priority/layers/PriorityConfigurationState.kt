/*
 * Groups the six sources, one per pin priority layer, that `DrawPriorityPinsLayer` passes to the
 * draw functions.
 */
package priority.layers

import N9.b_2

data class PriorityConfigurationState(
    val lowPriorityStateSource: b_2,
    val mediumPriorityStateSource: b_2,
    val highPriorityStateSource: b_2,
    val highestPriorityStateSource: b_2,
    val searchResultPriorityStateSource: b_2,
    val favoritePriorityStateSource: b_2,
)
