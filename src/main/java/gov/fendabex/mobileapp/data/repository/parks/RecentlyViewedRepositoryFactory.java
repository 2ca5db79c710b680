/*
 * Dagger factory that builds a RecentlyViewedRepository from AppPreferences and a
 * ParkNameResolver. The constructor stores both Providers. get() resolves and casts them, then
 * calls provideRecentlyViewedRepository, which creates a new repository on every call.
 */
package gov.fendabex.mobileapp.data.repository.parks;

import dagger.internal.Factory;
import dagger.internal.Provider;

import park.region.ParkNameResolver;

import app.preferences.AppPreferences;

public final class RecentlyViewedRepositoryFactory implements Factory {
  private final Provider appPreferencesProvider;

  private final Provider parkNameResolverProvider;

  /**
   * Both parameters are raw Provider, so swapping them still compiles but throws
   * ClassCastException in get().
   */
  public RecentlyViewedRepositoryFactory(Provider appPreferencesProvider,
      Provider parkNameResolverProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.parkNameResolverProvider = parkNameResolverProvider;
  }

  @Override
  public RecentlyViewedRepository get() {
    return provideRecentlyViewedRepository((AppPreferences) appPreferencesProvider.get(), (ParkNameResolver) parkNameResolverProvider.get());
  }

  public static RecentlyViewedRepositoryFactory create(Provider appPreferencesProvider,
      Provider parkNameResolverProvider) {
    return new RecentlyViewedRepositoryFactory(appPreferencesProvider, parkNameResolverProvider);
  }

  /**
   * Direct path for callers that already have both dependencies.
   */
  public static RecentlyViewedRepository provideRecentlyViewedRepository(AppPreferences appPreferences,
      ParkNameResolver parkNameResolver) {
    return new RecentlyViewedRepository(appPreferences, parkNameResolver);
  }
}
