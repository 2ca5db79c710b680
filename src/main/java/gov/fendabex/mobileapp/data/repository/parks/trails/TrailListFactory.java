/*
 * Dagger factory for RecentlyViewedTrailsStore. Each get() call takes an AppPreferences from the
 * single provider and passes it to newInstance, which constructs a new store. create() only wraps
 * the provider and resolves nothing.
 */
package gov.fendabex.mobileapp.data.repository.parks.trails;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.preferences.AppPreferences;

public final class TrailListFactory implements Factory<RecentlyViewedTrailsStore> {
  private final Provider<AppPreferences> sourceProvider;

  public TrailListFactory(Provider<AppPreferences> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public RecentlyViewedTrailsStore get() {
    return newInstance(sourceProvider.get());
  }

  public static TrailListFactory create(Provider<AppPreferences> sourceProvider) {
    return new TrailListFactory(sourceProvider);
  }

  public static RecentlyViewedTrailsStore newInstance(AppPreferences sourceProvider) {
    return new RecentlyViewedTrailsStore(sourceProvider);
  }
}
