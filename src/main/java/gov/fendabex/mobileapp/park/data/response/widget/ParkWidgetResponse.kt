/*
 * Represents a park widget fetch as unchanged, failed with its throwable, or available with a
 * start date, park codes and optional last-modified value.
 */
package gov.fendabex.mobileapp.park.data.response.widget

import com.squareup.moshi.Json
import java.io.Serializable

sealed interface ParkWidgetResponse {
    data object NotModified : ParkWidgetResponse
    class Error(val throwable: Throwable) : ParkWidgetResponse

    data class Available(
        @Json(name = "startDate")
        val startDate: String,
        @Json(name = "parkCodes")
        val parkCodes: List<String>,
        val lastModified: String?
    ) : ParkWidgetResponse, Serializable
}
