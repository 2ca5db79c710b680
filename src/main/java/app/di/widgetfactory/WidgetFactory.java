/*
 * Dagger factory that builds a new ParkWidgetRepositoryImpl on every get() from three providers.
 * Position alone decides which provider feeds which argument: the first supplies the
 * ParkWidgetStore, the second the ParkWidgetFetcher and the third the ParkWidgetProvider.
 */
package app.di.widgetfactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import gov.fendabex.mobileapp.feature.widget.source.ParkWidgetFetcher;
import gov.fendabex.mobileapp.feature.widget.source.ParkWidgetStore;

import parks.widget.ParkWidgetProvider;

public final class WidgetFactory implements Factory {
    /**
     * Yields the ParkWidgetStore, the repository's first argument.
     */
    private final Provider sourceProvider;

    /**
     * Yields the ParkWidgetFetcher, the repository's second argument.
     */
    private final Provider repositoryProvider;

    /**
     * Yields the ParkWidgetProvider, the repository's third argument.
     */
    private final Provider settingsProvider;

    public WidgetFactory(Provider sourceProvider, Provider repositoryProvider, Provider settingsProvider) {
        this.sourceProvider = sourceProvider;
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    public static WidgetFactory create(Provider parkWidgetStoreProvider, Provider parkWidgetFetcherProvider, Provider parkWidgetProviderProvider) {
        return new WidgetFactory(parkWidgetStoreProvider, parkWidgetFetcherProvider, parkWidgetProviderProvider);
    }

    public static ParkWidgetRepositoryImpl newInstance(ParkWidgetStore parkWidgetStore, ParkWidgetFetcher parkWidgetFetcher, ParkWidgetProvider parkWidgetProvider) {
        return new ParkWidgetRepositoryImpl(parkWidgetStore, parkWidgetFetcher, parkWidgetProvider);
    }

    @Override
    public ParkWidgetRepositoryImpl get() {
        // If create receives the providers in any order other than store, fetcher, provider, these
        // casts throw.
        return newInstance((ParkWidgetStore) sourceProvider.get(), (ParkWidgetFetcher) repositoryProvider.get(), (ParkWidgetProvider) settingsProvider.get());
    }
}
