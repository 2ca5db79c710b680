/*
 * Holds a room exhibit parsed by Jackson; absent keys leave the nullable fields null.
 */
package gov.fendabex.mobileapp.data.response.iem

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored rather than failing the parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class IemRoomExhibitData(
    @JsonProperty("Room ID") val roomId: String?,
    @JsonProperty("Title") val title: String?,
    @JsonProperty("Description") val description: String?,
)
