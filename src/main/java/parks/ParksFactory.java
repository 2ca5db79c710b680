package parks;

import Za.c_2;
import Za.f_2;
import app.error.ScreenListener;
import gov.fendabex.mobileapp.data.repository.parks.ParkCacheRepository;

public final class ParksFactory implements c_2 {
    private final f_2 repositoryProvider;
    private final f_2 cacheProvider;
    private final f_2 clientProvider;
    private final f_2 dispatcherProvider;

    /**
     * Argument order fixes which provider feeds which constructor parameter.
     */
    public ParksFactory(f_2 provider, f_2 provider2, f_2 provider3, f_2 provider4) {
        this.repositoryProvider = provider;
        this.cacheProvider = provider2;
        this.clientProvider = provider3;
        this.dispatcherProvider = provider4;
    }

    public static ParksFactory create(f_2 provider, f_2 provider2, f_2 provider3, f_2 provider4) {
        return new ParksFactory(provider, provider2, provider3, provider4);
    }

    public static ThingsToDoRepository newInstance(ParksRepository parksRepository, ThingSource thingSource, ParkCacheRepository parkCacheRepository, ScreenListener screenListener) {
        return new ThingsToDoRepository(parksRepository, thingSource, parkCacheRepository, screenListener);
    }

    @Override
    public ThingsToDoRepository get() {
        // Field names do not follow the cast types: cacheProvider supplies the ThingSource and
        // clientProvider the ParkCacheRepository. A provider given in the wrong position throws
        // ClassCastException here.
        return newInstance((ParksRepository) this.repositoryProvider.get(), (ThingSource) this.cacheProvider.get(), (ParkCacheRepository) this.clientProvider.get(), (ScreenListener) this.dispatcherProvider.get());
    }
}
