/*
 * Lazy holder pattern with one shared factory instance, where each get() or create() builds a
 * fresh PlaceTypeListMapper that takes no dependencies.
 */
package app.data.providers;

import dagger.internal.Factory;

public final class StateSingletonProvider implements Factory {
  private abstract static class SingletonHolder {
    static final StateSingletonProvider INSTANCE = new StateSingletonProvider();
  }

  public static StateSingletonProvider getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static PlaceTypeListMapper create() {
    return new PlaceTypeListMapper();
  }

  @Override
  public PlaceTypeListMapper get() {
    return create();
  }
}
