/*
 * Turns a forecast response into one Weather value, wrapped in an RxJava Observable. toWeather
 * parses period times in the device time zone and picks the period covering now. It takes the high
 * and low from periods starting within the next 24 hours and maps the current icon name to a
 * drawable through iconCodes. Fahrenheit temperatures are converted to Celsius when the resolver
 * reports metric.
 */
package app.provider.lazy

import android.net.Uri
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.common.domain.BackgroundResource
import gov.fendabex.mobileapp.park.data.response.weather.WeatherDataResponse
import gov.fendabex.mobileapp.park.data.response.weather.model.Weather
import io.reactivex.rxjava3.core.Observable
import app.format3.MeasurementSystemResolver
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt

class WeatherForecastMapper {

    /**
     * Keys are icon names cut from the period icon URL; several names share one drawable, and a
     * name absent from this map produces no image.
     */
    private val iconCodes = mapOf(
        "skc" to R.drawable.ic_weather_clear_day,
        "few" to R.drawable.ic_weather_partly_cloudy,
        "sct" to R.drawable.ic_weather_partly_cloudy,
        "bkn" to R.drawable.ic_weather_partly_cloudy,
        "ovc" to R.drawable.ic_weather_partly_cloudy,
        "wind_skc" to R.drawable.ic_weather_clear_day_windy,
        "wind_few" to R.drawable.ic_weather_clear_day_windy,
        "wind_sct" to R.drawable.ic_weather_clear_day_windy,
        "wind_bkn" to R.drawable.ic_weather_clear_day_windy,
        "wind_ovc" to R.drawable.ic_weather_clear_day_windy,
        "snow" to R.drawable.ic_weather_snow,
        "rain_snow" to R.drawable.ic_weather_rain_sleet,
        "rain_sleet" to R.drawable.ic_weather_rain,
        "snow_sleet" to R.drawable.ic_weather_snow,
        "fzra" to R.drawable.ic_weather_rain,
        "rain_fzra" to R.drawable.ic_weather_rain_sleet,
        "snow_fzra" to R.drawable.ic_weather_rain_sleet,
        "sleet" to R.drawable.ic_weather_snow_sleet,
        "rain" to R.drawable.ic_weather_rain,
        "rain_showers" to R.drawable.ic_weather_rain,
        "rain_showers_hi" to R.drawable.ic_weather_rain,
        "tsra" to R.drawable.ic_weather_thunder,
        "tsra_sct" to R.drawable.ic_weather_thunder,
        "tsra_hi" to R.drawable.ic_weather_thunder,
        "tornado" to R.drawable.ic_weather_tornado,
        "hurricane" to R.drawable.ic_weather_tornado,
        "tropical_storm" to R.drawable.ic_weather_tornado,
        "dust" to R.drawable.ic_weather_partly_cloudy,
        "smoke" to R.drawable.ic_weather_partly_cloudy,
        "haze" to R.drawable.ic_weather_partly_cloudy,
        "hot" to R.drawable.ic_weather_hot,
        "cold" to R.drawable.ic_weather_cold,
        "blizzard" to R.drawable.ic_weather_tornado,
        "fog" to R.drawable.ic_weather_fog
    )

    /**
     * Integer subtraction and multiplication happen before the division by 9.0, then rounding:
     * 50°F gives 90/9.0 = 10.0, so 10; 33°F gives 5/9.0 ≈ 0.56, so 1.
     */
    private fun fahrenheitToCelsius(fahrenheit: Int): Int {
        return ((fahrenheit - 32) * 5 / 9.0).roundToInt()
    }

    fun toWeather(
        response: WeatherDataResponse,
        parkName: String?,
        singlePark: Boolean
    ): Observable<Weather> {
        val periods = response.properties.periods
        val isCelsius = MeasurementSystemResolver().isMetric()

        // XXX accepts ISO offsets such as "-07:00"; a time that fails to parse is caught by
        // runCatching and its period is skipped.
        val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US)
        val tz = TimeZone.getDefault()
        val nowCal = Calendar.getInstance(tz)

        val todayEnd = Calendar.getInstance(tz).apply {
            add(Calendar.HOUR_OF_DAY, 24)
        }

        // Takes the first period whose half-open range start ≤ now < end holds the current time;
        // with no match the first period is used, and an empty list gives null.
        val currentPeriod = response.properties.periods.firstOrNull { period ->
            val start = runCatching { isoFormat.parse(period.startTime) }.getOrNull() ?: return@firstOrNull false
            val end = runCatching { isoFormat.parse(period.endTime) }.getOrNull() ?: return@firstOrNull false
            val startCal = Calendar.getInstance(tz).apply { time = start }
            val endCal = Calendar.getInstance(tz).apply { time = end }
            nowCal.timeInMillis >= startCal.timeInMillis && nowCal.timeInMillis < endCal.timeInMillis
        } ?: response.properties.periods.firstOrNull()

        // The window runs 24 hours from now rather than to midnight, and a period already in
        // progress counts only if it starts exactly now.
        val todayTemps = periods.mapNotNull { period ->
            val parsed = runCatching { isoFormat.parse(period.startTime) }.getOrNull() ?: return@mapNotNull null
            val cal = Calendar.getInstance(tz).apply { time = parsed }
            if (cal.timeInMillis >= nowCal.timeInMillis && cal.timeInMillis < todayEnd.timeInMillis) {
                period.temperature
            } else null
        }

        val tempsConverted = todayTemps.map { if (isCelsius) fahrenheitToCelsius(it) else it }

        // The icon name is the last path segment up to the first character that is not a letter, '-' or '_'
        val iconLegend = currentPeriod?.iconUrl?.let { Uri.parse(it)?.lastPathSegment }
            ?.takeWhile { it.isLetter() || it == '-' || it == '_' }
        // A last segment such as "tsra,40" gives "tsra", the thunder drawable; an unknown name or
        // missing URL leaves the image null.
        val periodIcon = iconLegend?.let { iconCodes[it] }

        val temp = if (isCelsius) currentPeriod?.temperature?.let { fahrenheitToCelsius(it) }
        else currentPeriod?.temperature

        // When no period starts in the 24-hour window, high and low fall back to the extremes over
        // all periods, converted the same way.
        return if (temp != null) {
            Observable.just(
                Weather(
                    temperature = temp,
                    high = tempsConverted.maxOrNull()
                        ?: periods.maxOfOrNull { if (isCelsius) fahrenheitToCelsius(it.temperature) else it.temperature },
                    low = tempsConverted.minOrNull()
                        ?: periods.minOfOrNull { if (isCelsius) fahrenheitToCelsius(it.temperature) else it.temperature },
                    image = periodIcon?.let { BackgroundResource.Drawable(it) },
                    shortForecast = currentPeriod?.shortForecast,
                    title = parkName,
                    singlePark = singlePark
                )
            )
        } else {
            // Emitting an error rather than throwing lets subscribers handle a response with no
            // current temperature, including an empty period list.
            Observable.error(Throwable("Temperature can't be null"))
        }
    }
}
