/*
 * Provider that constructs a fresh RecentlyViewedParksLoader on each get from the
 * ParkSyncRepository the wrapped provider returns; newInstance builds one directly without a
 * provider.
 */
package app.explore;


import dagger.internal.Provider;
import app.park.repository.ParkSyncRepository;

public final class ControllerFactory implements Provider {
    private final Provider delegate;

    public ControllerFactory(Provider provider2) {
        this.delegate = provider2;
    }

    public static ControllerFactory create(Provider provider2) {
        return new ControllerFactory(provider2);
    }

    public static RecentlyViewedParksLoader newInstance(ParkSyncRepository parkSyncRepository) {
        return new RecentlyViewedParksLoader(parkSyncRepository);
    }

    @Override
    public RecentlyViewedParksLoader get() {
        // Nothing is cached, so two calls yield two separate loaders.
        return newInstance((ParkSyncRepository) this.delegate.get());
    }
}
