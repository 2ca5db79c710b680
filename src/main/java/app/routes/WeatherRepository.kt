/*
 * Merges cached and network weather into one Observable that WeatherForecastMapper turns into
 * display values. A readable cached file under 12 hours old is emitted first. Unless the file is
 * under 30 minutes old, a network response is then fetched, saved to disk and emitted.
 */
package app.routes

import app.provider.lazy.WeatherForecastMapper
import gov.fendabex.mobileapp.park.data.response.weather.WeatherDataResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit

class WeatherRepository(
    private val weatherLocalDataStore: WeatherLocalDataStore,
    private val weatherRemoteDataStore: WeatherRemoteDataStore,
    private val weatherMapper: WeatherForecastMapper,
) {
    // Skips the network while the cached file is younger than 30 minutes
    private fun fetchRemote(parkCode: String, lat: Double, lon: Double): Observable<WeatherDataResponse> {
        // A missing file reports time 0 and so always goes to the network; a file 10 minutes old
        // gives an empty source instead.
        return if (Math.abs(System.currentTimeMillis() - weatherLocalDataStore.getLastModified(lat, lon)) < TimeUnit.MINUTES.toMillis(30)) {
            Observable.empty()
        } else {
            weatherRemoteDataStore.fetchMetadata(parkCode, lat, lon)
                .flatMap { response ->
                    weatherLocalDataStore.saveWeather(lat, lon, response)
                        .andThen(Single.just(response))
                }.toObservable()
        }
    }

    /**
     * fetchRemote's 30-minute check runs when getWeather is called, before subscription, so the
     * local read's deletion of a stale file does not affect it. If the fetch or save fails, the
     * local read is retried, and any error from that retry reaches the subscriber.
     */
    fun getWeather(title: String?, showInCelsius: Boolean, lat: Double, lon: Double, parkCode: String) =
        Observable.concat(
            weatherLocalDataStore.getWeather(lat, lon).toObservable().onErrorResumeNext { Observable.empty<WeatherDataResponse>() },
            fetchRemote(parkCode, lat, lon).onErrorResumeNext { weatherLocalDataStore.getWeather(lat, lon).toObservable() }
        ).flatMap { weatherMapper.toWeather(it, title, showInCelsius) }

    private companion object
}
