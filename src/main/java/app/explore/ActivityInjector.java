/*
 * Static setters that write collaborators straight into fields of GlobalHomeActivity, one field
 * per method. Each call simply overwrites the field, so the activity sees an object only after the
 * matching call has run. No method checks for null or for a field that is already set.
 */
package app.explore;

import app.navigation.NavigationActions;
import app.permission.PermissionFlow;
import gov.fendabex.mobileapp.feature.home.GlobalHomeActivity;
import gov.fendabex.mobileapp.park.data.RecentlyParkRepository;
import gov.fendabex.mobileapp.utils.handler.DeepLinkHandler;

public abstract class ActivityInjector {

    public static void injectHandler(GlobalHomeActivity globalHomeActivity, DeepLinkHandler handler) {
        globalHomeActivity.deepLinkHandler = handler;
    }

    public static void injectDelegate(GlobalHomeActivity globalHomeActivity, PermissionFlow delegate) {
        globalHomeActivity.permissionProvider = delegate;
    }

    public static void injectRepository(GlobalHomeActivity globalHomeActivity, RecentlyParkRepository repository) {
        globalHomeActivity.recentlyParkRepository = repository;
    }

    /**
     * Despite the method name, the value lands in the activity's router field as a
     * NavigationActions.
     */
    public static void injectAnalytics(GlobalHomeActivity globalHomeActivity, NavigationActions router) {
        globalHomeActivity.router = router;
    }

    public static void injectViewModelFactory(GlobalHomeActivity globalHomeActivity, androidx.lifecycle.ViewModelProvider.Factory factory) {
        globalHomeActivity.viewModelFactory = factory;
    }
}
