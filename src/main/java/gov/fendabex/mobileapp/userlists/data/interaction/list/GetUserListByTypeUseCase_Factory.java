/*
 * Builds GetUserListByTypeUseCase objects for Dagger from a UserListRepository provider. get()
 * fetches the repository through the provider and passes it to newInstance, which runs the
 * constructor.
 */
package gov.fendabex.mobileapp.userlists.data.interaction.list;

import dagger.internal.Factory;
import dagger.internal.Provider;

import gov.fendabex.mobileapp.userlists.data.repository.UserListRepository;

public final class GetUserListByTypeUseCase_Factory implements Factory<GetUserListByTypeUseCase> {
  private final Provider<UserListRepository> userListRepositoryProvider;

  public GetUserListByTypeUseCase_Factory(
      Provider<UserListRepository> userListRepositoryProvider) {
    this.userListRepositoryProvider = userListRepositoryProvider;
  }

  @Override
  public GetUserListByTypeUseCase get() {
    // Every call reads the provider and returns a new use case, with nothing cached in this
    // factory.
    return newInstance(userListRepositoryProvider.get());
  }

  public static GetUserListByTypeUseCase_Factory create(
      Provider<UserListRepository> userListRepositoryProvider) {
    return new GetUserListByTypeUseCase_Factory(userListRepositoryProvider);
  }

  /**
   * Lets callers with a repository build the use case without a provider.
   */
  public static GetUserListByTypeUseCase newInstance(UserListRepository userListRepository) {
    return new GetUserListByTypeUseCase(userListRepository);
  }
}
