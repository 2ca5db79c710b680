/*
 * Models three outcomes of fetching pages: fresh data with its lastModified value, an unchanged
 * result, or a failure carrying a throwable.
 */
package gov.fendabex.mobileapp.park.data.response.pages

import com.squareup.moshi.Json
import java.io.Serializable

sealed interface PagesResponse {

    data class Available(
        @field:Json(name = "data")
        val data: List<PagesDataResponse>,
        val lastModified: String?
    ) : PagesResponse, Serializable

    data object NotModified : PagesResponse

    class Error(val throwable: Throwable) : PagesResponse
}
