/*
 * Dagger factory that builds a VisitorCenterRepository from five dependencies: an NpsApi, a
 * VisitorCenterDao2, a ParkCacheRepository, a ParkRelatedLocationsRepository and a ScreenListener.
 * The constructor and create() only store the Providers. get() resolves and casts them in order,
 * then delegates to provideVisitorCenterRepository, which constructs a new repository per call.
 */
package gov.fendabex.mobileapp.data.repository.parks;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.data.dao.VisitorCenterDao2;

import app.error.ScreenListener;

import gov.fendabex.mobileapp.park.data.ParkRelatedLocationsRepository;

import app.network.NpsApi;

public final class VisitorCenterRepositoryFactory implements Factory {
  private final Provider npsApiProvider;

  private final Provider visitorCenterDaoProvider;

  private final Provider parkCacheRepositoryProvider;

  /**
   * Supplies the related-locations repository, the fourth constructor argument, which sits between
   * the cache repository and the ScreenListener.
   */
  private final Provider parkRelatedLocationsRepositoryProvider;

  private final Provider screenListenerProvider;

  /**
   * Five parameters of the same type Provider, so a swap compiles. The order must match create()
   * exactly.
   */
  public VisitorCenterRepositoryFactory(Provider npsApiProvider,
      Provider visitorCenterDaoProvider, Provider parkCacheRepositoryProvider,
      Provider parkRelatedLocationsRepositoryProvider,
      Provider screenListenerProvider) {
    this.npsApiProvider = npsApiProvider;
    this.visitorCenterDaoProvider = visitorCenterDaoProvider;
    this.parkCacheRepositoryProvider = parkCacheRepositoryProvider;
    this.parkRelatedLocationsRepositoryProvider = parkRelatedLocationsRepositoryProvider;
    this.screenListenerProvider = screenListenerProvider;
  }

  @Override
  public VisitorCenterRepository get() {
    // Providers are called left to right. If one throws or returns the wrong type, the later ones
    // are not called and no repository is built.
    return provideVisitorCenterRepository((NpsApi) npsApiProvider.get(), (VisitorCenterDao2) visitorCenterDaoProvider.get(), (ParkCacheRepository) parkCacheRepositoryProvider.get(), (ParkRelatedLocationsRepository) parkRelatedLocationsRepositoryProvider.get(), (ScreenListener) screenListenerProvider.get());
  }

  public static VisitorCenterRepositoryFactory create(Provider npsApiProvider,
      Provider visitorCenterDaoProvider, Provider parkCacheRepositoryProvider,
      Provider parkRelatedLocationsRepositoryProvider,
      Provider screenListenerProvider) {
    return new VisitorCenterRepositoryFactory(npsApiProvider, visitorCenterDaoProvider, parkCacheRepositoryProvider, parkRelatedLocationsRepositoryProvider, screenListenerProvider);
  }

  /**
   * Its parameters carry their real types rather than raw Provider, so it needs no casts and
   * builds the repository directly.
   */
  public static VisitorCenterRepository provideVisitorCenterRepository(NpsApi npsApi,
      VisitorCenterDao2 visitorCenterDao, ParkCacheRepository parkCacheRepository,
      ParkRelatedLocationsRepository parkRelatedLocationsRepository, ScreenListener screenListener) {
    return new VisitorCenterRepository(npsApi, visitorCenterDao, parkCacheRepository, parkRelatedLocationsRepository, screenListener);
  }
}
