package gov.fendabex.mobileapp.data.entity

import com.squareup.moshi.Json as g_2

import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse

import java.io.Serializable

/**
 * Java serialization of this object fails unless a non-null parksDataResponse is itself
 * serializable.
 */
data class MyListParkData(

    @g_2(name = "id")
    val id: Int = 0,
    @g_2(name = "myListId")
    var myListId: Int? = null,
    @g_2(name = "ordinal")
    var ordinal: Int? = null,
    @g_2(name = "parkCode")
    var parkCode: String? = null,
    @g_2(name = "parksDataResponse")
    var parksDataResponse: ParksDataResponse? = null
) : Serializable
