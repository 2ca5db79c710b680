/*
 * Loads Weather data for one park code as an RxJava Observable of lists, which may emit more than
 * one list.
 */
package app.park.screen;

import io.reactivex.rxjava3.core.Observable;

public interface ParkRemoteSource {
   Observable<java.util.List<gov.fendabex.mobileapp.park.data.response.weather.model.Weather>> loadParkData(String parkCode);
}
