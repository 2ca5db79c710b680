package gov.fendabex.mobileapp.data.repository.parks.trails;

import Za.c_2;
import Za.f_2;

import app.preferences.AppPreferences;

/**
 * Produces a RecentlyViewedTrailsStore over AppPreferences. Each get() builds a new store from
 * whatever the provider returns at that moment.
 */
public final class TrailListFactory implements c_2<RecentlyViewedTrailsStore> {
  private final f_2<AppPreferences> sourceProvider;

  public TrailListFactory(f_2<AppPreferences> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public RecentlyViewedTrailsStore get() {
    return newInstance(sourceProvider.get());
  }

  public static TrailListFactory create(f_2<AppPreferences> sourceProvider) {
    return new TrailListFactory(sourceProvider);
  }

  public static RecentlyViewedTrailsStore newInstance(AppPreferences sourceProvider) {
    return new RecentlyViewedTrailsStore(sourceProvider);
  }
}
