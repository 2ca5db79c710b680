/*
 * Builds an AnalyticsTracker from NewParkHomeModule.provideSearchRouter, giving it
 * NewParkHomeActivity, the Settings preferences and a DeepLinkHandler. The three providers are
 * stored at construction and resolved in that order on each get(). The AnalyticsTracker here is
 * app.analytics2.AnalyticsTracker, a different import from the AnalyticsTracker types used by
 * ParkHomeSectionsFactory and NonGeoTourPresenterFactory.
 */
package app.di3;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.analytics2.AnalyticsTracker;
import app.preferences.Settings;
import gov.fendabex.mobileapp.feature.newparkhome.NewParkHomeActivity;
import gov.fendabex.mobileapp.utils.handler.DeepLinkHandler;

public final class NewParkHomeNavigatorFactory implements Factory {
    private final NewParkHomeModule module;

    private final Provider activityProvider;

    private final Provider settingsProvider;

    private final Provider deepLinkHandlerProvider;

    public NewParkHomeNavigatorFactory(NewParkHomeModule module,
                                       Provider activityProvider,
                                       Provider settingsProvider,
                                       Provider deepLinkHandlerProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.settingsProvider = settingsProvider;
        this.deepLinkHandlerProvider = deepLinkHandlerProvider;
    }

    public static NewParkHomeNavigatorFactory create(NewParkHomeModule module,
                                                     Provider activityProvider,
                                                     Provider settingsProvider,
                                                     Provider deepLinkHandlerProvider) {
        return new NewParkHomeNavigatorFactory(module, activityProvider, settingsProvider, deepLinkHandlerProvider);

    }

    /**
     * checkNotNullFromProvides throws NullPointerException if provideSearchRouter returns null.
     */
    public static AnalyticsTracker provideNewParkHomeNavigator(
            NewParkHomeModule instance, NewParkHomeActivity activity, Settings settingsPreferences, DeepLinkHandler deepLinkHandler) {
        return Preconditions.checkNotNullFromProvides(instance.provideSearchRouter(activity, settingsPreferences, deepLinkHandler));
    }

    @Override
    public AnalyticsTracker get() {
        // The casts do all type checking for the raw providers, so a mismatch surfaces as
        // ClassCastException at this call.
        return provideNewParkHomeNavigator(module, (NewParkHomeActivity) activityProvider.get(), (Settings) settingsProvider.get(), (DeepLinkHandler) deepLinkHandlerProvider.get());

    }
}
