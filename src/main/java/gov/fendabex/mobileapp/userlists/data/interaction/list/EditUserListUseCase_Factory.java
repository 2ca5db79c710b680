/*
 * Builds EditUserListUseCase objects for Dagger from a UserListRepository provider. get() resolves
 * the repository and forwards it to newInstance, which calls the constructor.
 */
package gov.fendabex.mobileapp.userlists.data.interaction.list;

import dagger.internal.Factory;
import dagger.internal.Provider;

import gov.fendabex.mobileapp.userlists.data.repository.UserListRepository;

public final class EditUserListUseCase_Factory implements Factory<EditUserListUseCase> {
  private final Provider<UserListRepository> userListRepositoryProvider;

  public EditUserListUseCase_Factory(Provider<UserListRepository> userListRepositoryProvider) {
    this.userListRepositoryProvider = userListRepositoryProvider;
  }

  @Override
  public EditUserListUseCase get() {
    // A new use case is built on each call; any sharing of the repository is decided by the
    // provider.
    return newInstance(userListRepositoryProvider.get());
  }

  public static EditUserListUseCase_Factory create(
      Provider<UserListRepository> userListRepositoryProvider) {
    return new EditUserListUseCase_Factory(userListRepositoryProvider);
  }

  /**
   * Constructs the use case straight from a repository.
   */
  public static EditUserListUseCase newInstance(UserListRepository userListRepository) {
    return new EditUserListUseCase(userListRepository);
  }
}
