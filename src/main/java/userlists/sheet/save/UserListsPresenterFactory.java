/*
 * Builds SaveListViewModel instances from eight providers fixed at construction plus a Params
 * object that the caller supplies on each request. createPresenter calls get() on every provider,
 * casts the values and passes them with params to newPresenter, which only calls the constructor.
 * Params sits fifth among the constructor arguments, between the AddItemUseCase and the tracking
 * value, not last. A provider of the wrong type fails with ClassCastException when a presenter is
 * requested.
 */
package userlists.sheet.save;

import app.context2.ErrorMapper;

import gov.fendabex.mobileapp.park.data.ParkContainerStore;
import gov.fendabex.mobileapp.userlists.data.interaction.entry.DeleteEntryUseCase;
import gov.fendabex.mobileapp.userlists.data.interaction.entry.GetEntriesByItemIdUseCase;
import gov.fendabex.mobileapp.userlists.data.interaction.item.AddItemUseCase;
import gov.fendabex.mobileapp.userlists.data.interaction.list.GetUserListsByParkCodeUseCase;

import dagger.internal.Provider;

import app.suggestions.VisitSuggestionProvider;

import tracking.SaveToListPickerTracking;

public final class UserListsPresenterFactory {
    /**
     * The four use-case providers give, in order, GetUserListsByParkCodeUseCase,
     * GetEntriesByItemIdUseCase, DeleteEntryUseCase and AddItemUseCase.
     */
    private final Provider listsUseCaseProvider;

    private final Provider entriesUseCaseProvider;

    private final Provider deleteEntryUseCaseProvider;

    private final Provider addItemUseCaseProvider;

    /**
     * As the casts in createPresenter show, callbackProvider gives SaveToListPickerTracking,
     * storeProvider ParkContainerStore, analyticsProvider VisitSuggestionProvider and
     * resourceProvider ErrorMapper.
     */
    private final Provider callbackProvider;

    private final Provider storeProvider;

    private final Provider analyticsProvider;

    private final Provider resourceProvider;

    public UserListsPresenterFactory(Provider listsUseCaseProvider, Provider entriesUseCaseProvider, Provider deleteEntryUseCaseProvider, Provider addItemUseCaseProvider, Provider callbackProvider, Provider storeProvider, Provider analyticsProvider, Provider resourceProvider) {
        this.listsUseCaseProvider = listsUseCaseProvider;
        this.entriesUseCaseProvider = entriesUseCaseProvider;
        this.deleteEntryUseCaseProvider = deleteEntryUseCaseProvider;
        this.addItemUseCaseProvider = addItemUseCaseProvider;
        this.callbackProvider = callbackProvider;
        this.storeProvider = storeProvider;
        this.analyticsProvider = analyticsProvider;
        this.resourceProvider = resourceProvider;
    }

    public static UserListsPresenterFactory create(Provider listsUseCaseProvider, Provider entriesUseCaseProvider, Provider deleteEntryUseCaseProvider, Provider addItemUseCaseProvider, Provider callbackProvider, Provider storeProvider, Provider analyticsProvider, Provider resourceProvider) {
        return new UserListsPresenterFactory(listsUseCaseProvider, entriesUseCaseProvider, deleteEntryUseCaseProvider, addItemUseCaseProvider, callbackProvider, storeProvider, analyticsProvider, resourceProvider);
    }

    /**
     * Arguments go to the constructor in this exact order, so callers must keep params in the
     * fifth position.
     */
    public static SaveListViewModel newPresenter(GetUserListsByParkCodeUseCase getUserListsUseCase, GetEntriesByItemIdUseCase getEntriesUseCase, DeleteEntryUseCase deleteEntryUseCase, AddItemUseCase addItemUseCase, SaveListViewModel.Params params, SaveToListPickerTracking tracking, ParkContainerStore store, VisitSuggestionProvider visitSuggestionProvider, ErrorMapper errorMapper) {
        return new SaveListViewModel(getUserListsUseCase, getEntriesUseCase, deleteEntryUseCase, addItemUseCase, params, tracking, store, visitSuggestionProvider, errorMapper);
    }

    public SaveListViewModel createPresenter(SaveListViewModel.Params params) {
        // Every call fetches all eight values again; whether they are shared or new instances is
        // up to each provider.
        return UserListsPresenterFactory.newPresenter((GetUserListsByParkCodeUseCase) this.listsUseCaseProvider.get(), (GetEntriesByItemIdUseCase) this.entriesUseCaseProvider.get(), (DeleteEntryUseCase) this.deleteEntryUseCaseProvider.get(), (AddItemUseCase) this.addItemUseCaseProvider.get(), params, (SaveToListPickerTracking) this.callbackProvider.get(), (ParkContainerStore) this.storeProvider.get(), (VisitSuggestionProvider) this.analyticsProvider.get(), (ErrorMapper) this.resourceProvider.get());
    }
}
