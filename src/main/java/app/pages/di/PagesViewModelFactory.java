/*
 * Builds a PlacesRouter for Dagger from a PagesCache and a PagesRemoteSource. get fetches one
 * object from each provider per call and passes them in that order to createUseCase, so every call
 * constructs a new router.
 */
package app.pages.di;

import dagger.internal.Factory;
import dagger.internal.Provider;

import gov.fendabex.mobileapp.data.source.pages.PagesCache;
import gov.fendabex.mobileapp.data.source.pages.PagesRemoteSource;

public final class PagesViewModelFactory implements Factory {
    private final Provider pagesProvider;
    private final Provider parkProvider;

    public PagesViewModelFactory(Provider pagesProvider, Provider parkProvider) {
        this.pagesProvider = pagesProvider;
        this.parkProvider = parkProvider;
    }

    public static PagesViewModelFactory create(Provider pagesProvider, Provider parkProvider) {
        return new PagesViewModelFactory(pagesProvider, parkProvider);
    }

    public static PlacesRouter createUseCase(PagesCache pagesCache, PagesRemoteSource pagesRemoteSource) {
        return new PlacesRouter(pagesCache, pagesRemoteSource);
    }

    @Override
    public PlacesRouter get() {
        // parkProvider must supply the PagesRemoteSource; any other type makes this cast throw
        // ClassCastException.
        return createUseCase((PagesCache) this.pagesProvider.get(), (PagesRemoteSource) this.parkProvider.get());
    }
}
