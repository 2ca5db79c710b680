/*
 * Supplies a PlacesRouter for NewPlaceDetailsActivity by passing the activity and AppPreferences
 * to NewParkHomeModule.provideRouter. Both values come from providers resolved on each get(), so
 * the module builds a router per call.
 */
package app.di3;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.preferences.AppPreferences;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.router.PlacesRouter;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.view.NewPlaceDetailsActivity;

public final class NewPlaceDetailsRouterFactory implements Factory {
    private final NewParkHomeModule module;

    private final Provider activityProvider;

    private final Provider preferencesProvider;

    /**
     * Stores the module and the providers only; a null module is not detected until get() calls
     * provideRouter on it.
     */
    public NewPlaceDetailsRouterFactory(NewParkHomeModule module,
                                        Provider activityProvider,
                                        Provider preferencesProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static NewPlaceDetailsRouterFactory create(NewParkHomeModule module,
                                                      Provider activityProvider,
                                                      Provider preferencesProvider) {
        return new NewPlaceDetailsRouterFactory(module, activityProvider, preferencesProvider);

    }

    /**
     * A null router from the module becomes a NullPointerException through
     * checkNotNullFromProvides.
     */
    public static PlacesRouter provideNewPlaceDetailsRouter(
            NewParkHomeModule instance, NewPlaceDetailsActivity activity, AppPreferences preferences) {
        return Preconditions.checkNotNullFromProvides(instance.provideRouter(activity, preferences));
    }

    @Override
    public PlacesRouter get() {
        return provideNewPlaceDetailsRouter(module, (NewPlaceDetailsActivity) activityProvider.get(), (AppPreferences) preferencesProvider.get());

    }
}
