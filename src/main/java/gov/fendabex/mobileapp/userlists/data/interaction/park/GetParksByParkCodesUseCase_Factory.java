/*
 * Builds GetParksByParkCodesUseCase objects for Dagger: one stored provider supplies the
 * PlacesRepository, and each get pulls a repository from it and passes it through newInstance to
 * the use case constructor.
 */
package gov.fendabex.mobileapp.userlists.data.interaction.park;

import dagger.internal.Factory;
import dagger.internal.Provider;

import gov.fendabex.mobileapp.park.data.PlacesRepository;

public final class GetParksByParkCodesUseCase_Factory implements Factory {
  private final Provider placesRepositoryProvider;

  public GetParksByParkCodesUseCase_Factory(Provider placesRepositoryProvider) {
    this.placesRepositoryProvider = placesRepositoryProvider;
  }

  public static GetParksByParkCodesUseCase_Factory create(
      Provider placesRepositoryProvider) {
    return new GetParksByParkCodesUseCase_Factory(placesRepositoryProvider);
  }

  public static GetParksByParkCodesUseCase newInstance(PlacesRepository placesRepository) {
    return new GetParksByParkCodesUseCase(placesRepository);
  }

  @Override
  public GetParksByParkCodesUseCase get() {
    // The provider is raw, so this cast is what enforces the type, and a provider bound to
    // anything else fails here with ClassCastException.
    return newInstance((PlacesRepository) placesRepositoryProvider.get());
  }
}
