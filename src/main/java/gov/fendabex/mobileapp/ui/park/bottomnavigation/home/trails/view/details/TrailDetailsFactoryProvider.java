/*
 * Implements TrailDetailsViewModel.AssistedFactory by delegating each create to
 * TrailDetailsFactory.get with the caller's Params.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.trails.view.details;

import dagger.internal.InstanceFactory;

import dagger.internal.Provider;

public final class TrailDetailsFactoryProvider implements TrailDetailsViewModel.AssistedFactory {
    private final TrailDetailsFactory factory;
    TrailDetailsFactoryProvider(TrailDetailsFactory factory) {
        this.factory = factory;
    }

    public static Provider create(TrailDetailsFactory factory) {
        // The returned Provider always hands back this single adapter instance, while each create
        // still yields a new ViewModel.
        return InstanceFactory.create(new TrailDetailsFactoryProvider(factory));
    }

    @Override
    public TrailDetailsViewModel create(TrailDetailsViewModel.Params param) {
        return factory.get(param);
    }
}
