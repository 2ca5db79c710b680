/*
 * Builds DeleteUserListUseCase objects for Dagger from a UserListRepository provider. get()
 * obtains the repository and passes it to newInstance, which invokes the constructor.
 */
package gov.fendabex.mobileapp.userlists.data.interaction.list;

import dagger.internal.Factory;
import dagger.internal.Provider;

import gov.fendabex.mobileapp.userlists.data.repository.UserListRepository;

public final class DeleteUserListUseCase_Factory implements Factory<DeleteUserListUseCase> {
  private final Provider<UserListRepository> userListRepositoryProvider;

  public DeleteUserListUseCase_Factory(Provider<UserListRepository> userListRepositoryProvider) {
    this.userListRepositoryProvider = userListRepositoryProvider;
  }

  @Override
  public DeleteUserListUseCase get() {
    // The provider is asked again on every call, so each get() yields a new use case.
    return newInstance(userListRepositoryProvider.get());
  }

  public static DeleteUserListUseCase_Factory create(
      Provider<UserListRepository> userListRepositoryProvider) {
    return new DeleteUserListUseCase_Factory(userListRepositoryProvider);
  }

  /**
   * Direct construction for callers that already hold a list repository.
   */
  public static DeleteUserListUseCase newInstance(UserListRepository userListRepository) {
    return new DeleteUserListUseCase(userListRepository);
  }
}
