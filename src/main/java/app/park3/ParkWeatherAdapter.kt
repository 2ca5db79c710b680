/*
 * Lets ParkWeatherRepository serve as a ParkRemoteSource: loadParkData returns the repository's
 * weather Observable for the park code unchanged.
 */
package app.park3

import app.park.screen.ParkRemoteSource
import gov.fendabex.mobileapp.park.data.ParkWeatherRepository
import io.reactivex.rxjava3.core.Observable
import gov.fendabex.mobileapp.park.data.response.weather.model.Weather

class ParkWeatherAdapter(private val parkWeatherRepository: ParkWeatherRepository) : ParkRemoteSource {
    override fun loadParkData(parkCode: String): Observable<List<Weather>> {
        return parkWeatherRepository.getAll(parkCode)
    }
}
