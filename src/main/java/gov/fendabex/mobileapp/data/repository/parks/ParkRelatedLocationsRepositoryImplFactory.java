/*
 * Dagger factory that builds a ParkRelatedLocationsRepositoryImpl from a ParkAmenitiesStream and a
 * ParkCampgroundsStream. The constructor keeps both Providers, and get() resolves and casts them
 * in that order. The static provideParkRelatedLocationsRepositoryImpl does the actual
 * construction, so each get() yields a new object.
 */
package gov.fendabex.mobileapp.data.repository.parks;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.park.repository.ParkAmenitiesStream;
import app.park.repository.ParkCampgroundsStream;

public final class ParkRelatedLocationsRepositoryImplFactory implements Factory {
  private final Provider parkAmenitiesStreamProvider;

  private final Provider parkCampgroundsStreamProvider;

  /**
   * Both parameters are raw Provider, so swapping them still compiles but makes the casts in get()
   * throw ClassCastException.
   */
  public ParkRelatedLocationsRepositoryImplFactory(Provider parkAmenitiesStreamProvider,
      Provider parkCampgroundsStreamProvider) {
    this.parkAmenitiesStreamProvider = parkAmenitiesStreamProvider;
    this.parkCampgroundsStreamProvider = parkCampgroundsStreamProvider;
  }

  @Override
  public ParkRelatedLocationsRepositoryImpl get() {
    return provideParkRelatedLocationsRepositoryImpl((ParkAmenitiesStream) parkAmenitiesStreamProvider.get(), (ParkCampgroundsStream) parkCampgroundsStreamProvider.get());
  }

  public static ParkRelatedLocationsRepositoryImplFactory create(Provider parkAmenitiesStreamProvider,
      Provider parkCampgroundsStreamProvider) {
    return new ParkRelatedLocationsRepositoryImplFactory(parkAmenitiesStreamProvider, parkCampgroundsStreamProvider);
  }

  /**
   * Builds the implementation directly from streams that are already resolved.
   */
  public static ParkRelatedLocationsRepositoryImpl provideParkRelatedLocationsRepositoryImpl(ParkAmenitiesStream parkAmenitiesStream,
      ParkCampgroundsStream parkCampgroundsStream) {
    return new ParkRelatedLocationsRepositoryImpl(parkAmenitiesStream, parkCampgroundsStream);
  }
}
