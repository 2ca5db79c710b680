/*
 * Ties one park code to a list id and an ordinal, and can carry that park's full response data.
 */
package gov.fendabex.mobileapp.ui.global.mylists.entity

import com.squareup.moshi.Json

import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse

import java.io.Serializable

/**
 * Only id is val, so every other field can be reassigned after creation, and all but id default to
 * null.
 */
data class MyListParkData(
    @field:Json(
        name = "id"
    ) val id: Int = 0,
    @field:Json(
        name = "myListId"
    ) var myListId: Int? = null,
    @field:Json(
        name = "ordinal"
    ) var ordinal: Int? = null,
    @field:Json(
        name = "parkCode"
    ) var parkCode: String? = null,
    @field:Json(
        name = "parksDataResponse"
    ) var parksDataResponse: ParksDataResponse? = null
) : Serializable
