/*
 * Exposes NonGeoTourFactory as NonGeoTourViewModel.AssistedFactory: create hands its Params to
 * factory.get and returns the new ViewModel.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.nongeo;

import dagger.internal.InstanceFactory;

import dagger.internal.Provider;

public final class NonGeoTourFactoryProvider implements NonGeoTourViewModel.AssistedFactory {
    private final NonGeoTourFactory factory;
    NonGeoTourFactoryProvider(NonGeoTourFactory factory) {
        this.factory = factory;
    }

    public static Provider create(NonGeoTourFactory factory) {
        // Wrapped in InstanceFactory, this same adapter is returned on every get of the resulting
        // Provider.
        return InstanceFactory.create(new NonGeoTourFactoryProvider(factory));
    }

    @Override
    public NonGeoTourViewModel create(NonGeoTourViewModel.Params param) {
        return factory.get(param);
    }
}
