/*
 * Declares the analytics reporting contract as a set of void track methods. Most take only
 * strings, such as codes, names, labels and states. A few take an alert, park response objects, a
 * Date, an int count or raw Lists. Nothing comes back to the caller, and what gets recorded
 * depends on whichever class implements the interface.
 */
package app.analytics2;

import alerts2.AlertsModel;

import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse;
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse;
import gov.fendabex.mobileapp.park.data.response.geyser.GeyserPredictionResponse;

import java.util.Date;
import java.util.List;

public interface AnalyticsTracker {

    /**
     * Receives an AlertsModel.Alert object itself rather than strings taken from it.
     */
    void trackListener(AlertsModel.Alert b);

    void trackClick(String action, String label);

    void trackScreen(String amenity);

    void trackHelpOpen(String b, String val);

    void trackOpen(String parkCode, String parkName);

    /**
     * The list parameter is a raw List, so the compiler does not check its element type.
     */
    void trackEventList(String a, String b, String val, List c);

    void trackSelect(String parkCode, String id);

    void trackSwipe(String a, String dir);

    void trackMultiSelect(String a, String type, List selected);

    void trackBack(String name);

    void trackRemove(String a);
    void trackList(String parkCode);

    void trackTriple(String a, String b, String val);

    void trackError(String msg);

    void trackLoad(String name);

    void trackPair(String name, String key);

    void trackDismiss(String msg);

    void trackToggle(String name, String state);

    void trackCount(int amount, String function, String uuid);

    void trackReset(String a, String b);

    void trackFilterChange(String amenity, String option);

    void trackGuideOpen(String a, String b);

    void trackSearchResults(String a, String b, List r);

    /**
     * Receives the whole LocationCategoryDataResponse along with two plain strings.
     */
    void trackLocationCategory(LocationCategoryDataResponse location, String type, String amenity);

    void trackDetailView(String name, String type);

    void trackShare(String amenity, String target);

    void trackSubmit(String screen, String name);

    void trackGeyserPrediction(String name, String type, GeyserPredictionResponse dataResponse);

    void trackCategoryView(String amenity, String category);

    void trackEventDate(EventsDataResponse dataResponse, Date date);

    /**
     * detail is another raw List, so any element type compiles.
     */
    void trackItemAction(String itemId, String title, String action, List detail);
}
