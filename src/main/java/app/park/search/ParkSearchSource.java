/*
 * Maps a query string to one Integer result, delivered through an RxJava Single.
 */
package app.park.search;

import io.reactivex.rxjava3.core.Single;

public interface ParkSearchSource {
    public Single<Integer> get(String query);
}
