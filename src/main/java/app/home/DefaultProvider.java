/*
 * Factory that produces a new NewsItemMapper on every get, using one shared factory instance.
 */
package app.home;

import dagger.internal.Factory;

public final class DefaultProvider implements Factory {
  public static DefaultProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static NewsItemMapper create() {
    return new NewsItemMapper();
  }

  @Override
  public NewsItemMapper get() {
    return create();
  }

  /**
   * INSTANCE is built when getInstance first touches this holder class.
   */
  private abstract static class InstanceHolder {
    static final DefaultProvider INSTANCE = new DefaultProvider();
  }
}
