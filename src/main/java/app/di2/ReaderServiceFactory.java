/*
 * Produces a ScreenListener by passing a SearchTimeoutManager, fetched from the stored provider on
 * each get, to the module's provideAppErrorHandler. The module is fixed at construction; the
 * manager is looked up again every call.
 */
package app.di2;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.error.ScreenListener;

import search.timeout.SearchTimeoutManager;

public final class ReaderServiceFactory implements Factory {
    private final ServiceProvidersModule module;
    private final Provider readerProvider;

    public ReaderServiceFactory(ServiceProvidersModule serviceProvidersModule, Provider provider) {
        this.module = serviceProvidersModule;
        this.readerProvider = provider;
    }

    @Override
    public ScreenListener get() {
        // A provider bound to another type fails at this cast with ClassCastException.
        return provide(this.module, (SearchTimeoutManager) this.readerProvider.get());
    }

    public static ReaderServiceFactory create(ServiceProvidersModule serviceProvidersModule, Provider readerProvider) {
        return new ReaderServiceFactory(serviceProvidersModule, readerProvider);
    }

    /**
     * Null results become NullPointerException via checkNotNullFromProvides.
     */
    public static ScreenListener provide(ServiceProvidersModule instance, SearchTimeoutManager readerProvider) {
        // Passes the manager to provideAppErrorHandler.
        return Preconditions.checkNotNullFromProvides(instance.provideAppErrorHandler(readerProvider));
    }
}
