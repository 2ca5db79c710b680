package gov.fendabex.mobileapp.park.data.response.weather

import com.squareup.moshi.Json as g_2
import java.io.Serializable

/**
 * Unlike TrailsResponse, properties has no default and is non-null, so it must always be present.
 */
data class WeatherDataResponse (
    @field:g_2(name = "properties")
    val properties: PropertiesDataResponse

) : Serializable {

    data class PropertiesDataResponse (
        @field:g_2(name = "periods")
        val periods: List<PeriodDataResponse>

    ) : Serializable {

        /**
         * Only temperatureTrend and shortForecast are nullable. Every other field is non-null, and
         * pop, dewpoint and humidity are nested UnitValue pairs.
         */
        data class PeriodDataResponse (
            @field:g_2(name = "number")
            val number: Int,

            @field:g_2(name = "name")
            val name: String,

            @field:g_2(name = "startTime")
            val startTime: String,

            @field:g_2(name = "endTime")
            val endTime: String,

            @field:g_2(name = "isDaytime")
            val isDaytime: Boolean,

            @field:g_2(name = "temperature")
            val temperature: Int,

            @field:g_2(name = "temperatureUnit")
            val temperatureUnit: String,

            @field:g_2(name = "temperatureTrend")
            val temperatureTrend: String?,

            @field:g_2(name = "probabilityOfPrecipitation")
            val pop: UnitValue,

            @field:g_2(name = "dewpoint")
            val dewpoint: UnitValue,

            @field:g_2(name = "relativeHumidity")
            val humidity: UnitValue,

            @field:g_2(name = "windSpeed")
            val windSpeed: String,

            @field:g_2(name = "windDirection")
            val windDirection: String,

            @field:g_2(name = "icon")
            val iconUrl: String,

            @field:g_2(name = "shortForecast")
            val shortForecast: String?,

            @field:g_2(name = "detailedForecast")
            val detailedForecast: String

        ) : Serializable

        /**
         * These annotations sit on constructor parameters rather than fields. unitCode gives the
         * unit that value is measured in.
         */
        data class UnitValue(
            @g_2(name = "unitCode")
            val unitCode: String,
            @g_2(name = "value")
            val value: Double
        ) : Serializable
    }
}
