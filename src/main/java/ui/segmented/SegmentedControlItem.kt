/*
 * Holds one segment's label, its selected flag and its tap callback.
 */
package ui.segmented

data class SegmentedControlItem(
    val text: String,
    val selected: Boolean,
    val onSelected: () -> Unit,
)
