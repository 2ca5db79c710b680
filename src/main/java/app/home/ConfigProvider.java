/*
 * Factory for HomeItemMapper with no dependencies, exposed as one shared factory instance.
 */
package app.home;

import dagger.internal.Factory;

public final class ConfigProvider implements Factory {
  public static ConfigProvider getInstance() {
    return GeneratedInstanceHolder.INSTANCE;
  }

  /**
   * Builds a new mapper on each call; get delegates here.
   */
  public static HomeItemMapper create() {
    return new HomeItemMapper();
  }

  @Override
  public HomeItemMapper get() {
    return create();
  }

  /**
   * The holder class is loaded on first getInstance call, creating the shared instance lazily.
   */
  private abstract static class GeneratedInstanceHolder {
    static final ConfigProvider INSTANCE = new ConfigProvider();
  }
}
