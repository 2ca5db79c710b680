/*
 * Dagger factory that wires six providers into a ParkSearchViewModel. The constructor and create
 * only store the providers, so none of them is read until get() runs. Each get() call resolves all
 * six, casts them by position and passes them to newInstance, which constructs a new view model
 * every time. The pairing of field to type is fixed only by the order of the casts in get(), not
 * by the field names.
 */
package app.park.viewmodel;

import app.park.data.ParkObservableSource;
import app.park.data.ParkStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.factory2.SearchItemMapper;
import app.factory2.SearchUiFactory;

import app.context2.ErrorMapper;

import gov.fendabex.mobileapp.park.data.ParkContainerStore;

/**
 * Factory for creating [ParkSearchViewModel] instances.
 */
public final class ParkViewModelFactory implements Factory {

    private final Provider parkSourceProvider;

    private final Provider parkRepositoryProvider;

    private final Provider storeProvider;

    private final Provider parkListenerProvider;

    private final Provider parkUseCaseProvider;

    private final Provider contextProvider;

    public ParkViewModelFactory(
            Provider parkSourceProvider,
            Provider parkRepositoryProvider,
            Provider storeProvider,
            Provider parkListenerProvider,
            Provider parkUseCaseProvider,
            Provider contextProvider
    ) {
        this.parkSourceProvider = parkSourceProvider;
        this.parkRepositoryProvider = parkRepositoryProvider;
        this.storeProvider = storeProvider;
        this.parkListenerProvider = parkListenerProvider;
        this.parkUseCaseProvider = parkUseCaseProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public ParkSearchViewModel get() {
        // Mapping as cast: parkSourceProvider gives ParkStore, parkRepositoryProvider gives
        // ParkObservableSource, storeProvider gives ParkContainerStore, parkListenerProvider gives
        // SearchItemMapper, parkUseCaseProvider gives SearchUiFactory and contextProvider gives
        // ErrorMapper. A value of any other type throws ClassCastException before the view model
        // exists.
        return newInstance((ParkStore) parkSourceProvider.get(), (ParkObservableSource) parkRepositoryProvider.get(), (ParkContainerStore) storeProvider.get(), (SearchItemMapper) parkListenerProvider.get(), (SearchUiFactory) parkUseCaseProvider.get(), (ErrorMapper) contextProvider.get());
    }

    /**
     * Same result as calling the constructor directly; the providers stay unread until get() is
     * called.
     */
    public static ParkViewModelFactory create(
            Provider parkSourceProvider,
            Provider parkRepositoryProvider,
            Provider storeProvider,
            Provider parkListenerProvider,
            Provider parkUseCaseProvider,
            Provider contextProvider
    ) {
        return new ParkViewModelFactory(parkSourceProvider, parkRepositoryProvider, storeProvider, parkListenerProvider, parkUseCaseProvider, contextProvider);
    }

    public static ParkSearchViewModel newInstance(
            ParkStore parkStore,
            ParkObservableSource parkObservable,
            ParkContainerStore containerStore,
            SearchItemMapper searchItemMapper,
            SearchUiFactory searchUiFactory,
            ErrorMapper errorMapper
    ) {
        return new ParkSearchViewModel(parkStore, parkObservable, containerStore, searchItemMapper, searchUiFactory, errorMapper);
    }
}
