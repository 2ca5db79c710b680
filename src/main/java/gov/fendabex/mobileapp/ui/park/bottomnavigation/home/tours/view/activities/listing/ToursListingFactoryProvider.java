/*
 * Adapts ToursListingFactory to ToursListingViewModel.AssistedFactory by forwarding each Params to
 * factory.get.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.listing;

import dagger.internal.InstanceFactory;

import dagger.internal.Provider;

public final class ToursListingFactoryProvider implements ToursListingViewModel.AssistedFactory {
    private final ToursListingFactory factory;
    ToursListingFactoryProvider(ToursListingFactory factory) {
        this.factory = factory;
    }

    public static Provider create(ToursListingFactory factory) {
        // InstanceFactory returns this one adapter from every get, while each create on it still
        // builds a new ViewModel.
        return InstanceFactory.create(new ToursListingFactoryProvider(factory));
    }

    @Override
    public ToursListingViewModel create(ToursListingViewModel.Params param) {
        return factory.get(param);
    }
}
