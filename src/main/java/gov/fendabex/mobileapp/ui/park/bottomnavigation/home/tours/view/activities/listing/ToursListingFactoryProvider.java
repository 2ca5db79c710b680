package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.listing;

import Za.d_2;

import Za.f_2;

/**
 * Adapts ToursListingFactory to the AssistedFactory interface; every create call returns a new
 * ViewModel built from the given Params.
 */
public final class ToursListingFactoryProvider implements ToursListingViewModel.AssistedFactory {
    private final ToursListingFactory factory;
    ToursListingFactoryProvider(ToursListingFactory factory) {
        this.factory = factory;
    }

    public static f_2 create(ToursListingFactory factory) {
        return d_2.a(new ToursListingFactoryProvider(factory));
    }

    @Override
    public ToursListingViewModel create(ToursListingViewModel.Params param) {
        return factory.get(param);
    }
}
