/*
 * Provider that makes a new StateNameRepository on each get from the StatesDao returned by the
 * wrapped provider.
 */
package app.explore;


import dagger.internal.Provider;
import app.data.dao.StatesDao;

public final class MapFactory implements Provider {
    private final Provider delegate;

    public MapFactory(Provider provider2) {
        this.delegate = provider2;
    }

    public static MapFactory create(Provider provider2) {
        return new MapFactory(provider2);
    }

    public static StateNameRepository newInstance(StatesDao statesDao) {
        return new StateNameRepository(statesDao);
    }

    @Override
    public StateNameRepository get() {
        // A non-StatesDao delegate value fails at this cast.
        return newInstance((StatesDao) this.delegate.get());
    }
}
