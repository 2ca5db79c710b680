/*
 * Exposes GeyserPredictionsModule's presenter method through Dagger's Factory interface. The
 * constructor and create() store the module and the activity provider, and get() delegates to the
 * static provide(), which checks the module's result for null.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.navigation2.PlaceNavigator;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.geyser.screen.GeyserPredictionsActivity;

/**
 * Supplies a PlaceNavigator from GeyserPredictionsModule's provideGeyserPredictionsPresenter for the geyser
 * predictions activity. The activity is fetched on each get().
 */
public final class GeyserFactory implements Factory<PlaceNavigator> {

    private final GeyserPredictionsModule module;

    private final Provider<GeyserPredictionsActivity> provider;

    public GeyserFactory(GeyserPredictionsModule module, Provider<GeyserPredictionsActivity> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Nothing is resolved here. The activity lookup happens only when get() is called.
     */
    public static GeyserFactory create(GeyserPredictionsModule module, Provider<GeyserPredictionsActivity> provider) {
        return new GeyserFactory(module, provider);
    }

    public static PlaceNavigator provide(GeyserPredictionsModule module, GeyserPredictionsActivity activity) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
        // no null PlaceNavigator is injected.
        return Preconditions.checkNotNullFromProvides(module.provideGeyserPredictionsPresenter(activity));
    }

    @Override
    public PlaceNavigator get() {
        // The module is called again on each get(), so this class keeps no single shared
        // navigator.
        return provide(module, provider.get());
    }
}
