/*
 * Builds IsParkFavoriteUseCaseImpl objects for Dagger from a provider of
 * GetEntriesByItemIdUseCase, so this use case is wired on top of another use case rather than a
 * repository.
 */
package gov.fendabex.mobileapp.userlists.data.interaction.entry;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IsParkFavoriteUseCaseImpl_Factory implements Factory<IsParkFavoriteUseCaseImpl> {
  private final Provider<GetEntriesByItemIdUseCase> getEntriesByItemIdUseCaseProvider;

  public IsParkFavoriteUseCaseImpl_Factory(
      Provider<GetEntriesByItemIdUseCase> getEntriesByItemIdUseCaseProvider) {
    this.getEntriesByItemIdUseCaseProvider = getEntriesByItemIdUseCaseProvider;
  }

  @Override
  public IsParkFavoriteUseCaseImpl get() {
    // Reads the inner use case from its provider on each call, then builds a new
    // IsParkFavoriteUseCaseImpl around whatever that provider returns.
    return newInstance(getEntriesByItemIdUseCaseProvider.get());
  }

  public static IsParkFavoriteUseCaseImpl_Factory create(
      Provider<GetEntriesByItemIdUseCase> getEntriesByItemIdUseCaseProvider) {
    return new IsParkFavoriteUseCaseImpl_Factory(getEntriesByItemIdUseCaseProvider);
  }

  /**
   * Builds the use case directly from an existing GetEntriesByItemIdUseCase.
   */
  public static IsParkFavoriteUseCaseImpl newInstance(
      GetEntriesByItemIdUseCase getEntriesByItemIdUseCase) {
    return new IsParkFavoriteUseCaseImpl(getEntriesByItemIdUseCase);
  }
}
