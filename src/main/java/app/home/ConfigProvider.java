package app.home;

import Za.c_2;

public final class ConfigProvider implements c_2 {
  public static ConfigProvider getInstance() {
    return GeneratedInstanceHolder.INSTANCE;
  }

  public static HomeItemMapper create() {
    return new HomeItemMapper();
  }

  @Override
  public HomeItemMapper get() {
    return create();
  }

  /**
   * INSTANCE is created only when getInstance first runs, and the JVM does this once.
   */
  private abstract static class GeneratedInstanceHolder {
    static final ConfigProvider INSTANCE = new ConfigProvider();
  }
}
