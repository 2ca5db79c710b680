/*
 * Supplies new GtfsTransitConfigParser instances, which need no dependencies.
 */
package gov.fendabex.mobileapp.data.source.gtfs;

import dagger.internal.Factory;

public final class GtfsSingletonFactory implements Factory {
  @Override
  public GtfsTransitConfigParser get() {
    return newInstance();
  }

  public static GtfsSingletonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GtfsTransitConfigParser newInstance() {
    return new GtfsTransitConfigParser();
  }

  /**
   * This holder is initialized on the first create call, so the JVM builds the single shared
   * factory lazily.
   */
  private abstract static class InstanceHolder {
    static final GtfsSingletonFactory INSTANCE = new GtfsSingletonFactory();
  }
}
