/*
 * Supplies a ParkDetailContract for MapFullScreenActivity by passing the activity from its
 * provider to MapFullScreenModule.providePresenter.
 */
package app.di3;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.park.detail.ParkDetailContract;
import gov.fendabex.mobileapp.ui.global.findapark.view.activities.MapFullScreenActivity;

public final class MapFullScreenPresenterFactory implements Factory {
    private final MapFullScreenModule module;

    private final Provider activityProvider;

    /**
     * Only stores references; the activity provider is not queried until get().
     */
    public MapFullScreenPresenterFactory(MapFullScreenModule module,
                                         Provider activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;

    }

    public static MapFullScreenPresenterFactory create(MapFullScreenModule module,
                                                       Provider activityProvider) {
        return new MapFullScreenPresenterFactory(module, activityProvider);

    }

    /**
     * checkNotNullFromProvides throws NullPointerException when providePresenter returns null, so
     * callers only ever receive a non-null ParkDetailContract.
     */
    public static ParkDetailContract provideMapFullScreenPresenter(
            MapFullScreenModule instance, MapFullScreenActivity activity) {
        return Preconditions.checkNotNullFromProvides(instance.providePresenter(activity));
    }

    @Override
    public ParkDetailContract get() {
        // A provider yielding anything but a MapFullScreenActivity fails here with
        // ClassCastException.
        return provideMapFullScreenPresenter(module, (MapFullScreenActivity) activityProvider.get());

    }
}
