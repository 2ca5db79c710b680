/*
 * Adds six void callbacks, five taking one string and one taking none, to the contract inherited
 * from ScreenTracking.
 */
package analytics3;

import app.tracking.ScreenTracking;

public interface PageCallbacks extends ScreenTracking {

    void logTrailFilterApplied(String filterName);

    void logSearchResultSelected();

    void logParkView(String parkCode);

    void logQuickSearch(String tileName);

    void logTrailFilter(String filterName);

    void logArSite(String siteName);
}
