/*
 * get() reads a CachePurger from placeProvider and passes it, with the stored module, to the
 * static provideParkFeature. That method calls module.provideCache and throws NullPointerException
 * if it returns null.
 */
package app.di2;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.cache.CachePurger;

import app.debugtools.domain.CacheClearUseCase;

/**
 * Supplies a CacheClearUseCase that a UseCaseModule builds from a CachePurger.
 */
public final class ParkFeatureProvider implements Factory {

    /**
     * Holds the module instance itself, not a provider, despite the field name.
     */
    private final UseCaseModule moduleProvider;
    /**
     * Must yield a CachePurger, the type get() casts its value to.
     */
    private final Provider placeProvider;

    public ParkFeatureProvider(UseCaseModule moduleProvider, Provider placeProvider) {
        this.moduleProvider = moduleProvider;
        this.placeProvider = placeProvider;
    }

    public static ParkFeatureProvider create(UseCaseModule moduleProvider, Provider placeProvider) {
        return new ParkFeatureProvider(moduleProvider, placeProvider);
    }

    public static CacheClearUseCase provideParkFeature(UseCaseModule module, CachePurger cacheClearer) {
        return Preconditions.checkNotNullFromProvides(module.provideCache(cacheClearer));
    }

    @Override
    public CacheClearUseCase get() {
        return provideParkFeature(moduleProvider, (CachePurger) placeProvider.get());
    }
}
