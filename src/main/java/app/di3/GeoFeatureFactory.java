package app.di3;

import app.visits.addedit.AddEditVisitBottomSheetFragment;
import visits.AddEditNavigator;

/**
 * Supplies an AddEditNavigator from ParkFragmentModule.provideFragmentPresenter for an
 * AddEditVisitBottomSheetFragment on every get().
 */
public final class GeoFeatureFactory implements Za.c_2 {
    private final ParkFragmentModule module;

    private final Za.f_2 fragmentProvider;

    public GeoFeatureFactory(ParkFragmentModule module,
                             Za.f_2 fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;

    }

    public static GeoFeatureFactory create(ParkFragmentModule module,
                                           Za.f_2 fragmentProvider) {
        return new GeoFeatureFactory(module, fragmentProvider);

    }

    public static AddEditNavigator provideGeoFeature(
            ParkFragmentModule instance, AddEditVisitBottomSheetFragment fragment) {
        // ClassCastException is thrown if Za.e_2.d yields anything other than an AddEditNavigator.
        return (AddEditNavigator) Za.e_2.d(instance.provideFragmentPresenter(fragment));
    }

    @Override
    public AddEditNavigator get() {
        // fragmentProvider must return an AddEditVisitBottomSheetFragment. The type is checked
        // only here.
        return provideGeoFeature(module, (AddEditVisitBottomSheetFragment) fragmentProvider.get());

    }
}
