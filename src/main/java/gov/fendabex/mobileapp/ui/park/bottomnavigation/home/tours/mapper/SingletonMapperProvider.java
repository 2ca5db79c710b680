/*
 * Dagger factory for TourMapper, which needs no dependencies; create always returns one shared
 * provider kept in a holder class that the JVM initializes on first use, while get() and newMapper
 * build a new TourMapper on every call.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.mapper;

import dagger.internal.Factory;

public final class SingletonMapperProvider implements Factory<TourMapper> {
  @Override
  public TourMapper get() {
    return newMapper();
  }

  public static SingletonMapperProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static TourMapper newMapper() {
    return new TourMapper();
  }

  private abstract static class InstanceHolder {
    static final SingletonMapperProvider INSTANCE = new SingletonMapperProvider();
  }
}
