/*
 * Fetches weather in two network calls. The coordinates go as strings to getWeatherPoints, and the
 * hourly forecast URL from that response goes to getWeatherData. The chain is passed to
 * withCallbacks with appErrorTracker and a ParkWeather screen for the park code.
 */
package app.routes

import app.error.ScreenListener
import app.network.NpsApi
import app.rx2.withCallbacks
import gov.fendabex.mobileapp.park.data.response.weather.WeatherDataResponse
import io.reactivex.rxjava3.core.Single

class WeatherRemoteDataStore(private val networkService: NpsApi, private val appErrorTracker: ScreenListener) {
    fun fetchMetadata(parkCode: String, lat: Double, lon: Double): Single<WeatherDataResponse> {
        return networkService.getWeatherPoints(lat.toString(), lon.toString())
            .flatMap { weatherPoints -> networkService.getWeatherData(weatherPoints.properties.forecastHourly) }
            .withCallbacks(appErrorTracker, ScreenListener.Screen.ParkWeather(parkCode))
    }
}
