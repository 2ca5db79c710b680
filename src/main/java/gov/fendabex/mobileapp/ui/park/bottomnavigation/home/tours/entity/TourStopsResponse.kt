/*
 * Holds one tour stop parsed by Moshi: the annotated read-only properties come from the JSON,
 * while the unannotated var properties hold state the app sets afterwards, such as local audio
 * path, coordinates, image, selection, playback and progress.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.entity

import gov.fendabex.mobileapp.ui.parks.entity.DataParkImageResponse

import java.io.Serializable

import com.squareup.moshi.Json

/**
 * Every property has a default, so missing keys give null, type 1, false flags and progress 0;
 * ordinal is text, so "10" sorts before "2".
 */
data class TourStopsResponse(
    @Json(name = "significance") val significance: String? = null,
    @Json(name = "assetId") val assetId: String? = null,
    @Json(name = "assetName") val assetName: String? = null,
    @Json(name = "assetType") val assetType: String? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "ordinal") val ordinal: String? = null,
    @Json(name = "directionsToNextStop") val directionsToNextStop: String? = null,
    @Json(name = "audioTranscript") val audioTranscript: String? = null,
    @Json(name = "audioFileUrl") val audioFileUrl: String? = null,
    var localAudioUrl: String? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    var image: DataParkImageResponse? = null,
    var detail: Any? = null,
    var type: Int = 1,
    var isSelected: Boolean = false,
    var isAudioPlaying: Boolean = false,
    var index: Int? = null,
    var progress : Int = 0
):Serializable
