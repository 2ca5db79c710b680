/*
 * Supplies WeatherForecastMapper objects, which need no dependencies; get and newInstance each
 * construct a new mapper.
 */
package app.provider.lazy;

import dagger.internal.Factory;

public final class LazySingletonProvider implements Factory {
  @Override
  public WeatherForecastMapper get() {
    return newInstance();
  }

  public static LazySingletonProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static WeatherForecastMapper newInstance() {
    return new WeatherForecastMapper();
  }

  /**
   * The holder class defers creating the one shared factory until create first reads INSTANCE.
   */
  private abstract static class InstanceHolder {
    static final LazySingletonProvider INSTANCE = new LazySingletonProvider();
  }
}
