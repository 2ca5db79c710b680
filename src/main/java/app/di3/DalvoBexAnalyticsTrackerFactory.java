/*
 * Builds an AnalyticsTracker by taking a DalvoBexActivity, Settings and DeepLinkHandler from three
 * providers and passing them, with the module, to the module's tracker method. The constructor and
 * create() only store these four references. Each get() resolves the providers and delegates to
 * the static provide(), which null-checks what the module returns.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.analytics2.AnalyticsTracker;
import app.preferences.Settings;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view.DalvoBexActivity;
import gov.fendabex.mobileapp.utils.handler.DeepLinkHandler;

/**
 * Supplies the AnalyticsTracker that DalvoBexModule's provideSearchRouter returns. It is built from
 * the map activity, Settings and a DeepLinkHandler.
 */
public final class DalvoBexAnalyticsTrackerFactory implements Factory<AnalyticsTracker> {

    private final DalvoBexModule module;

    private final Provider<DalvoBexActivity> activityProvider;

    /**
     * This provider supplies the Settings that is passed as the second argument to
     * provideSearchRouter.
     */
    private final Provider<Settings> dependencyProvider;

    private final Provider<DeepLinkHandler> handlerProvider;

    public DalvoBexAnalyticsTrackerFactory(
            DalvoBexModule module,
            Provider<DalvoBexActivity> activityProvider,
            Provider<Settings> dependencyProvider,
            Provider<DeepLinkHandler> handlerProvider
    ) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.dependencyProvider = dependencyProvider;
        this.handlerProvider = handlerProvider;
    }

    /**
     * This resolves no providers, so no tracker exists until get() is called.
     */
    public static DalvoBexAnalyticsTrackerFactory create(
            DalvoBexModule module,
            Provider<DalvoBexActivity> activityProvider,
            Provider<Settings> dependencyProvider,
            Provider<DeepLinkHandler> handlerProvider
    ) {
        return new DalvoBexAnalyticsTrackerFactory(module, activityProvider, dependencyProvider, handlerProvider);
    }

    public static AnalyticsTracker provide(
            DalvoBexModule module,
            DalvoBexActivity activity,
            Settings settings,
            DeepLinkHandler handler
    ) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // callers never receive a null tracker.
        return Preconditions.checkNotNullFromProvides(module.provideSearchRouter(activity, settings, handler));
    }

    @Override
    public AnalyticsTracker get() {
        // Java evaluates the arguments left to right, so the activity is fetched first, then
        // Settings, then the handler. Every call asks the module again.
        return provide(module, activityProvider.get(), dependencyProvider.get(), handlerProvider.get());
    }
}
