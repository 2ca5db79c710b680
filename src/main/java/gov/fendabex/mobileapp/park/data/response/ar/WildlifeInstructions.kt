/*
 * Wildlife instruction text and image, where any of the four fields may be null.
 */
package gov.fendabex.mobileapp.park.data.response.ar

data class WildlifeInstructions (
        val title: String?,
        val subtitle: String?,
        val description: String?,
        val image: Asset?
)
