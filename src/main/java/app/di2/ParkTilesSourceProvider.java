/*
 * get() reads five dependencies from their providers, casts each to its parameter type and passes
 * them to the static provideParkList. That method forwards them in the same order to
 * module.provideParkTileSource and throws NullPointerException on a null result. Nothing is
 * cached, so every get() queries all five providers and the module again.
 */
package app.di2;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import app.ar.sites.SiteStore;
import app.geyser2.GeyserRepository;
import app.park.repository.ParkDashboardRepository;
import app.park.screen.ParkRepository;

import gov.fendabex.mobileapp.data.repository.parks.WebPageTileRepository;

/**
 * Supplies a ParkRepository that module.provideParkTileSource builds from four sources and a
 * Context.
 */
public final class ParkTilesSourceProvider implements Factory {

    private final AppModule module;
    /**
     * By the casts in get(), parkListProvider yields a ParkDashboardRepository, filterProvider a
     * SiteStore, sortProvider a GeyserRepository, repositoryProvider a WebPageTileRepository and
     * contextProvider a Context.
     */
    private final Provider parkListProvider;
    private final Provider filterProvider;
    private final Provider sortProvider;
    private final Provider repositoryProvider;
    private final Provider contextProvider;

    public ParkTilesSourceProvider(AppModule module, Provider parkListProvider, Provider filterProvider, Provider sortProvider, Provider repositoryProvider, Provider contextProvider) {
        this.module = module;
        this.parkListProvider = parkListProvider;
        this.filterProvider = filterProvider;
        this.sortProvider = sortProvider;
        this.repositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
    }

    public static ParkTilesSourceProvider create(AppModule module, Provider parkListProvider, Provider filterProvider, Provider sortProvider, Provider repositoryProvider, Provider contextProvider) {
        return new ParkTilesSourceProvider(module, parkListProvider, filterProvider, sortProvider, repositoryProvider, contextProvider);
    }

    /**
     * Parameter names repeat the field names but hold resolved objects, not providers. Each
     * parameter has a distinct type, so the compiler catches a misordered direct call.
     */
    public static ParkRepository provideParkList(AppModule module, ParkDashboardRepository parkListProvider, SiteStore filterProvider, GeyserRepository sortProvider, WebPageTileRepository repositoryProvider, Context contextProvider) {
        return Preconditions.checkNotNullFromProvides(
                module.provideParkTileSource(parkListProvider, filterProvider, sortProvider, repositoryProvider, contextProvider));
    }

    @Override
    public ParkRepository get() {
        return provideParkList(module, (ParkDashboardRepository) parkListProvider.get(), (SiteStore) filterProvider.get(), (GeyserRepository) sortProvider.get(), (WebPageTileRepository) repositoryProvider.get(), (Context) contextProvider.get());
    }
}
