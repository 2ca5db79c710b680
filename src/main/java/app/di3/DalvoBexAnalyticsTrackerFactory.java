package app.di3;

import Za.c_2;
import Za.e_2;
import Za.f_2;
import app.analytics2.AnalyticsTracker;
import app.preferences.Settings;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view.DalvoBexActivity;
import gov.fendabex.mobileapp.utils.handler.DeepLinkHandler;

/**
 * Supplies the AnalyticsTracker that DalvoBexModule's provideSearchRouter returns. It is built from
 * the map activity, Settings and a DeepLinkHandler.
 */
public final class DalvoBexAnalyticsTrackerFactory implements c_2<AnalyticsTracker> {

    private final DalvoBexModule module;

    private final f_2<DalvoBexActivity> activityProvider;

    private final f_2<Settings> dependencyProvider;

    private final f_2<DeepLinkHandler> handlerProvider;

    public DalvoBexAnalyticsTrackerFactory(
            DalvoBexModule module,
            f_2<DalvoBexActivity> activityProvider,
            f_2<Settings> dependencyProvider,
            f_2<DeepLinkHandler> handlerProvider
    ) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.dependencyProvider = dependencyProvider;
        this.handlerProvider = handlerProvider;
    }

    public static DalvoBexAnalyticsTrackerFactory create(
            DalvoBexModule module,
            f_2<DalvoBexActivity> activityProvider,
            f_2<Settings> dependencyProvider,
            f_2<DeepLinkHandler> handlerProvider
    ) {
        return new DalvoBexAnalyticsTrackerFactory(module, activityProvider, dependencyProvider, handlerProvider);
    }

    public static AnalyticsTracker provide(
            DalvoBexModule module,
            DalvoBexActivity activity,
            Settings settings,
            DeepLinkHandler handler
    ) {
        // The module method takes activity, settings and handler in that order. Keep provide's
        // parameters aligned if either signature changes.
        return e_2.d(module.provideSearchRouter(activity, settings, handler));
    }

    @Override
    public AnalyticsTracker get() {
        // The providers are resolved left to right on every call, and nothing here holds the
        // tracker.
        return provide(module, activityProvider.get(), dependencyProvider.get(), handlerProvider.get());
    }
}
