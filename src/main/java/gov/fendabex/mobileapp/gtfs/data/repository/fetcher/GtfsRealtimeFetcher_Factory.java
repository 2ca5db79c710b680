/*
 * Supplies GtfsRealtimeFetcher instances through Dagger; the fetcher takes no constructor
 * arguments.
 */
package gov.fendabex.mobileapp.gtfs.data.repository.fetcher;

import dagger.internal.Factory;

public final class GtfsRealtimeFetcher_Factory implements Factory<GtfsRealtimeFetcher> {
  @Override
  public GtfsRealtimeFetcher get() {
    return newInstance();
  }

  public static GtfsRealtimeFetcher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GtfsRealtimeFetcher newInstance() {
    return new GtfsRealtimeFetcher();
  }

  /**
   * The JVM initializes this holder only when create first touches it, so one factory is made
   * lazily and shared; get still builds a new fetcher each call.
   */
  private static final class InstanceHolder {
    static final GtfsRealtimeFetcher_Factory INSTANCE = new GtfsRealtimeFetcher_Factory();
  }
}
