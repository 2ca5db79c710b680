/*
 * Builds CreateUserListUseCase objects for Dagger from a UserListRepository provider. get()
 * resolves the repository and hands it to newInstance, which calls the constructor.
 */
package gov.fendabex.mobileapp.userlists.data.interaction.list;

import dagger.internal.Factory;
import dagger.internal.Provider;

import gov.fendabex.mobileapp.userlists.data.repository.UserListRepository;

public final class CreateUserListUseCase_Factory implements Factory<CreateUserListUseCase> {
  private final Provider<UserListRepository> userListRepositoryProvider;

  public CreateUserListUseCase_Factory(Provider<UserListRepository> userListRepositoryProvider) {
    this.userListRepositoryProvider = userListRepositoryProvider;
  }

  @Override
  public CreateUserListUseCase get() {
    // Each call reads the provider and creates a new use case, so no instance is kept between
    // calls.
    return newInstance(userListRepositoryProvider.get());
  }

  public static CreateUserListUseCase_Factory create(
      Provider<UserListRepository> userListRepositoryProvider) {
    return new CreateUserListUseCase_Factory(userListRepositoryProvider);
  }

  /**
   * Builds the use case from a repository without going through a provider.
   */
  public static CreateUserListUseCase newInstance(UserListRepository userListRepository) {
    return new CreateUserListUseCase(userListRepository);
  }
}
