package app.pages.di;

import Za.c_2;
import Za.f_2;

import gov.fendabex.mobileapp.data.source.pages.PagesCache;
import gov.fendabex.mobileapp.data.source.pages.PagesRemoteSource;

/**
 * Each get() builds a fresh PlacesRouter; nothing is cached between calls.
 */
public final class PagesViewModelFactory implements c_2 {
    private final f_2 pagesProvider;
    private final f_2 parkProvider;

    public PagesViewModelFactory(f_2 pagesProvider, f_2 parkProvider) {
        this.pagesProvider = pagesProvider;
        this.parkProvider = parkProvider;
    }

    public static PagesViewModelFactory create(f_2 pagesProvider, f_2 parkProvider) {
        return new PagesViewModelFactory(pagesProvider, parkProvider);
    }

    public static PlacesRouter createUseCase(PagesCache pagesCache, PagesRemoteSource pagesRemoteSource) {
        return new PlacesRouter(pagesCache, pagesRemoteSource);
    }

    @Override
    public PlacesRouter get() {
        // pagesProvider must yield a PagesCache and parkProvider a PagesRemoteSource, or these
        // casts throw ClassCastException.
        return createUseCase((PagesCache) this.pagesProvider.get(), (PagesRemoteSource) this.parkProvider.get());
    }
}
