/*
 * Declares per-park weather streams, one emitting a single Weather and the other a list.
 */
package gov.fendabex.mobileapp.park.data

import gov.fendabex.mobileapp.park.data.response.weather.model.Weather
import io.reactivex.rxjava3.core.Observable

interface ParkWeatherRepository {

    fun get(parkCode: String): Observable<Weather>

    fun getAll(parkCode: String): Observable<List<Weather>>

}
