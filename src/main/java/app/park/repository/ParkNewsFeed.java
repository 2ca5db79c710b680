/*
 * Streams news items for one park code as an Observable.
 */
package app.park.repository;

import io.reactivex.rxjava3.core.Observable;

public interface ParkNewsFeed {
    public Observable streamNews(String parkCode);
}
