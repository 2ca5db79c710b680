/*
 * Holds one tour stop as immutable data; every property is nullable, so any value missing from the
 * data stays null.
 */
package gov.fendabex.mobileapp.data.response.auto

/**
 * The ordinal is kept as a String, not a number.
 */
data class Stop(
        val assetId: String?,
        val assetName: String?,
        val assetType: String?,
        val audioFileUrl: String?,
        val audioTranscript: String?,
        val autoplayTrigger: AutoplayTrigger?,
        val directionsToNextStop: String?,
        val directionsToNextStopMultimedia: DirectionsToNextStopMultimedia?,
        val id: String?,
        val ordinal: String?,
        val significance: String?
)
