/*
 * Streams weather for one park code as an RxJava Observable.
 */
package app.park.repository;

import io.reactivex.rxjava3.core.Observable;

public interface ParkWeatherStream {
    public Observable streamWeather(String parkCode);
}
