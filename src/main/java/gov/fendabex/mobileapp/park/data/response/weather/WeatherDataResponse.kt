/*
 * Mirrors a nested JSON forecast reply as Serializable data classes: the root's "properties"
 * object holds a "periods" list, and each period carries its times, temperature, wind, text
 * forecasts and three unit-tagged measurements. Keys are bound through @field:Json, so Kotlin
 * names such as pop, humidity and iconUrl differ from their JSON keys.
 */
package gov.fendabex.mobileapp.park.data.response.weather

import com.squareup.moshi.Json
import java.io.Serializable

data class WeatherDataResponse (
    @field:Json(name = "properties")
    val properties: PropertiesDataResponse

) : Serializable {

    data class PropertiesDataResponse (
        @field:Json(name = "periods")
        val periods: List<PeriodDataResponse>

    ) : Serializable {

        /**
         * One forecast period: only temperatureTrend and shortForecast are nullable, every other
         * property is non-null, and the start and end times and wind speed stay raw strings.
         */
        data class PeriodDataResponse (
            @field:Json(name = "number")
            val number: Int,

            @field:Json(name = "name")
            val name: String,

            @field:Json(name = "startTime")
            val startTime: String,

            @field:Json(name = "endTime")
            val endTime: String,

            @field:Json(name = "isDaytime")
            val isDaytime: Boolean,

            @field:Json(name = "temperature")
            val temperature: Int,

            @field:Json(name = "temperatureUnit")
            val temperatureUnit: String,

            @field:Json(name = "temperatureTrend")
            val temperatureTrend: String?,

            @field:Json(name = "probabilityOfPrecipitation")
            val pop: UnitValue,

            @field:Json(name = "dewpoint")
            val dewpoint: UnitValue,

            @field:Json(name = "relativeHumidity")
            val humidity: UnitValue,

            @field:Json(name = "windSpeed")
            val windSpeed: String,

            @field:Json(name = "windDirection")
            val windDirection: String,

            @field:Json(name = "icon")
            val iconUrl: String,

            @field:Json(name = "shortForecast")
            val shortForecast: String?,

            @field:Json(name = "detailedForecast")
            val detailedForecast: String

        ) : Serializable

        /**
         * Pairs a numeric value with its unitCode string, and serves precipitation probability,
         * dewpoint and relative humidity.
         */
        data class UnitValue(
            @Json(name = "unitCode")
            val unitCode: String,
            @Json(name = "value")
            val value: Double
        ) : Serializable
    }
}
