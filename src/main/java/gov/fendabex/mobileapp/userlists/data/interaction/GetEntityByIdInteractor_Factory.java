/*
 * Builds GetEntityByIdInteractor objects for Dagger from a PlacesRepository provider. get() reads
 * the provider and hands its value to newInstance, which calls the interactor's constructor.
 */
package gov.fendabex.mobileapp.userlists.data.interaction;

import dagger.internal.Factory;
import dagger.internal.Provider;

import gov.fendabex.mobileapp.park.data.PlacesRepository;

public final class GetEntityByIdInteractor_Factory implements Factory<GetEntityByIdInteractor> {
  private final Provider<PlacesRepository> placesRepositoryProvider;

  public GetEntityByIdInteractor_Factory(Provider<PlacesRepository> placesRepositoryProvider) {
    this.placesRepositoryProvider = placesRepositoryProvider;
  }

  @Override
  public GetEntityByIdInteractor get() {
    // The provider is read on every call, so each get() yields a new interactor; whether the
    // repository is shared is up to that provider.
    return newInstance(placesRepositoryProvider.get());
  }

  public static GetEntityByIdInteractor_Factory create(
      Provider<PlacesRepository> placesRepositoryProvider) {
    return new GetEntityByIdInteractor_Factory(placesRepositoryProvider);
  }

  /**
   * Lets code that already holds a repository build the interactor without a provider.
   */
  public static GetEntityByIdInteractor newInstance(PlacesRepository placesRepository) {
    return new GetEntityByIdInteractor(placesRepository);
  }
}
