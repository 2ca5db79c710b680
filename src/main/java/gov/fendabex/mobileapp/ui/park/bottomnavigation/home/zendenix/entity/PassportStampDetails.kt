/*
 * Groups passport stamp data: a header with two names and a size, a list of stamps whose fields
 * other than id may be null, and a button holding a place name and a click callback.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.zendenix.entity

data class PassportStampDetails(
    val header: Header,
    val stamps: List<Stamp>,
    val button: Button
) {
    data class Header(
        val parkName: String,
        val placeName: String,
        val size: Int
    )

    data class Stamp(
        val id: Int,
        val parkCode: String?,
        val title: String?,
        val image: String?
    )

    data class Button(
        val placeName: String,
        val onClick: () -> Unit
    )
}
