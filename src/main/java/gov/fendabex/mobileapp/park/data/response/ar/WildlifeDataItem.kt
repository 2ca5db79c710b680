/*
 * One wildlife entry: distance, title and scene are required, and only the image may be null.
 */
package gov.fendabex.mobileapp.park.data.response.ar

data class WildlifeDataItem (
        val distance: Int,
        val title: String,
        val scene: ARScene,
        val image: Asset?
)
