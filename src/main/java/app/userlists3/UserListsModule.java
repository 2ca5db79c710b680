package app.userlists3;

import Za.c_2;
import Za.f_2;

import gov.fendabex.mobileapp.park.data.ParkSavedEventsRepository;
import gov.fendabex.mobileapp.userlists.data.interaction.list.DeleteUserListUseCase;
import gov.fendabex.mobileapp.userlists.data.interaction.list.GetUserListsUseCase;

import suggestions.VisitSuggestionProvider;

import tracking.SavedListsTracking;

import app.context2.ErrorMapper;

/**
 * Builds a new UserListViewModel on every get and queries all six providers each time.
 */
public final class UserListsModule implements c_2 {
    private final f_2 getUserListsUseCaseProvider;
    private final f_2 deleteUserListUseCaseProvider;
    private final f_2 listsAdapterProvider;
    private final f_2 repositoryProvider;
    private final f_2 listTrackingProvider;
    private final f_2 errorMapperProvider;

    /**
     * Order is fixed: get-lists use case, delete use case, VisitSuggestionProvider, saved-events
     * repository, tracking, error mapper. get casts them in exactly this order.
     */
    public UserListsModule(f_2 getUserListsUseCaseProvider, f_2 deleteUserListUseCaseProvider,
            f_2 listsAdapterProvider, f_2 repositoryProvider, f_2 listTrackingProvider, f_2 errorMapperProvider) {
        this.getUserListsUseCaseProvider = getUserListsUseCaseProvider;
        this.deleteUserListUseCaseProvider = deleteUserListUseCaseProvider;
        this.listsAdapterProvider = listsAdapterProvider;
        this.repositoryProvider = repositoryProvider;
        this.listTrackingProvider = listTrackingProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    public static UserListsModule create(f_2 getUserListsUseCaseProvider, f_2 deleteUserListUseCaseProvider,
            f_2 listsAdapterProvider, f_2 repositoryProvider, f_2 listTrackingProvider, f_2 errorMapperProvider) {
        return new UserListsModule(getUserListsUseCaseProvider, deleteUserListUseCaseProvider, listsAdapterProvider,
                repositoryProvider, listTrackingProvider, errorMapperProvider);
    }

    /**
     * Pure constructor call, usable without the providers when dependencies are already at hand.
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
        // Unchecked casts. A provider passed in the wrong position throws ClassCastException on
        // get, not when the module is created.
        return provideUserListViewModel((GetUserListsUseCase) getUserListsUseCaseProvider.get(),
                (DeleteUserListUseCase) deleteUserListUseCaseProvider.get(),
                (VisitSuggestionProvider) listsAdapterProvider.get(),
                (ParkSavedEventsRepository) repositoryProvider.get(),
                (SavedListsTracking) listTrackingProvider.get(), (ErrorMapper) errorMapperProvider.get());
    }
}
