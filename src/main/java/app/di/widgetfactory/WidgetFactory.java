package app.di.widgetfactory;

import Za.c_2;
import Za.f_2;

import gov.fendabex.mobileapp.feature.widget.source.ParkWidgetFetcher;
import gov.fendabex.mobileapp.feature.widget.source.ParkWidgetStore;

import parks.widget.ParkWidgetProvider;

/**
 * Creates a new ParkWidgetRepositoryImpl on every get().
 */
public final class WidgetFactory implements c_2 {
    private final f_2 sourceProvider;

    private final f_2 repositoryProvider;

    private final f_2 settingsProvider;

    public WidgetFactory(f_2 sourceProvider, f_2 repositoryProvider, f_2 settingsProvider) {
        this.sourceProvider = sourceProvider;
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    public static WidgetFactory create(f_2 parkWidgetStoreProvider, f_2 parkWidgetFetcherProvider, f_2 parkWidgetProviderProvider) {
        return new WidgetFactory(parkWidgetStoreProvider, parkWidgetFetcherProvider, parkWidgetProviderProvider);
    }

    public static ParkWidgetRepositoryImpl newInstance(ParkWidgetStore parkWidgetStore, ParkWidgetFetcher parkWidgetFetcher, ParkWidgetProvider parkWidgetProvider) {
        return new ParkWidgetRepositoryImpl(parkWidgetStore, parkWidgetFetcher, parkWidgetProvider);
    }

    @Override
    public ParkWidgetRepositoryImpl get() {
        // The casts follow argument order. sourceProvider must yield the store, repositoryProvider
        // the fetcher and settingsProvider the widget provider, whatever the field names say.
        return newInstance((ParkWidgetStore) sourceProvider.get(), (ParkWidgetFetcher) repositoryProvider.get(), (ParkWidgetProvider) settingsProvider.get());
    }
}
