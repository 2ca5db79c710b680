package app.di2;

import app.error.ScreenListener;

import search.timeout.SearchTimeoutManager;

/**
 * Supplies a ScreenListener that the module builds from a SearchTimeoutManager.
 */
public final class ReaderServiceFactory implements Za.c_2 {
    private final ServiceProvidersModule module;
    private final Za.f_2 readerProvider;

    public ReaderServiceFactory(ServiceProvidersModule serviceProvidersModule, Za.f_2 provider) {
        this.module = serviceProvidersModule;
        this.readerProvider = provider;
    }

    @Override
    public ScreenListener get() {
        // The provider is queried again on every get, so no result is cached here.
        return provide(this.module, (SearchTimeoutManager) this.readerProvider.get());
    }

    public static ReaderServiceFactory create(ServiceProvidersModule serviceProvidersModule, Za.f_2 readerProvider) {
        return new ReaderServiceFactory(serviceProvidersModule, readerProvider);
    }

    public static ScreenListener provide(ServiceProvidersModule instance, SearchTimeoutManager readerProvider) {
        // Passes the manager to provideAppErrorHandler and casts the result to ScreenListener.
        return (ScreenListener) Za.e_2.d(instance.provideAppErrorHandler(readerProvider));
    }
}
