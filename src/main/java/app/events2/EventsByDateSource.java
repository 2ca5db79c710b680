/*
 * Contract for fetching the events of one date, one page per call.
 */
package app.events2;

import io.reactivex.rxjava3.core.Observable;

import java.util.Date;

public interface EventsByDateSource {
    Observable eventsOn(Date date, int page);
}
