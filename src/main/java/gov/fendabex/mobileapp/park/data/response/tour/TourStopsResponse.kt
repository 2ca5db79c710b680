/*
 * Tour stop model whose annotated fields map JSON keys, while the mutable fields carry
 * coordinates, image, detail, selection, audio playback and progress state that callers can change
 * in place.
 */
package gov.fendabex.mobileapp.park.data.response.tour

import com.squareup.moshi.Json
import gov.fendabex.mobileapp.park.data.response.DataParkImageResponse
import java.io.Serializable

data class TourStopsResponse(
  @field:Json(name = "significance") val significance: String? = null,
  @field:Json(name = "assetId") val assetId: String? = null,
  @field:Json(name = "assetName") val assetName: String? = null,
  @field:Json(name = "assetType") val assetType: String? = null,
  @field:Json(name = "id") val id: String? = null,
  @field:Json(name = "ordinal") val ordinal: String? = null,
  @field:Json(name = "directionsToNextStop") val directionsToNextStop: String? = null,
  @field:Json(name = "audioTranscript") val audioTranscript: String? = null,
  @field:Json(name = "audioFileUrl") val audioFileUrl: String? = null,
  var localAudioUrl: String? = null,
  var latitude: String?=null,
  var longitude: String?=null,
  var image: DataParkImageResponse? = null,
  var detail: Any? = null,
  var type: Int = STOP_TYPE,
  var isSelected: Boolean = false,
  var isAudioPlaying: Boolean = false,
  var index: Int? = null,
  var progress: Int = 0
): Serializable {

  companion object {
    const val STOP_TYPE = 1
  }
}
