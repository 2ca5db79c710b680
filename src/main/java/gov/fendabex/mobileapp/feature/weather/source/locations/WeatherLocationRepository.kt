/*
 * Combines the local cache and the remote source into a stream of weather locations for one park.
 * getLocationsForPark emits cached data first when there is any, then the result of
 * fetchLocationsWithFallback. That method asks the server using the stored last-modified value,
 * saves a fresh list, rereads the cache on a not-modified reply, and falls back to the cache on
 * any failure.
 */
package gov.fendabex.mobileapp.feature.weather.source.locations

import gov.fendabex.mobileapp.park.data.response.weather.location.WeatherLocationDataResponse
import gov.fendabex.mobileapp.park.data.response.weather.location.WeatherLocationResponse

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class WeatherLocationRepository(
    private val weatherLocationLocalDataSource: WeatherLocationLocalDataSource,
    private val weatherLocationRemoteDataSource: WeatherLocationRemoteDataSource
) {
    /**
     * Emptiness is checked before the park filter, so a non-empty cache with no match for parkCode
     * first gives the subscriber an empty list and then the remote result. A failed cache read
     * ends the stream with that error and no fetch is made. Park codes compare case-insensitively,
     * e.g. "abcd" matches "ABCD".
     */
    fun getLocationsForPark(parkCode: String): Observable<List<WeatherLocationDataResponse>> {
        return weatherLocationLocalDataSource.loadCachedLocations()
            .flatMapObservable { services ->
                if (services.isEmpty()) {
                    fetchLocationsWithFallback().toObservable()
                } else {
                    Observable.concat(
                        Observable.just(services),
                        fetchLocationsWithFallback().toObservable()
                    )
                }
            }
            .map { locations -> locations.filter { it.parkCode.equals(parkCode, true) } }
    }

    private fun fetchLocationsWithFallback(): Single<List<WeatherLocationDataResponse>> {
        // This is read when the method is called, i.e. after the first cache read has succeeded,
        // not when the returned Single is subscribed.
        val lastModified = weatherLocationLocalDataSource.getLastModified()
        return weatherLocationRemoteDataSource.fetchLocationsResponse(lastModified)
            .flatMap { response ->
                when (response) {
                    is WeatherLocationResponse.Available -> {
                        // The header value may be null. It is stored only after saveLocations
                        // completes, and both writes use apply(), so neither waits for disk.
                        weatherLocationLocalDataSource.saveLocations(response)
                            .doOnComplete { weatherLocationLocalDataSource.setLastModified(response.lastModified) }
                            .andThen(Single.just(response.data))
                    }
                    is WeatherLocationResponse.NotModified -> weatherLocationLocalDataSource.loadCachedLocations()
                    is WeatherLocationResponse.Error -> Single.error(response.throwable)
                }
            }
            // On failure, fall back to the cached locations; the original error is kept if the cache is empty.
            .onErrorResumeNext { error: Throwable ->
                weatherLocationLocalDataSource.loadCachedLocations().flatMap { locations ->
                    if (locations.isEmpty()) Single.error(error) else Single.just(locations)
                }
            }
    }
}
