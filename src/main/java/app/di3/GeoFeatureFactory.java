/*
 * Produces an AddEditNavigator from ParkFragmentModule.provideFragmentPresenter for an
 * AddEditVisitBottomSheetFragment taken from its provider on each get().
 */
package app.di3;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.visits.addedit.AddEditVisitBottomSheetFragment;
import app.visits.navigation.AddEditNavigator;

public final class GeoFeatureFactory implements Factory {
    private final ParkFragmentModule module;

    private final Provider fragmentProvider;

    public GeoFeatureFactory(ParkFragmentModule module,
                             Provider fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;

    }

    public static GeoFeatureFactory create(ParkFragmentModule module,
                                           Provider fragmentProvider) {
        return new GeoFeatureFactory(module, fragmentProvider);

    }

    /**
     * A null result from provideFragmentPresenter raises NullPointerException through
     * checkNotNullFromProvides instead of being returned.
     */
    public static AddEditNavigator provideGeoFeature(
            ParkFragmentModule instance, AddEditVisitBottomSheetFragment fragment) {
        return Preconditions.checkNotNullFromProvides(instance.provideFragmentPresenter(fragment));
    }

    @Override
    public AddEditNavigator get() {
        // The fragment provider must yield an AddEditVisitBottomSheetFragment; any other type
        // throws ClassCastException.
        return provideGeoFeature(module, (AddEditVisitBottomSheetFragment) fragmentProvider.get());

    }
}
