/*
 * Reads just the "forecastHourly" string nested under "properties" of a weather metadata reply;
 * other JSON keys have no property here.
 */
package gov.fendabex.mobileapp.park.data.response.weather

import com.squareup.moshi.Json
import java.io.Serializable

data class WeatherMetaDataResponse (
    @field:Json(name = "properties")
    val properties: PropertiesDataResponse

) : Serializable {

    data class PropertiesDataResponse (
        @field:Json(name = "forecastHourly")
        val forecastHourly: String
    ) : Serializable
}
