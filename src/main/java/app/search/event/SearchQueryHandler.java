/*
 * Extends ScreenTracking with one callback that carries a query string.
 */
package app.search.event;

import app.tracking.ScreenTracking;

public interface SearchQueryHandler extends ScreenTracking {
    void onQuery(String query);
}
