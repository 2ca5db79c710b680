/*
 * Maps one room JSON record, including keys with spaces like "Exhibit ID".
 */
package gov.fendabex.mobileapp.data.response.iem

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored; beacon major and minor stay strings, and the "Overview" key fills
 * description.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class IemRoomData(
    @JsonProperty("ID") val roomId: String?,
    @JsonProperty("Title") val title: String?,
    @JsonProperty("Exhibit ID") val exhibitId: String?,
    @JsonProperty("Overview") val description: String?,
    @JsonProperty("Beacon Major") val beaconMajor: String?,
    @JsonProperty("Beacon Minor") val beaconMinor: String?,
    @JsonProperty("UUID") val beaconUuid: String?
)
