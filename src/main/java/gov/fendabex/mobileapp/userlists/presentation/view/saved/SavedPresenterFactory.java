/*
 * Assembles ParkSavedListViewModel objects from four injected dependencies plus a Params value
 * supplied by the caller. The constructor stores five providers. createPresenter takes one object
 * from each provider, adds params and passes all six to newInstance, which calls the view model
 * constructor in that order. SavedPresenterProvider exposes this class through
 * ParkSavedListViewModel.Factory.
 */
package gov.fendabex.mobileapp.userlists.presentation.view.saved;

import dagger.internal.Provider;

import app.context2.ErrorMapper;
import gov.fendabex.mobileapp.userlists.data.interaction.GetEntityByIdInteractor;
import gov.fendabex.mobileapp.userlists.data.interaction.entry.DeleteEntryUseCase;
import gov.fendabex.mobileapp.userlists.data.interaction.entry.GetEntriesByParkCodeUseCase;
import gov.fendabex.mobileapp.userlists.data.interaction.list.GetUserListsByParkCodeUseCase;

public final class SavedPresenterFactory {
  /**
   * These are raw providers, so only the casts in createPresenter enforce what each one must
   * supply. A misbound provider fails there with ClassCastException, not at construction.
   */
  private final Provider entriesByParkProvider;

  private final Provider userListsProvider;

  private final Provider deleteEntryProvider;

  private final Provider entityProvider;

  private final Provider trackerProvider;

  public SavedPresenterFactory(
      Provider entriesByParkProvider,
      Provider userListsProvider,
      Provider deleteEntryProvider,
      Provider entityProvider,
      Provider trackerProvider) {
    this.entriesByParkProvider = entriesByParkProvider;
    this.userListsProvider = userListsProvider;
    this.deleteEntryProvider = deleteEntryProvider;
    this.entityProvider = entityProvider;
    this.trackerProvider = trackerProvider;
  }

  public static SavedPresenterFactory create(
      Provider entriesByParkProvider,
      Provider userListsProvider,
      Provider deleteEntryProvider,
      Provider entityProvider,
      Provider trackerProvider) {
    return new SavedPresenterFactory(
        entriesByParkProvider,
        userListsProvider,
        deleteEntryProvider,
        entityProvider,
        trackerProvider
    );
  }

  /**
   * params comes fifth, between the GetEntityByIdInteractor and the ErrorMapper, matching the
   * order of the view model constructor's parameters.
   */
  public static ParkSavedListViewModel newInstance(
      GetEntriesByParkCodeUseCase getEntriesByParkCodeUseCase,
      GetUserListsByParkCodeUseCase getUserListsByParkCodeUseCase,
      DeleteEntryUseCase deleteEntryUseCase,
      GetEntityByIdInteractor entityByIdInteractor,
      ParkSavedListViewModel.Params params,
      ErrorMapper tracker) {
    return new ParkSavedListViewModel(getEntriesByParkCodeUseCase,
        getUserListsByParkCodeUseCase,
        deleteEntryUseCase, entityByIdInteractor, params, tracker);
  }

  /**
   * Each call draws afresh from all five providers, so two view models share an object only if its
   * provider returns the same one.
   */
  public ParkSavedListViewModel createPresenter(ParkSavedListViewModel.Params params) {
    return newInstance(
        (GetEntriesByParkCodeUseCase) entriesByParkProvider.get(),
        (GetUserListsByParkCodeUseCase) userListsProvider.get(),
        (DeleteEntryUseCase) deleteEntryProvider.get(),
        (GetEntityByIdInteractor) entityProvider.get(), params,
        (ErrorMapper) trackerProvider.get());
  }
}
