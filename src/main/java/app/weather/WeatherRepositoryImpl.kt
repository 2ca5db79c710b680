/*
 * Resolves a park code to coordinates and fetches weather for them. get uses a fixed point for two
 * park codes, otherwise the park's stored latitude and longitude, and returns a single weather
 * stream. getAll fetches every distinct weather location of the park in order, and falls back to
 * get when the park has none.
 */
package app.weather

import app.data.dao.ParksDao
import app.routes.WeatherRepository
import com.mapbox.geojson.Point
import gov.fendabex.mobileapp.feature.weather.source.locations.WeatherLocationRepository
import gov.fendabex.mobileapp.park.data.ParkWeatherRepository
import gov.fendabex.mobileapp.park.data.response.weather.location.WeatherLocationDataResponse
import gov.fendabex.mobileapp.park.data.response.weather.model.Weather
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class WeatherRepositoryImpl(
    private val parksDao: ParksDao,
    private val weatherDataSource: WeatherRepository,
    private val weatherLocationDataSource: WeatherLocationRepository,
) : ParkWeatherRepository {

    /**
     * Keys are lowercase to match the lowercased lookup in get, and a code listed here never
     * reaches the DAO.
     */
    private val pointsByParkCode = mapOf(
        "deva" to Point.fromLngLat(-116.8656343, 36.4608515),
        "yose" to Point.fromLngLat(-119.5844497, 37.7465082),
    )

    override fun get(parkCode: String): Observable<Weather> {
        // Some parks use a fixed point instead of the coordinates stored for the park.
        val overridePoint = pointsByParkCode[parkCode.lowercase()]
        val points = if (overridePoint != null) {
            Observable.just(overridePoint)
        } else {
            // Stored coordinates are strings, so a missing or unparseable latitude or longitude
            // becomes an IllegalStateException emitted in the stream rather than thrown.
            parksDao.findByParkCode(parkCode)
                .flatMapObservable { park ->
                    val lat = park.latitude?.toDoubleOrNull()
                        ?: return@flatMapObservable Observable.error(IllegalStateException("latitude is null"))
                    val lng = park.longitude?.toDoubleOrNull()
                        ?: return@flatMapObservable Observable.error(IllegalStateException("longitude is null"))
                    // fromLngLat takes longitude first, while getWeather below takes latitude
                    // first.
                    Observable.just(Point.fromLngLat(lng, lat))
                }
        }
        return points
            .flatMap {
                // Passes a null name and true, where the per-location fetch passes the location
                // name and false; the park code is forwarded as given, not lowercased.
                weatherDataSource.getWeather(
                    null,
                    true,
                    it.latitude(),
                    it.longitude(),
                    parkCode,
                )
            }
    }

    override fun getAll(parkCode: String): Observable<List<Weather>> {
        return weatherLocationDataSource.getLocationsForPark(parkCode)
            .flatMap { locations ->
                val all = locations
                    .flatMap { it.locations }
                    .distinctBy { it.location }
                // Locations from every response are flattened before this check, so the fallback
                // runs only when all responses together list none.
                if (all.isEmpty()) {
                    // No weather locations for this park, so fall back to the park's own point.
                    return@flatMap get(parkCode).map { listOf(it) }
                }
                // concatMap fetches one location at a time in input order, and toList emits only
                // after every fetch completes, so one failing location fails the whole list.
                return@flatMap Observable.fromIterable(all)
                    .concatMap(LocationWeatherFetcher(parkCode))
                    .toList()
                    .toObservable()
            }
    }

    /**
     * Inner class so it can reach weatherDataSource; it fetches weather for one named location at
     * that location's coordinates.
     */
    private inner class LocationWeatherFetcher(private val parkCode: String) :
        Function<WeatherLocationDataResponse.Location, ObservableSource<Weather>> {
        override fun apply(location: WeatherLocationDataResponse.Location): Observable<Weather> {
            return weatherDataSource.getWeather(
                location.name,
                false,
                location.location.latitude,
                location.location.longitude,
                parkCode,
            )
        }
    }
}
