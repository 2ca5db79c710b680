/*
 * Pairs an asset id with an asset type, and either may be null.
 */
package gov.fendabex.mobileapp.auto.data.model

data class TourStopAsset(
    val id: String?,
    val type: AssetType?,
)
