package app.di3;

import Za.c_2;
import Za.e_2;
import Za.f_2;
import app.navigation2.PlaceNavigator;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.geyser.screen.GeyserPredictionsActivity;

/**
 * Supplies a PlaceNavigator from GeyserModule's provideGeyserPredictionsPresenter for the geyser
 * predictions activity. The activity is fetched on each get().
 */
public final class GeyserFactory implements c_2<PlaceNavigator> {

    private final GeyserModule module;

    private final f_2<GeyserPredictionsActivity> provider;

    public GeyserFactory(GeyserModule module, f_2<GeyserPredictionsActivity> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static GeyserFactory create(GeyserModule module, f_2<GeyserPredictionsActivity> provider) {
        return new GeyserFactory(module, provider);
    }

    public static PlaceNavigator provide(GeyserModule module, GeyserPredictionsActivity activity) {
        return e_2.d(module.provideGeyserPredictionsPresenter(activity));
    }

    @Override
    public PlaceNavigator get() {
        return provide(module, provider.get());
    }
}
