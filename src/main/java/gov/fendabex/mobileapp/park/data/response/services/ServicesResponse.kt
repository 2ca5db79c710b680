/*
 * Models the three outcomes of a services fetch: Available with entries and an optional
 * lastModified, NotModified carrying no data, and Error wrapping a Throwable.
 */
package gov.fendabex.mobileapp.park.data.response.services

import com.squareup.moshi.Json
import java.io.Serializable

interface ServicesResponse {
    data class Available(
        @field:Json(name = "data")
        val data: List<ServiceDataResponse>,
        val lastModified: String?,
    ) : ServicesResponse, Serializable

    data object NotModified : ServicesResponse
    class Error(
        val throwable: Throwable,
    ) : ServicesResponse
}
