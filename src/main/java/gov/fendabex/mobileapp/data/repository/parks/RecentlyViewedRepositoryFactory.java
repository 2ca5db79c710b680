package gov.fendabex.mobileapp.data.repository.parks;

import Za.c_2;
import Za.f_2;

import park.region.ParkNameResolver;

import app.preferences.AppPreferences;

/**
 * Builds a new RecentlyViewedRepository per get() from app preferences and a park name resolver.
 */
public final class RecentlyViewedRepositoryFactory implements c_2 {
  private final f_2 appPreferencesProvider;

  private final f_2 parkNameResolverProvider;

  public RecentlyViewedRepositoryFactory(f_2 appPreferencesProvider,
      f_2 parkNameResolverProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.parkNameResolverProvider = parkNameResolverProvider;
  }

  @Override
  public RecentlyViewedRepository get() {
    // Preferences are fetched before the resolver; swapped wiring throws ClassCastException here.
    return provideRecentlyViewedRepository((AppPreferences) appPreferencesProvider.get(), (ParkNameResolver) parkNameResolverProvider.get());
  }

  public static RecentlyViewedRepositoryFactory create(f_2 appPreferencesProvider,
      f_2 parkNameResolverProvider) {
    return new RecentlyViewedRepositoryFactory(appPreferencesProvider, parkNameResolverProvider);
  }

  public static RecentlyViewedRepository provideRecentlyViewedRepository(AppPreferences appPreferences,
      ParkNameResolver parkNameResolver) {
    return new RecentlyViewedRepository(appPreferences, parkNameResolver);
  }
}
