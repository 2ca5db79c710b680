/*
 * Fetches trails for one park code, emitting them through an Observable.
 */
package app.park.repository;

import io.reactivex.rxjava3.core.Observable;

public interface ParkTrailsApi {
    public Observable getTrails(String parkCode);
}
