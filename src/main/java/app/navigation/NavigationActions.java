/*
 * Gathers the app's navigation requests behind one interface: going back, opening top-level
 * screens, and opening screens for a given park, item or data object. The static helper fills in
 * null for omitted navigateToAddEditVisit arguments and then forwards the call.
 */
package app.navigation;

import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse;
import gov.fendabex.mobileapp.park.data.response.global.home.GlobalHome;
import gov.fendabex.mobileapp.park.data.response.services.ServicesDataModel;
import gov.fendabex.mobileapp.search.global.data.model.SearchParkResult;

public interface NavigationActions {
    // Bits 0 and 1 of mask mark omitted arguments, which default to null
    static void navigateToAddEditVisitDefault(NavigationActions navigationActions, String parkCode, String arViewId, int mask, Object revisedMask) {
        // Any non-null final argument is rejected here, before either default is applied.
        if (revisedMask != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigateToAddEditVisit");
        }

        String revisedCode;
        // Example: mask 3 forwards (null, null). Mask 1 nulls parkCode but keeps arViewId. Mask 0
        // passes both through unchanged.
        if ((mask & 1) != 0) {
            revisedCode = null;
        } else {
            revisedCode = parkCode;
        }

        String revisedArViewId;
        if ((mask & 2) != 0) {
            revisedArViewId = null;
        } else {
            revisedArViewId = arViewId;
        }

        navigationActions.navigateToAddEditVisit(revisedCode, revisedArViewId);
    }
    void navigateBack();

    void navigateToPark(String parkCode);

    /**
     * Either argument may be null when the call comes through the default helper above.
     */
    void navigateToAddEditVisit(String parkCode, String arViewId);

    void navigateToDetail(String id);

    void navigateToHome();

    void navigateToSearch();

    void navigateToFeaturedPark(GlobalHome.FeaturedParks featuredParks);

    void navigateToShortcut(GlobalHome.Shortcut shortcut);

    void navigateToSearchResult(SearchParkResult result);

    void navigateToMap();

    void navigateToEvent(EventsDataResponse event);

    void navigateToService(ServicesDataModel service);

    void navigateToFilter(boolean first, boolean second);

    void navigateToSettings();

    void navigateToWeb(String url);

    // The global home's notifications tap (GlobalHomeViewModel.onNotificationsClick).
    void navigateToNotifications();
}
