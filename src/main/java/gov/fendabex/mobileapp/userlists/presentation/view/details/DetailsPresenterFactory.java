package gov.fendabex.mobileapp.userlists.presentation.view.details;

import Za.f_2;

import app.context2.ErrorMapper;
import gov.fendabex.mobileapp.userlists.data.interaction.entry.DeleteEntryUseCase;
import gov.fendabex.mobileapp.userlists.data.interaction.entry.GetEntriesByUserListUseCase;
import gov.fendabex.mobileapp.userlists.data.interaction.entry.UpdateEntriesUseCase;
import gov.fendabex.mobileapp.userlists.data.interaction.item.AddItemUseCase;
import gov.fendabex.mobileapp.userlists.data.interaction.list.EditUserListUseCase;
import gov.fendabex.mobileapp.userlists.data.interaction.list.GetUserListByTypeUseCase;
import gov.fendabex.mobileapp.userlists.data.interaction.park.GetParksByParkCodesUseCase;
import suggestions.VisitSuggestionProvider;
import tracking.SavedListTracking;

/**
 * Holds ten providers and builds one ListDetailsViewModel per call. Params is the only argument
 * that comes from the caller instead of a provider.
 */
public final class DetailsPresenterFactory {
  private final f_2 entriesProvider;

  private final f_2 parksProvider;

  private final f_2 userListsProvider;

  private final f_2 deleteEntryProvider;

  private final f_2 updateEntriesProvider;

  private final f_2 editListProvider;

  private final f_2 addItemProvider;

  private final f_2 navigatorProvider;

  private final f_2 analyticsProvider;

  private final f_2 trackerProvider;

  /**
   * Providers are only stored here. None is resolved until createPresenter runs.
   */
  public DetailsPresenterFactory(f_2 entriesProvider,
      f_2 parksProvider, f_2 userListsProvider,
      f_2 deleteEntryProvider,
      f_2 updateEntriesProvider,
      f_2 editListProvider,
      f_2 addItemProvider,
      f_2 navigatorProvider,
      f_2 analyticsProvider, f_2 trackerProvider) {
    this.entriesProvider = entriesProvider;
    this.parksProvider = parksProvider;
    this.userListsProvider = userListsProvider;
    this.deleteEntryProvider = deleteEntryProvider;
    this.updateEntriesProvider = updateEntriesProvider;
    this.editListProvider = editListProvider;
    this.addItemProvider = addItemProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Static twin of the constructor with the same parameter order.
   */
  public static DetailsPresenterFactory create(f_2 entriesProvider,
      f_2 parksProvider,
      f_2 userListsProvider,
      f_2 deleteEntryProvider,
      f_2 updateEntriesProvider,
      f_2 editListProvider,
      f_2 addItemProvider,
      f_2 navigatorProvider,
      f_2 analyticsProvider, f_2 trackerProvider) {
    return new DetailsPresenterFactory(
        entriesProvider,
        parksProvider,
        userListsProvider,
        deleteEntryProvider,
        updateEntriesProvider,
        editListProvider,
        addItemProvider,
        navigatorProvider,
        analyticsProvider,
        trackerProvider
    );
  }

  /**
   * Arguments go straight through in ListDetailsViewModel constructor order. Reordering one list
   * means reordering the other.
   */
  public static ListDetailsViewModel newInstance(
      GetEntriesByUserListUseCase getEntriesByUserListUseCase,
      GetParksByParkCodesUseCase getParksByParkCodesUseCase,
      GetUserListByTypeUseCase getUserListByTypeUseCase,
      DeleteEntryUseCase deleteEntryUseCase,
      UpdateEntriesUseCase updateEntriesUseCase, EditUserListUseCase editUserListUseCase,
      AddItemUseCase addItemUseCase,
      SavedListTracking navigator, VisitSuggestionProvider analytics,
      ListDetailsViewModel.Params params,
      ErrorMapper tracker) {
    return new ListDetailsViewModel(getEntriesByUserListUseCase,
        getParksByParkCodesUseCase,
        getUserListByTypeUseCase, deleteEntryUseCase, updateEntriesUseCase, editUserListUseCase,
        addItemUseCase,
        navigator, analytics, params, tracker);
  }

  /**
   * Every call fetches all ten providers again. The casts, not the field names, decide what each
   * must yield: navigatorProvider a SavedListTracking, analyticsProvider a
   * VisitSuggestionProvider, trackerProvider an ErrorMapper.
   */
  public ListDetailsViewModel createPresenter(ListDetailsViewModel.Params params) {
    return newInstance((GetEntriesByUserListUseCase) entriesProvider.get(),
        (GetParksByParkCodesUseCase) parksProvider.get(),
        (GetUserListByTypeUseCase) userListsProvider.get(),
        (DeleteEntryUseCase) deleteEntryProvider.get(),
        (UpdateEntriesUseCase) updateEntriesProvider.get(),
        (EditUserListUseCase) editListProvider.get(),
        (AddItemUseCase) addItemProvider.get(), (SavedListTracking) navigatorProvider.get(),
        (VisitSuggestionProvider) analyticsProvider.get(), params,
        (ErrorMapper) trackerProvider.get());
  }
}
