/*
 * Screen state for a park's geyser predictions: park identity and description, a Result-wrapped
 * prediction list, and per-row display text, offline flag and click callbacks.
 */
package app.geyser

import app.imagemodel.ImageUiModel
import app.resources2.Result

data class GeyserPredictionsState(
    val parkName: String?,
    val parkCode: String,
    val description: String?,
    val predictions: Result<List<Prediction>>,
    val onBackClick: () -> Unit,
) {

    data class Prediction(
        val id: String,
        val image: ImageUiModel,
        val title: String,
        val offsetText: String?,
        val timeText: String?,
        val meridiem: String?,
        val isOffline: Boolean,
        val onClick: () -> Unit,
    )
}
