package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.nongeo;

import Za.d_2;

import Za.f_2;

/**
 * Adapts NonGeoTourFactory to the AssistedFactory interface; every create call returns a new
 * ViewModel built from the given Params.
 */
public final class NonGeoTourFactoryProvider implements NonGeoTourViewModel.AssistedFactory {
    private final NonGeoTourFactory factory;
    NonGeoTourFactoryProvider(NonGeoTourFactory factory) {
        this.factory = factory;
    }

    public static f_2 create(NonGeoTourFactory factory) {
        return d_2.a(new NonGeoTourFactoryProvider(factory));
    }

    @Override
    public NonGeoTourViewModel create(NonGeoTourViewModel.Params param) {
        return factory.get(param);
    }
}
