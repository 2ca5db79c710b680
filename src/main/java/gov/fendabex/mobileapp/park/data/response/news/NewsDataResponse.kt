/*
 * Models one news item read through Moshi from the named JSON keys, with nullable text fields, an
 * image and related organizations. It is Serializable so it can be passed as a whole. image,
 * parkFullName, cityName and stateCode are mutable and can be set after parsing.
 */
package gov.fendabex.mobileapp.park.data.response.news

import com.squareup.moshi.Json
import gov.fendabex.mobileapp.park.data.response.DataImageResponse
import gov.fendabex.mobileapp.park.data.response.PlaceRelatedOrganizations
import java.io.Serializable

data class NewsDataResponse(
    @field:Json(name = "id")
    val id: String,

    @field:Json(name = "title")
    val title: String?,

    @field:Json(name = "abstract")
    val newsAbstract: String?,

    @field:Json(name = "url")
    val url: String?,

    @field:Json(name = "parkCode")
    val parkCode: String?,

    @field:Json(name = "releaseDate")
    val releaseDate: String?,

    @field:Json(name = "image")
    var image: DataImageResponse?,

    @field:Json(name = "parkFullName")
    var parkFullName: String?,

    @field:Json(name = "cityName")
    var cityName: String?,

    @field:Json(name = "stateCode")
    var stateCode: String?,

    @field:Json(name = "relatedOrganizations")
    val relatedOrganizations: List<PlaceRelatedOrganizations>? = null,

    var isGlobalNews: String

) : Serializable {
    /**
     * Gives an empty id, nulls for every other field and isGlobalNews "true".
     */
    constructor() : this("", null, null, null, null, null, null, null, null, null, null, "true")
}
