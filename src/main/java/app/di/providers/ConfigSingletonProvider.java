/*
 * Shared, lazily initialized factory; get() delegates to create(), which returns a new
 * ThingsToDoMapper each time.
 */
package app.di.providers;

import dagger.internal.Factory;

public final class ConfigSingletonProvider implements Factory {
  private abstract static class SingletonHolder {
    static final ConfigSingletonProvider INSTANCE = new ConfigSingletonProvider();
  }

  public static ConfigSingletonProvider getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static ThingsToDoMapper create() {
    return new ThingsToDoMapper();
  }

  @Override
  public ThingsToDoMapper get() {
    return create();
  }
}
