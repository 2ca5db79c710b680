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

    /**
     * These six subinterfaces add no members. Each is a separate type with exactly the
     * SearchEventHandler methods.
     */
    interface First extends SearchEventHandler {
    }

    interface Second extends SearchEventHandler {
    }

    interface Third extends SearchEventHandler {
    }

    interface Fourth extends SearchEventHandler {
    }

    interface Fifth extends SearchEventHandler {
    }

    interface Sixth extends SearchEventHandler {
    }
}
