/*
 * Supplies SceneUrlRewriter objects, which need no dependencies; get and newInstance each
 * construct a new rewriter.
 */
package app.arscene2;

import dagger.internal.Factory;

public final class DefaultSingletonProvider implements Factory {
  @Override
  public SceneUrlRewriter get() {
    return newInstance();
  }

  public static DefaultSingletonProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static SceneUrlRewriter newInstance() {
    return new SceneUrlRewriter();
  }

  /**
   * The holder class defers creating the one shared factory until create first reads INSTANCE.
   */
  private abstract static class InstanceHolder {
    static final DefaultSingletonProvider INSTANCE = new DefaultSingletonProvider();
  }
}
