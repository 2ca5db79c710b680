/*
 * Streams events for one park code as an RxJava Observable.
 */
package app.park.repository;

import io.reactivex.rxjava3.core.Observable;

public interface ParkEventsStream {
    public Observable streamEvents(String parkCode);
}
