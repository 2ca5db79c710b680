/*
 * Assembles ListDetailsViewModel objects that need both injected dependencies and a Params value
 * from the caller. The constructor stores ten providers. createPresenter takes one object from
 * each provider, inserts the caller's params and hands all eleven arguments to newInstance, which
 * calls the view model constructor in that same order. DetailsPresenterProvider wraps this class
 * so callers see only ListDetailsViewModel.ViewModelFactory.
 */
package gov.fendabex.mobileapp.userlists.presentation.view.details;

import dagger.internal.Provider;

import app.context2.ErrorMapper;
import gov.fendabex.mobileapp.userlists.data.interaction.entry.DeleteEntryUseCase;
import gov.fendabex.mobileapp.userlists.data.interaction.entry.GetEntriesByUserListUseCase;
import gov.fendabex.mobileapp.userlists.data.interaction.entry.UpdateEntriesUseCase;
import gov.fendabex.mobileapp.userlists.data.interaction.item.AddItemUseCase;
import gov.fendabex.mobileapp.userlists.data.interaction.list.EditUserListUseCase;
import gov.fendabex.mobileapp.userlists.data.interaction.list.GetUserListByTypeUseCase;
import gov.fendabex.mobileapp.userlists.data.interaction.park.GetParksByParkCodesUseCase;
import app.suggestions.VisitSuggestionProvider;
import tracking.SavedListTracking;

public final class DetailsPresenterFactory {
  /**
   * Every field is a raw Provider, so only the casts in createPresenter fix the type each one must
   * supply. If two providers of different types are swapped at construction, the code still
   * compiles but fails with ClassCastException on the first createPresenter call.
   */
  private final Provider entriesProvider;

  private final Provider parksProvider;

  private final Provider userListsProvider;

  private final Provider deleteEntryProvider;

  private final Provider updateEntriesProvider;

  private final Provider editListProvider;

  private final Provider addItemProvider;

  private final Provider navigatorProvider;

  private final Provider analyticsProvider;

  private final Provider trackerProvider;

  public DetailsPresenterFactory(Provider entriesProvider,
      Provider parksProvider, Provider userListsProvider,
      Provider deleteEntryProvider,
      Provider updateEntriesProvider,
      Provider editListProvider,
      Provider addItemProvider,
      Provider navigatorProvider,
      Provider analyticsProvider, Provider trackerProvider) {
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
   * Static entry point taking the same arguments in the same order as the constructor, with no
   * checks or caching added.
   */
  public static DetailsPresenterFactory create(Provider entriesProvider,
      Provider parksProvider,
      Provider userListsProvider,
      Provider deleteEntryProvider,
      Provider updateEntriesProvider,
      Provider editListProvider,
      Provider addItemProvider,
      Provider navigatorProvider,
      Provider analyticsProvider, Provider trackerProvider) {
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
   * The argument order must match the ListDetailsViewModel constructor, with params tenth, between
   * analytics and tracker rather than last. By type, navigator is the SavedListTracking, analytics
   * the VisitSuggestionProvider and tracker the ErrorMapper.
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
   * Calls get on all ten providers each time it runs, so each view model receives whatever those
   * providers return at that moment. params is passed through untouched, and a null params reaches
   * the constructor as null.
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
