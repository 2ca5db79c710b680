/*
 * Streams status updates for one park code as an Observable.
 */
package app.park.repository;

import io.reactivex.rxjava3.core.Observable;

public interface ParkStatusStream {
    public Observable streamStatus(String parkCode);
}
