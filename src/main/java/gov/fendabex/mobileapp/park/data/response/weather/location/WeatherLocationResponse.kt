/*
 * Models the outcome of a weather-location fetch: parsed data with an optional last-modified
 * value, a not-modified result, or a wrapped error.
 */
package gov.fendabex.mobileapp.park.data.response.weather.location

import com.squareup.moshi.Json as JsonName
import java.io.Serializable

sealed interface WeatherLocationResponse {

    data class Available(
        @JsonName(name = "data") val data: List<WeatherLocationDataResponse>,
        val lastModified: String?,
    ) : WeatherLocationResponse, Serializable

    data object NotModified : WeatherLocationResponse

    /**
     * Not a data class, so two errors compare by identity.
     */
    class Error(val throwable: Throwable) : WeatherLocationResponse
}
