package app.park3;

import androidx.lifecycle.ViewModelProvider;

import app.analytics2.AnalyticsTracker;
import app.html.TextHtmlRenderer;
import app.park.screen.ParkHomeView;
import app.permission.PermissionFlow;
import app.providers2.LocationSource;
import app.ui.search.SearchNavigator;

import gov.fendabex.mobileapp.feature.newparkhome.NewParkHomeActivity;

/**
 * Static member-injection helpers for NewParkHomeActivity, each assigning one dependency straight
 * into a public activity field with no checks, so a null argument is stored as given. Go by each
 * body to see which field it sets, since a method's name and parameter name can differ from that
 * field.
 */
public abstract class NewParkHomeInjector {
    public static void injectNavigator(NewParkHomeActivity activity, LocationSource locationSource) {
        activity.locationRepository = locationSource;
    }

    public static void injectParkRepository(NewParkHomeActivity activity, PermissionFlow tripPlanRepository) {
        activity.permissionProvider = tripPlanRepository;
    }

    /**
     * Stores the ParkHomeView as the activity's router field.
     */
    public static void injectAnalytics(NewParkHomeActivity activity, ParkHomeView tileActionRouter) {
        activity.router = tileActionRouter;
    }

    /**
     * Takes the app.analytics2 AnalyticsTracker and stores it in searchRouter.
     */
    public static void injectPreferences(NewParkHomeActivity activity, AnalyticsTracker contentAnalyticsManager) {
        activity.searchRouter = contentAnalyticsManager;
    }

    public static void injectTracker(NewParkHomeActivity activity, SearchNavigator participantsManager) {
        activity.searchTracking = participantsManager;
    }

    public static void injectTextHtmlProvider(NewParkHomeActivity activity, TextHtmlRenderer textHtmlProvider) {
        activity.textHtmlProvider = textHtmlProvider;
    }

    /**
     * The parameter type is app.park.screen.AnalyticsTracker, a different type from the imported
     * app.analytics2.AnalyticsTracker used by injectPreferences, which is why it is fully
     * qualified.
     */
    public static void injectRouter(NewParkHomeActivity activity, app.park.screen.AnalyticsTracker tileActionHandler) {
        activity.tracking = tileActionHandler;
    }

    /**
     * The activity keeps this factory for creating its ViewModels.
     */
    public static void injectViewModelFactory(NewParkHomeActivity activity, ViewModelProvider.Factory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
