/*
 * Places an image asset at a physical width, location and bearing.
 */
package gov.fendabex.mobileapp.park.data.response.ar

data class Anchor(
    val image: Asset,
    val physicalWidth: Double,
    val orientation: String?,
    val location: Location,
    val bearing: Double
)
