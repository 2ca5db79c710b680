/*
 * Dagger factory for an AmenityFilter with no dependencies. get() and create() each return a new
 * filter, while instance() always returns the one shared factory.
 */
package app.di.module;

import dagger.internal.Factory;

public final class WeatherDataFactory implements Factory {
  @Override
  public AmenityFilter get() {
    return new AmenityFilter();
  }

  public static WeatherDataFactory instance() {
    return Holder.INSTANCE;
  }

  public static AmenityFilter create() {
    return new AmenityFilter();
  }

  /**
   * Lazy holder: the JVM initialises INSTANCE once, on the first call to instance().
   */
  private static final class Holder {
    private static final WeatherDataFactory INSTANCE = new WeatherDataFactory();
  }
}
