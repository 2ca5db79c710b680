/*
 * Builds an EditListViewModel from three injected values plus a UserListUIModel given per call.
 * createEditor pulls one value from each provider, casts it and passes all four to newInstance,
 * which calls the constructor.
 */
package app.userlists.edit;

import dagger.internal.Provider;

import gov.fendabex.mobileapp.userlists.data.interaction.list.EditUserListUseCase;

import tracking.RenameListTracking;

import ui.userlists.UserListUIModel;

import app.context2.ErrorMapper;

/**
 * A creation factory for {@link EditListViewModel}.
 */
public final class EditUserListPresenterFactory {
  private final Provider useCaseProvider;

  /**
   * Despite its name, this supplies the RenameListTracking, and trackerProvider supplies the
   * ErrorMapper. The constructor's parameter order fixes which is which.
   */
  private final Provider repositoryProvider;

  private final Provider trackerProvider;

  public EditUserListPresenterFactory(Provider useCaseProvider, Provider repositories,
      Provider trackerProvider) {
    this.useCaseProvider = useCaseProvider;
    this.repositoryProvider = repositories;
    this.trackerProvider = trackerProvider;
  }

  public static EditUserListPresenterFactory create(Provider useCaseProvider,
      Provider repositoryProvider, Provider trackerProvider) {
    return new EditUserListPresenterFactory(useCaseProvider, repositoryProvider, trackerProvider);
  }

  public static EditListViewModel newInstance(EditUserListUseCase useCase, UserListUIModel userList,
      RenameListTracking renameTracking, ErrorMapper errorMapper) {
    return new EditListViewModel(useCase, userList, renameTracking, errorMapper);
  }

  /**
   * Builds a new view model on each call; userList goes straight through without a provider, and a
   * provider yielding the wrong type makes its cast throw ClassCastException.
   */
  public EditListViewModel createEditor(UserListUIModel userList) {
    return newInstance((EditUserListUseCase) useCaseProvider.get(), userList, (RenameListTracking) repositoryProvider.get(),
        (ErrorMapper) trackerProvider.get());
  }
}
