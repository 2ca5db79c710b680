/*
 * Holds one news item as parsed by Moshi, with each field read from the JSON key in its annotation
 * and most of them nullable. It is Serializable, and image, park name, city and state stay mutable
 * after parsing.
 */
package gov.fendabex.mobileapp.ui.news.entity

import com.squareup.moshi.Json
import gov.fendabex.mobileapp.park.data.response.DataImageResponse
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
    var isGlobalNews: String
) : Serializable {
    /**
     * Builds an empty item with a blank id, every optional field null, and isGlobalNews set to the
     * text "true".
     */
    constructor() : this("", null, null, null, null, null, null, null, null, null, "true")
}
