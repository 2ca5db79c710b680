/*
 * Models one stop on a tour, tied to its tour by tourId, with its asset, a String ordinal,
 * directions and optional audio; nested types hold an optional autoplay trigger and directions
 * media.
 */
package gov.fendabex.mobileapp.data.entity

data class SyreToStopEntity (
    val id: String,
    val tourId: String,
    val significance: String,
    val assetId: String?,
    val assetName: String,
    val assetType: String,
    val ordinal: String,
    val directionsToNextStop: String,
    val audioTranscript: String?,
    val audioFileUrl: String?,
    val directionsToNextStopMultimedia: DirectionsMultimediaEntity?,
    val autoplayTriggerEntity: AutoplayTriggerEntity?
) {
    /**
     * Every field is nullable, so a trigger may exist without coordinates or a radius.
     */
    data class AutoplayTriggerEntity(
        val latitude: Double?,
        val longitude: Double?,
        val radius: Int?
    )

    data class DirectionsMultimediaEntity(
        val imageUrl: String,
        val audioUrl: String
    )

}
