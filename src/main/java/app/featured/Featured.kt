/*
 * Immutable state for the featured screen: a Result holding a title, description, image and list
 * of parks, where each park item carries its own click callback with its display data.
 */
package app.featured

import app.imagemodel.ImageUiModel
import app.resources2.Result

data class FeaturedScreen(val state: Result<FeaturedModel>, val onBackClick: () -> Unit) {
    data class FeaturedModel(
        val title: String,
        val description: String,
        val image: ImageUiModel,
        val parks: List<ParkItem>
    ) {
        data class ParkItem(
            val parkCode: String,
            val name: String,
            val description: String?,
            val image: ImageUiModel,
            val onClick: () -> Unit,
        ) {
        }
    }
}
