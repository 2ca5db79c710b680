/*
 * Fetches a park by its code and emits the result through an Observable.
 */
package app.park.repository;

import io.reactivex.rxjava3.core.Observable;

public interface ParkApi {
    public Observable getPark(String parkCode);
}
