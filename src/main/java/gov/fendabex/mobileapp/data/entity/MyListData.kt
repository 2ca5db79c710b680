package gov.fendabex.mobileapp.data.entity

import com.squareup.moshi.Json as g_2

import java.io.Serializable

/**
 * New instances default to id 0, parkCount 0 and sortType "A-Z"; ordinal and title start null.
 */
data class MyListData(

    @g_2(name = "id")
    var id: Int = 0,
    @g_2(name = "ordinal")
    var ordinal: Int? = null,
    @g_2(name = "myListTitle")
    var myListTitle: String? = null,
    @g_2(name = "parkCount")
    var parkCount: Int? = 0,
    @g_2(name = "sortType")
    var sortType: String? = "A-Z",
) : Serializable
