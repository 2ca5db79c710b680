package gov.fendabex.mobileapp.data.repository.parks;

import Za.c_2;
import Za.f_2;

import app.park.repository.ParkAmenitiesStream;
import app.park.repository.ParkCampgroundsStream;

/**
 * Builds a ParkRelatedLocationsRepositoryImpl from the amenities and campgrounds streams, anew on
 * every get().
 */
public final class ParkRelatedLocationsRepositoryImplFactory implements c_2 {
  private final f_2 parkAmenitiesStreamProvider;

  private final f_2 parkCampgroundsStreamProvider;

  public ParkRelatedLocationsRepositoryImplFactory(f_2 parkAmenitiesStreamProvider,
      f_2 parkCampgroundsStreamProvider) {
    this.parkAmenitiesStreamProvider = parkAmenitiesStreamProvider;
    this.parkCampgroundsStreamProvider = parkCampgroundsStreamProvider;
  }

  @Override
  public ParkRelatedLocationsRepositoryImpl get() {
    // The amenities supplier is called before the campgrounds one. If the two are swapped at
    // construction, this line throws ClassCastException.
    return provideParkRelatedLocationsRepositoryImpl((ParkAmenitiesStream) parkAmenitiesStreamProvider.get(), (ParkCampgroundsStream) parkCampgroundsStreamProvider.get());
  }

  public static ParkRelatedLocationsRepositoryImplFactory create(f_2 parkAmenitiesStreamProvider,
      f_2 parkCampgroundsStreamProvider) {
    return new ParkRelatedLocationsRepositoryImplFactory(parkAmenitiesStreamProvider, parkCampgroundsStreamProvider);
  }

  public static ParkRelatedLocationsRepositoryImpl provideParkRelatedLocationsRepositoryImpl(ParkAmenitiesStream parkAmenitiesStream,
      ParkCampgroundsStream parkCampgroundsStream) {
    return new ParkRelatedLocationsRepositoryImpl(parkAmenitiesStream, parkCampgroundsStream);
  }
}
