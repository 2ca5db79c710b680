package gov.fendabex.mobileapp.park.data.response.news

import com.squareup.moshi.Json as g_2
import gov.fendabex.mobileapp.park.data.response.DataImageResponse
import gov.fendabex.mobileapp.park.data.response.PlaceRelatedOrganizations
import java.io.Serializable

/**
 * Every field type must stay Serializable, or serializing an instance fails, including
 * DataImageResponse and PlaceRelatedOrganizations.
 */
data class NewsDataResponse(
    @field:g_2(name = "id")
    val id: String,

    @field:g_2(name = "title")
    val title: String?,

    @field:g_2(name = "abstract")
    val newsAbstract: String?,

    @field:g_2(name = "url")
    val url: String?,

    @field:g_2(name = "parkCode")
    val parkCode: String?,

    @field:g_2(name = "releaseDate")
    val releaseDate: String?,

    @field:g_2(name = "image")
    var image: DataImageResponse?,

    @field:g_2(name = "parkFullName")
    var parkFullName: String?,

    @field:g_2(name = "cityName")
    var cityName: String?,

    @field:g_2(name = "stateCode")
    var stateCode: String?,

    @field:g_2(name = "relatedOrganizations")
    val relatedOrganizations: List<PlaceRelatedOrganizations>? = null,

    var isGlobalNews: String

) : Serializable {
    /**
     * Empty instance: blank id, all other fields null, and isGlobalNews set to the string "true".
     */
    constructor() : this("", null, null, null, null, null, null, null, null, null, null, "true")
}
