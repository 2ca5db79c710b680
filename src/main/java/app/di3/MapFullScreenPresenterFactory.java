package app.di3;

import findapark.ParkDetailContract;
import gov.fendabex.mobileapp.ui.global.findapark.view.activities.MapFullScreenActivity;

/**
 * Builds the ParkDetailContract for a MapFullScreenActivity through MapFullScreenModule. Each
 * get() calls providePresenter again.
 */
public final class MapFullScreenPresenterFactory implements Za.c_2 {
    private final MapFullScreenModule module;

    private final Za.f_2 activityProvider;

    public MapFullScreenPresenterFactory(MapFullScreenModule module,
                                         Za.f_2 activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;

    }

    public static MapFullScreenPresenterFactory create(MapFullScreenModule module,
                                                       Za.f_2 activityProvider) {
        return new MapFullScreenPresenterFactory(module, activityProvider);

    }

    public static ParkDetailContract provideMapFullScreenPresenter(
            MapFullScreenModule instance, MapFullScreenActivity activity) {
        // The cast throws ClassCastException if Za.e_2.d returns anything other than a
        // ParkDetailContract. A null result passes the cast.
        return (ParkDetailContract) Za.e_2.d(instance.providePresenter(activity));
    }

    @Override
    public ParkDetailContract get() {
        // activityProvider must yield a MapFullScreenActivity, or this cast fails.
        return provideMapFullScreenPresenter(module, (MapFullScreenActivity) activityProvider.get());

    }
}
