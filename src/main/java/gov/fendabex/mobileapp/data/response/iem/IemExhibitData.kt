/*
 * Maps one exhibit JSON record onto Kotlin fields.
 */
package gov.fendabex.mobileapp.data.response.iem

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored, and every field is nullable, so absent keys leave null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class IemExhibitData(
    @JsonProperty("ID") val id: String?,
    @JsonProperty("Title") val title: String?,
    @JsonProperty("Summary") val summary: String?,
    @JsonProperty("Description") val description: String?
)
