/*
 * Describes an anchor: image asset, physical width, optional orientation, location and bearing.
 */
package gov.fendabex.mobileapp.data.response.ar

data class Anchor(
    val image: Asset,
    val physicalWidth: Double,
    val orientation: String?,
    val location: Location,
    val bearing: Double,
)
