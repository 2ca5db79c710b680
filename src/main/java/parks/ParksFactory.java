/*
 * Dagger factory for ThingsToDoRepository that combines four stored providers; get() resolves all
 * four, casts each, and builds a new repository through newInstance.
 */
package parks;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.error.ScreenListener;
import gov.fendabex.mobileapp.data.repository.parks.ParkCacheRepository;

public final class ParksFactory implements Factory {
    private final Provider repositoryProvider;
    private final Provider cacheProvider;
    private final Provider clientProvider;
    private final Provider dispatcherProvider;

    /**
     * Providers are kept by position: the first supplies ParksRepository, the second ThingSource,
     * the third ParkCacheRepository and the fourth ScreenListener, so cacheProvider holds the
     * ThingSource and clientProvider the ParkCacheRepository.
     */
    public ParksFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        this.repositoryProvider = provider;
        this.cacheProvider = provider2;
        this.clientProvider = provider3;
        this.dispatcherProvider = provider4;
    }

    public static ParksFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        return new ParksFactory(provider, provider2, provider3, provider4);
    }

    public static ThingsToDoRepository newInstance(ParksRepository parksRepository, ThingSource thingSource, ParkCacheRepository parkCacheRepository, ScreenListener screenListener) {
        return new ThingsToDoRepository(parksRepository, thingSource, parkCacheRepository, screenListener);
    }

    @Override
    public ThingsToDoRepository get() {
        // A provider passed in the wrong position makes the matching cast throw ClassCastException
        // only when get() runs, not at construction.
        return newInstance((ParksRepository) this.repositoryProvider.get(), (ThingSource) this.cacheProvider.get(), (ParkCacheRepository) this.clientProvider.get(), (ScreenListener) this.dispatcherProvider.get());
    }
}
