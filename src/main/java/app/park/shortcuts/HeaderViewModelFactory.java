package app.park.shortcuts;

import app.geyser2.GeyserRepository;

import Za.c_2;
import Za.f_2;

import app.di.providers.ThingsToDoMapper;

import android.content.Context;

import app.park.screen.ParkListFormatter;

import app.amenities3.AmenitiesLoader;

import app.ar.sites.SiteStore;

public final class HeaderViewModelFactory implements c_2 {
    private final f_2 parkListFormatterProvider;
    private final f_2 thingsToDoMapperProvider;
    private final f_2 geyserRepositoryProvider;
    private final f_2 amenitiesLoaderProvider;
    private final f_2 contextProvider;
    private final f_2 siteStoreProvider;

    /**
     * Holds providers only. Nothing is resolved until get() runs.
     */
    public HeaderViewModelFactory(f_2 parkListFormatter, f_2 thingsToDoMapper,
                                  f_2 geyserRepository, f_2 amenitiesLoader,
                                  f_2 context, f_2 siteStore) {
        this.parkListFormatterProvider = parkListFormatter;
        this.thingsToDoMapperProvider = thingsToDoMapper;
        this.geyserRepositoryProvider = geyserRepository;
        this.amenitiesLoaderProvider = amenitiesLoader;
        this.contextProvider = context;
        this.siteStoreProvider = siteStore;
    }

    public static HeaderViewModelFactory create(f_2 plf, f_2 ttdm, f_2 gr,
                                                f_2 al, f_2 ctx, f_2 ss) {
        return new HeaderViewModelFactory(plf, ttdm, gr, al, ctx, ss);
    }

    /**
     * Argument order must match the ParkTileMapper constructor. Any change there must be mirrored
     * here and in get().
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

    /**
     * Every call builds a new ParkTileMapper, calling get() on all six providers in parameter
     * order. A provider of the wrong type fails here with ClassCastException.
     */
    @Override
    public ParkTileMapper get() {
        return newInstance(
                (ParkListFormatter) parkListFormatterProvider.get(),
                (ThingsToDoMapper) thingsToDoMapperProvider.get(),
                (GeyserRepository) geyserRepositoryProvider.get(),
                (AmenitiesLoader) amenitiesLoaderProvider.get(),
                (Context) contextProvider.get(),
                (SiteStore) siteStoreProvider.get());
    }
}
