/*
 * Supplies WildlifeUrlRewriter objects, which need no dependencies; get and newInstance each
 * construct a new rewriter.
 */
package app.arscene2;

import dagger.internal.Factory;

public final class ListSingletonProvider implements Factory {
  @Override
  public WildlifeUrlRewriter get() {
    return newInstance();
  }

  public static ListSingletonProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static WildlifeUrlRewriter newInstance() {
    return new WildlifeUrlRewriter();
  }

  /**
   * The holder class defers creating the one shared factory until create first reads INSTANCE.
   */
  private abstract static class InstanceHolder {
    static final ListSingletonProvider INSTANCE = new ListSingletonProvider();
  }
}
