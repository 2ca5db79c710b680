/*
 * Query that returns an untyped Observable for a park index, a park count and a list of activity
 * codes.
 */
package app.news.model;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface ObservableQuery {

    Observable query(
            int parkIndex,
            int parkCount,
            List activityCodes
    );

}
