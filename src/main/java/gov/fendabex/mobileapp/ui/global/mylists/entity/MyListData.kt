package gov.fendabex.mobileapp.ui.global.mylists.entity

import com.squareup.moshi.Json as g_2

import java.io.Serializable

/**
 * Fields are mutable vars. A new instance starts with id 0, parkCount 0 and sortType "A-Z".
 */
data class MyListData(
    @field:g_2(
        name = "id"
    ) var id: Int = 0,
    @field:g_2(
        name = "ordinal"
    ) var ordinal: Int? = null,
    @field:g_2(
        name = "myListTitle"
    ) var myListTitle: String? = null,
    @field:g_2(
        name = "parkCount"
    ) var parkCount: Int? = 0,
    @field:g_2(
        name = "sortType"
    ) var sortType: String? = "A-Z"
) : Serializable
