/*
 * Dagger-style factory that builds a ParkRoadRepository from four providers. The constructor and
 * create only store the providers; nothing is resolved until get(), which pulls an NpsApi, a
 * RoadClosureConverter, a ParkRoadClosuresDataSource and a ScreenListener and hands them to
 * newPresenter, which calls the repository constructor directly.
 */
package app.factory3;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.error.ScreenListener;
import app.network.NpsApi;
import app.provider2.ParkRoadClosuresDataSource;

public final class PresenterFactory implements Factory {
    private final Provider listenerProvider;
    private final Provider apiProvider;
    private final Provider converterProvider;
    private final Provider dataSourceProvider;
    
    /**
     * The listener provider is the last parameter even though its field is declared first, so
     * providers must be passed in api, converter, data source, listener order or the casts in
     * get() fail.
     */
    public PresenterFactory(Provider apiProvider, Provider converterProvider, Provider dataSourceProvider, Provider listenerProvider) {
        this.apiProvider = apiProvider;
        this.converterProvider = converterProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.listenerProvider = listenerProvider;
    }
    
    public static PresenterFactory create(Provider apiProvider, Provider converterProvider, Provider dataSourceProvider, Provider listenerProvider) {
        return new PresenterFactory(apiProvider, converterProvider, dataSourceProvider, listenerProvider);
    }
    
    public static ParkRoadRepository newPresenter(NpsApi api, RoadClosureConverter converter, ParkRoadClosuresDataSource dataSource, ScreenListener view) {
        return new ParkRoadRepository(api, converter, dataSource, view);
    }

    @Override
    public ParkRoadRepository get() {
        // Every call queries all four providers again, so whether instances are shared depends on
        // the providers; a provider yielding the wrong type throws ClassCastException at its cast.
        return newPresenter((NpsApi) apiProvider.get(), (RoadClosureConverter) converterProvider.get(),
                (ParkRoadClosuresDataSource) dataSourceProvider.get(), (ScreenListener) listenerProvider.get());
    }
}
