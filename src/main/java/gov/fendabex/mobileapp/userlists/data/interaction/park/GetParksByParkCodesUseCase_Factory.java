package gov.fendabex.mobileapp.userlists.data.interaction.park;

import Za.c_2;
import Za.f_2;

import gov.fendabex.mobileapp.park.data.PlacesRepository;

/**
 * Builds a GetParksByParkCodesUseCase from one provider. get() constructs a new use case on every
 * call.
 */
public final class GetParksByParkCodesUseCase_Factory implements c_2 {
  private final f_2 placesRepositoryProvider;

  public GetParksByParkCodesUseCase_Factory(f_2 placesRepositoryProvider) {
    this.placesRepositoryProvider = placesRepositoryProvider;
  }

  public static GetParksByParkCodesUseCase_Factory create(
      f_2 placesRepositoryProvider) {
    return new GetParksByParkCodesUseCase_Factory(placesRepositoryProvider);
  }

  public static GetParksByParkCodesUseCase newInstance(PlacesRepository placesRepository) {
    return new GetParksByParkCodesUseCase(placesRepository);
  }

  @Override
  public GetParksByParkCodesUseCase get() {
    // The provider result is cast to PlacesRepository. Any other type throws ClassCastException
    // here.
    return newInstance((PlacesRepository) placesRepositoryProvider.get());
  }
}
