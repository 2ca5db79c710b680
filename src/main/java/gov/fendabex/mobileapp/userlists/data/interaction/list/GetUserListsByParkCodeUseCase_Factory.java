/*
 * Builds GetUserListsByParkCodeUseCase objects for Dagger from a UserListRepository provider.
 * get() resolves the repository and hands it to newInstance, which invokes the constructor.
 */
package gov.fendabex.mobileapp.userlists.data.interaction.list;

import dagger.internal.Factory;
import dagger.internal.Provider;

import gov.fendabex.mobileapp.userlists.data.repository.UserListRepository;

public final class GetUserListsByParkCodeUseCase_Factory implements Factory<GetUserListsByParkCodeUseCase> {
  private final Provider<UserListRepository> userListRepositoryProvider;

  public GetUserListsByParkCodeUseCase_Factory(
      Provider<UserListRepository> userListRepositoryProvider) {
    this.userListRepositoryProvider = userListRepositoryProvider;
  }

  @Override
  public GetUserListsByParkCodeUseCase get() {
    // The provider is consulted on each call, so every get() returns a new use case rather than a
    // stored one.
    return newInstance(userListRepositoryProvider.get());
  }

  public static GetUserListsByParkCodeUseCase_Factory create(
      Provider<UserListRepository> userListRepositoryProvider) {
    return new GetUserListsByParkCodeUseCase_Factory(userListRepositoryProvider);
  }

  /**
   * Constructs the use case directly from a list repository the caller already has.
   */
  public static GetUserListsByParkCodeUseCase newInstance(
      UserListRepository userListRepository) {
    return new GetUserListsByParkCodeUseCase(userListRepository);
  }
}
