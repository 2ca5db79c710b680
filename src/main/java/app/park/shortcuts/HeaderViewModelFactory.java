/*
 * Supplies ParkTileMapper objects through Dagger's Factory interface. The six providers are stored
 * unread when the object is built. Each get() call reads one value from each provider, casts it to
 * the type the ParkTileMapper constructor needs, and passes them on through newInstance. create is
 * a static entry point that just calls the constructor. newInstance can also be called directly
 * with dependencies already in hand, which bypasses the providers entirely.
 */
package app.park.shortcuts;

import app.geyser2.GeyserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.di.providers.ThingsToDoMapper;

import android.content.Context;

import app.park.screen.ParkListFormatter;

import app.amenities3.AmenitiesLoader;

import app.ar.sites.SiteStore;

/**
 * The providers are raw-typed, so a provider that supplies the wrong type is only caught as a
 * ClassCastException inside get(), not when the factory is built.
 */
public final class HeaderViewModelFactory implements Factory {
    private final Provider parkListFormatterProvider;
    private final Provider thingsToDoMapperProvider;
    private final Provider geyserRepositoryProvider;
    private final Provider amenitiesLoaderProvider;
    private final Provider contextProvider;
    private final Provider siteStoreProvider;

    /**
     * Arguments are positional and must arrive in the same order create passes them. Nothing is
     * resolved here; each provider is first read in get().
     */
    public HeaderViewModelFactory(Provider parkListFormatter, Provider thingsToDoMapper,
                                  Provider geyserRepository, Provider amenitiesLoader,
                                  Provider context, Provider siteStore) {
        this.parkListFormatterProvider = parkListFormatter;
        this.thingsToDoMapperProvider = thingsToDoMapper;
        this.geyserRepositoryProvider = geyserRepository;
        this.amenitiesLoaderProvider = amenitiesLoader;
        this.contextProvider = context;
        this.siteStoreProvider = siteStore;
    }

    public static HeaderViewModelFactory create(Provider plf, Provider ttdm, Provider gr,
                                                Provider al, Provider ctx, Provider ss) {
        return new HeaderViewModelFactory(plf, ttdm, gr, al, ctx, ss);
    }

    /**
     * The parameter order mirrors ParkTileMapper's constructor. Callers with ready instances use
     * this directly, with no provider involved.
     */
    public static ParkTileMapper newInstance(ParkListFormatter parkListFormatter,
                                             ThingsToDoMapper thingsToDoMapper,
                                             GeyserRepository geyserRepository,
                                             AmenitiesLoader amenitiesLoader,
                                             Context context,
                                             SiteStore siteStore) {
        return new ParkTileMapper(parkListFormatter, thingsToDoMapper, geyserRepository,
                                  amenitiesLoader, context, siteStore);
    }

    @Override
    public ParkTileMapper get() {
        // Providers are read in constructor order, from parkListFormatter through siteStore.
        // Pairing a cast with the wrong provider would still compile but fail at run time.
        return newInstance(
                (ParkListFormatter) parkListFormatterProvider.get(),
                (ThingsToDoMapper) thingsToDoMapperProvider.get(),
                (GeyserRepository) geyserRepositoryProvider.get(),
                (AmenitiesLoader) amenitiesLoaderProvider.get(),
                (Context) contextProvider.get(),
                (SiteStore) siteStoreProvider.get());
    }
}
