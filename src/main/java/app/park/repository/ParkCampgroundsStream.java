/*
 * Streams campground data for one park code as an Observable.
 */
package app.park.repository;

import io.reactivex.rxjava3.core.Observable;

public interface ParkCampgroundsStream {
    public Observable streamCampgrounds(String parkCode);
}
