/*
 * Holds one saved list's fields, mapped by Moshi from the matching JSON names and Serializable for
 * Java serialization.
 */
package gov.fendabex.mobileapp.ui.global.mylists.entity

import com.squareup.moshi.Json

import java.io.Serializable

/**
 * Constructor defaults are id 0, parkCount 0 and sortType "A-Z", and the rest are null.
 */
data class MyListData(
    @field:Json(
        name = "id"
    ) var id: Int = 0,
    @field:Json(
        name = "ordinal"
    ) var ordinal: Int? = null,
    @field:Json(
        name = "myListTitle"
    ) var myListTitle: String? = null,
    @field:Json(
        name = "parkCount"
    ) var parkCount: Int? = 0,
    @field:Json(
        name = "sortType"
    ) var sortType: String? = "A-Z"
) : Serializable
