package gov.fendabex.mobileapp.ui.global.mylists.entity

import com.squareup.moshi.Json as g_2

import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse

import java.io.Serializable

/**
 * Only id is immutable. Every other field is a nullable var that starts as null.
 */
data class MyListParkData(
    @field:g_2(
        name = "id"
    ) val id: Int = 0,
    @field:g_2(
        name = "myListId"
    ) var myListId: Int? = null,
    @field:g_2(
        name = "ordinal"
    ) var ordinal: Int? = null,
    @field:g_2(
        name = "parkCode"
    ) var parkCode: String? = null,
    @field:g_2(
        name = "parksDataResponse"
    ) var parksDataResponse: ParksDataResponse? = null
) : Serializable
