/*
 * Search event contract built on ScreenTracking. It covers text changes, clearing, submitting,
 * closing, picking a result by park code and entity, suggestions and hints. The nested
 * sub-interfaces declare no methods of their own; they only mark which search context a handler
 * belongs to.
 */
package app.search.event;

import app.tracking.ScreenTracking;

public interface SearchEventHandler extends ScreenTracking {
    void onSearchTextChanged(String term);

    void onSearchCleared();

    void onSearchSubmitted();

    void onSearchClosed();

    void onSearchResult(String parkCode, ScreenTracking.ParkEntity entity);

    void onSearchSuggestion(String suggestion);

    void onSearchHint(String hint);

    interface Default extends SearchEventHandler {
    }

    interface Park extends SearchEventHandler {
    }

    interface Place extends SearchEventHandler {
    }

    interface ThingsToDo extends SearchEventHandler {
    }

    interface VisitorCenter extends SearchEventHandler {
    }

    interface WhereToStay extends SearchEventHandler {
    }
}
