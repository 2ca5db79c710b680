/*
 * Builds GetUserListsUseCase objects for Dagger from a UserListRepository provider. get() obtains
 * the repository and passes it to newInstance, which calls the constructor.
 */
package gov.fendabex.mobileapp.userlists.data.interaction.list;

import dagger.internal.Factory;
import dagger.internal.Provider;

import gov.fendabex.mobileapp.userlists.data.repository.UserListRepository;

public final class GetUserListsUseCase_Factory implements Factory<GetUserListsUseCase> {
  private final Provider<UserListRepository> userListRepositoryProvider;

  public GetUserListsUseCase_Factory(Provider<UserListRepository> userListRepositoryProvider) {
    this.userListRepositoryProvider = userListRepositoryProvider;
  }

  @Override
  public GetUserListsUseCase get() {
    // A new use case is created on every call; the factory keeps only its provider.
    return newInstance(userListRepositoryProvider.get());
  }

  public static GetUserListsUseCase_Factory create(
      Provider<UserListRepository> userListRepositoryProvider) {
    return new GetUserListsUseCase_Factory(userListRepositoryProvider);
  }

  /**
   * Builds the use case from an existing repository, skipping the provider.
   */
  public static GetUserListsUseCase newInstance(UserListRepository userListRepository) {
    return new GetUserListsUseCase(userListRepository);
  }
}
