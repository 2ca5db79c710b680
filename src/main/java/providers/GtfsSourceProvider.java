/*
 * A stateless Dagger factory whose single shared instance comes from getInstance(); each get()
 * constructs another GtfsSource.
 */
package providers;

import dagger.internal.Factory;

/**
 * Factory that creates a new {@link GtfsSource} on every call.
 */
public final class GtfsSourceProvider implements Factory {
  public static GtfsSourceProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static GtfsSource newGtfsSource() {
    return new GtfsSource();
  }

  @Override
  public GtfsSource get() {
    return newGtfsSource();
  }

  private abstract static class InstanceHolder {
    /**
     * The nested holder is initialised by the JVM only on first access, so the shared instance is
     * created lazily on the first getInstance() call.
     */
    static final GtfsSourceProvider INSTANCE = new GtfsSourceProvider();
  }
}
