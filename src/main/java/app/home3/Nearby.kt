/*
 * UI data for one nearby park, with distance as text and a click handler.
 */
package app.home3

import app.imagemodel.ImageUiModel

data class Nearby(
    val parkCode: String,
    val title: String,
    val image: ImageUiModel,
    val description: String,
    val distance: String,
    val onClick: () -> Unit
)
