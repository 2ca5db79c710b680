/*
 * Supplies UserListViewModel instances as a Dagger factory. Six providers are stored in a fixed
 * order, and each get() resolves all of them, casts each result to the matching constructor type
 * and passes them to provideUserListViewModel, which constructs a new view model. create is a
 * static equivalent of the constructor.
 */
package app.userlists3;

import dagger.internal.Factory;
import dagger.internal.Provider;

import gov.fendabex.mobileapp.park.data.ParkSavedEventsRepository;
import gov.fendabex.mobileapp.userlists.data.interaction.list.DeleteUserListUseCase;
import gov.fendabex.mobileapp.userlists.data.interaction.list.GetUserListsUseCase;

import app.suggestions.VisitSuggestionProvider;

import tracking.SavedListsTracking;

import app.context2.ErrorMapper;

public final class UserListsModule implements Factory {
    private final Provider getUserListsUseCaseProvider;
    private final Provider deleteUserListUseCaseProvider;
    /**
     * Named as an adapter provider, but get() casts its value to VisitSuggestionProvider, and that
     * cast decides what must be bound here.
     */
    private final Provider listsAdapterProvider;
    private final Provider repositoryProvider;
    private final Provider listTrackingProvider;
    private final Provider errorMapperProvider;

    public UserListsModule(Provider getUserListsUseCaseProvider, Provider deleteUserListUseCaseProvider,
            Provider listsAdapterProvider, Provider repositoryProvider, Provider listTrackingProvider, Provider errorMapperProvider) {
        this.getUserListsUseCaseProvider = getUserListsUseCaseProvider;
        this.deleteUserListUseCaseProvider = deleteUserListUseCaseProvider;
        this.listsAdapterProvider = listsAdapterProvider;
        this.repositoryProvider = repositoryProvider;
        this.listTrackingProvider = listTrackingProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    public static UserListsModule create(Provider getUserListsUseCaseProvider, Provider deleteUserListUseCaseProvider,
            Provider listsAdapterProvider, Provider repositoryProvider, Provider listTrackingProvider, Provider errorMapperProvider) {
        return new UserListsModule(getUserListsUseCaseProvider, deleteUserListUseCaseProvider, listsAdapterProvider,
                repositoryProvider, listTrackingProvider, errorMapperProvider);
    }

    /**
     * Static so a view model can be built from dependencies that are already resolved; the
     * parameter order matches both the UserListViewModel constructor and this class's field order.
     */
    public static UserListViewModel provideUserListViewModel(
            GetUserListsUseCase getUserListsUseCase,
            DeleteUserListUseCase deleteUserListUseCase, VisitSuggestionProvider listsAdapter,
            ParkSavedEventsRepository repository,         SavedListsTracking listTracking, ErrorMapper errorMapper

) {
        return new UserListViewModel(getUserListsUseCase, deleteUserListUseCase,  listsAdapter, repository, listTracking, errorMapper);
    }

    @Override
    public UserListViewModel get() {
        // All six providers are queried on every call. A provider that returns the wrong type
        // throws ClassCastException here.
        return provideUserListViewModel((GetUserListsUseCase) getUserListsUseCaseProvider.get(),
                (DeleteUserListUseCase) deleteUserListUseCaseProvider.get(),
                (VisitSuggestionProvider) listsAdapterProvider.get(),
                (ParkSavedEventsRepository) repositoryProvider.get(),
                (SavedListsTracking) listTrackingProvider.get(), (ErrorMapper) errorMapperProvider.get());
    }
}
