/*
 * Serializable link between a list, found by myListId, and a park, found by parkCode, optionally
 * carrying that park's full response data.
 */
package gov.fendabex.mobileapp.data.entity

import com.squareup.moshi.Json

import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse

import java.io.Serializable

/**
 * Only id is read-only, and it defaults to 0; every other field is mutable and defaults to null.
 */
data class MyListParkData(

    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "myListId")
    var myListId: Int? = null,
    @Json(name = "ordinal")
    var ordinal: Int? = null,
    @Json(name = "parkCode")
    var parkCode: String? = null,
    @Json(name = "parksDataResponse")
    var parksDataResponse: ParksDataResponse? = null
) : Serializable
