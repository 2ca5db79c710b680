package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.trails.view.details;

import Za.d_2;

import Za.f_2;

/**
 * Adapts TrailDetailsFactory to the AssistedFactory interface; every create call returns a new
 * ViewModel built from the given Params.
 */
public final class TrailDetailsFactoryProvider implements TrailDetailsViewModel.AssistedFactory {
    private final TrailDetailsFactory factory;
    TrailDetailsFactoryProvider(TrailDetailsFactory factory) {
        this.factory = factory;
    }

    public static f_2 create(TrailDetailsFactory factory) {
        return d_2.a(new TrailDetailsFactoryProvider(factory));
    }

    @Override
    public TrailDetailsViewModel create(TrailDetailsViewModel.Params param) {
        return factory.get(param);
    }
}
