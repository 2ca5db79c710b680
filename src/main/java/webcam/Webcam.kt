/*
 * Holds one webcam's id, optional texts, related parks and image, plus the action to run when it
 * is clicked.
 */
package webcam

import app.imagemodel.ImageUiModel

data class Webcam(
        val id: String,
        val title: String?,
        val description: String?,
        val parkName: String?,
        val relatedParks: List<*>?,
        val image: ImageUiModel,
        val onClick: () -> Unit,
)
