package app.explore;

import searchfilters.Provider;
import searchfilters.Provider2;
import app.data.dao.StatesDao;

public final class MapFactory implements Provider {
    private final Provider2 delegate;

    public MapFactory(Provider2 provider2) {
        this.delegate = provider2;
    }

    public static MapFactory create(Provider2 provider2) {
        return new MapFactory(provider2);
    }

    public static StateNameRepository newInstance(StatesDao statesDao) {
        return new StateNameRepository(statesDao);
    }

    /**
     * Creates a new StateNameRepository per call from the delegate's StatesDao; no caching.
     */
    @Override
    public StateNameRepository get() {
        return newInstance((StatesDao) this.delegate.get());
    }
}
