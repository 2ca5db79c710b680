/*
 * Streams tours for one park code as an RxJava Observable.
 */
package app.park.repository;

import io.reactivex.rxjava3.core.Observable;

public interface ParkTourStream {
    public Observable streamTours(String parkCode);
}
