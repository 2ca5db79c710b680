/*
 * Fetches photos for one park code, emitting them through an Observable.
 */
package app.park.repository;

import io.reactivex.rxjava3.core.Observable;

public interface ParkPhotosApi {
    public Observable get(String parkCode);
}
