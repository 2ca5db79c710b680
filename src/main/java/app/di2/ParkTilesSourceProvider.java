package app.di2;

import android.content.Context;

import app.ar.sites.SiteStore;
import app.geyser2.GeyserRepository;
import app.park.repository.ParkDashboardRepository;
import app.park.screen.ParkRepository;

import gov.fendabex.mobileapp.data.repository.parks.WebPageTileRepository;

/**
 * Supplies a ParkRepository that module.provideParkTilesSource builds from four sources and a
 * Context.
 */
public final class ParkTilesSourceProvider implements Za.c_2 {

    private final AppModule module;
    private final Za.f_2 parkListProvider;
    private final Za.f_2 filterProvider;
    private final Za.f_2 sortProvider;
    private final Za.f_2 repositoryProvider;
    private final Za.f_2 contextProvider;

    public ParkTilesSourceProvider(AppModule module, Za.f_2 parkListProvider, Za.f_2 filterProvider, Za.f_2 sortProvider, Za.f_2 repositoryProvider, Za.f_2 contextProvider) {
        this.module = module;
        this.parkListProvider = parkListProvider;
        this.filterProvider = filterProvider;
        this.sortProvider = sortProvider;
        this.repositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Position decides type: parkListProvider gives ParkDashboardRepository, filterProvider
     * SiteStore, sortProvider GeyserRepository, repositoryProvider WebPageTileRepository,
     * contextProvider Context. A mismatch compiles and fails only at get().
     */
    public static ParkTilesSourceProvider create(AppModule module, Za.f_2 parkListProvider, Za.f_2 filterProvider, Za.f_2 sortProvider, Za.f_2 repositoryProvider, Za.f_2 contextProvider) {
        return new ParkTilesSourceProvider(module, parkListProvider, filterProvider, sortProvider, repositoryProvider, contextProvider);
    }

    public static ParkRepository provideParkList(AppModule module, ParkDashboardRepository parkListProvider, SiteStore filterProvider, GeyserRepository sortProvider, WebPageTileRepository repositoryProvider, Context contextProvider) {
        return (ParkRepository) Za.e_2.d(
                module.provideParkTilesSource(parkListProvider, filterProvider, sortProvider, repositoryProvider, contextProvider));
    }

    @Override
    public ParkRepository get() {
        // All five suppliers are resolved on every call, before the module method runs.
        return provideParkList(module, (ParkDashboardRepository) parkListProvider.get(), (SiteStore) filterProvider.get(), (GeyserRepository) sortProvider.get(), (WebPageTileRepository) repositoryProvider.get(), (Context) contextProvider.get());
    }
}
