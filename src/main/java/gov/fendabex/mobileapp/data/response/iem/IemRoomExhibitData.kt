package gov.fendabex.mobileapp.data.response.iem

import com.fasterxml.jackson.annotation.JsonIgnoreProperties as p_2
import com.fasterxml.jackson.annotation.JsonProperty as w_2

/**
 * All fields are nullable, so any of them may be missing.
 */
@p_2(ignoreUnknown = true)
data class IemRoomExhibitData(
    @w_2("Room ID") val roomId: String?,
    @w_2("Title") val title: String?,
    @w_2("Description") val description: String?,
)
