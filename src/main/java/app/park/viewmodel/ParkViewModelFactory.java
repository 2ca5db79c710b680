package app.park.viewmodel;

import app.park.data.ParkObservableSource;
import app.park.data.ParkStore;

import Za.c_2;
import Za.f_2;

import app.factory2.SearchItemMapper;
import app.factory2.SearchUiFactory;

import app.context2.ErrorMapper;

import gov.fendabex.mobileapp.park.data.ParkContainerStore;

/**
 * Factory for creating [ParkSearchViewModel] instances.
 */
public final class ParkViewModelFactory implements c_2 {

    /**
     * The field names do not match what each one supplies. In order, they yield ParkStore,
     * ParkObservableSource, ParkContainerStore, SearchItemMapper, SearchUiFactory and ErrorMapper.
     */
    private final f_2 parkSourceProvider;

    private final f_2 parkRepositoryProvider;

    private final f_2 storeProvider;

    private final f_2 parkListenerProvider;

    private final f_2 parkUseCaseProvider;

    private final f_2 contextProvider;

    public ParkViewModelFactory(
            f_2 parkSourceProvider,
            f_2 parkRepositoryProvider,
            f_2 storeProvider,
            f_2 parkListenerProvider,
            f_2 parkUseCaseProvider,
            f_2 contextProvider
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
        // Each cast must match the field's actual supplied type, or get() throws
        // ClassCastException. Every call builds a new view model.
        return newInstance((ParkStore) parkSourceProvider.get(), (ParkObservableSource) parkRepositoryProvider.get(), (ParkContainerStore) storeProvider.get(), (SearchItemMapper) parkListenerProvider.get(), (SearchUiFactory) parkUseCaseProvider.get(), (ErrorMapper) contextProvider.get());
    }

    public static ParkViewModelFactory create(
            f_2 parkSourceProvider,
            f_2 parkRepositoryProvider,
            f_2 storeProvider,
            f_2 parkListenerProvider,
            f_2 parkUseCaseProvider,
            f_2 contextProvider
    ) {
        return new ParkViewModelFactory(parkSourceProvider, parkRepositoryProvider, storeProvider, parkListenerProvider, parkUseCaseProvider, contextProvider);
    }

    /**
     * The parameter order here is the order the ParkSearchViewModel constructor expects.
     */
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
