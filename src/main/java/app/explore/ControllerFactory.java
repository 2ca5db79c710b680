package app.explore;

import searchfilters.Provider;
import searchfilters.Provider2;
import app.park.repository.ParkSyncRepository;

public final class ControllerFactory implements Provider {
    private final Provider2 delegate;

    public ControllerFactory(Provider2 provider2) {
        this.delegate = provider2;
    }

    public static ControllerFactory create(Provider2 provider2) {
        return new ControllerFactory(provider2);
    }

    public static RecentlyViewedParksLoader newInstance(ParkSyncRepository parkSyncRepository) {
        return new RecentlyViewedParksLoader(parkSyncRepository);
    }

    /**
     * Creates a new RecentlyViewedParksLoader per call from the delegate's ParkSyncRepository; no
     * instance is kept.
     */
    @Override
    public RecentlyViewedParksLoader get() {
        return newInstance((ParkSyncRepository) this.delegate.get());
    }
}
