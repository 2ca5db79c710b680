/*
 * Holds the display text and tap callbacks that the directions modal reads when it renders.
 */
package app.directions

data class DirectionsModel(
    val directionsText: String?,
    val address: String,
    val physicalAddress: String?,
    val mailingAddress: String?,
    val isDirectionDetailsClickable: Boolean,
    val onPhysicalAddressClick: () -> Unit,
    val onDirectionDetailsClick: () -> Unit,
)
