package gov.fendabex.mobileapp.park.data.response.weather

import com.squareup.moshi.Json as g_2
import java.io.Serializable

/**
 * Only forecastHourly is read from properties, and it is non-null.
 */
data class WeatherMetaDataResponse (
    @field:g_2(name = "properties")
    val properties: PropertiesDataResponse

) : Serializable {

    data class PropertiesDataResponse (
        @field:g_2(name = "forecastHourly")
        val forecastHourly: String
    ) : Serializable
}
