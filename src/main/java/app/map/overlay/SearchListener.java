/*
 * Callback contract for search events: query changes, submission, clearing, history additions and
 * removals, and selection of a SearchParkResult.
 */
package app.map.overlay;

import gov.fendabex.mobileapp.search.global.data.model.SearchParkResult;

public interface SearchListener {
    void onClear();
    void onHistoryAdded(final String from);
    void onHistoryRemoved(final String from);
    void onQueryChanged(final String from);
    void onResultSelected(final String from, final SearchParkResult place);
    void onSearchSubmitted(final String from);
}
