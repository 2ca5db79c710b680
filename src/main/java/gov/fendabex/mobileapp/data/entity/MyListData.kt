/*
 * Mutable, Serializable list record whose properties Moshi maps to JSON keys of the same names.
 */
package gov.fendabex.mobileapp.data.entity

import com.squareup.moshi.Json

import java.io.Serializable

/**
 * Constructor defaults are id 0, ordinal null, parkCount 0 and sortType "A-Z".
 */
data class MyListData(

    @Json(name = "id")
    var id: Int = 0,
    @Json(name = "ordinal")
    var ordinal: Int? = null,
    @Json(name = "myListTitle")
    var myListTitle: String? = null,
    @Json(name = "parkCount")
    var parkCount: Int? = 0,
    @Json(name = "sortType")
    var sortType: String? = "A-Z",
) : Serializable
