/*
 * Hands out one shared provider through a holder class loaded on first getInstance, yet every get
 * builds a separate RoadClosureMapper.
 */
package roads;

import dagger.internal.Provider;

public final class InstanceProvider implements Provider {
  @Override
  public RoadClosureMapper get() {
    return newInstance();
  }

  public static InstanceProvider getInstance() {
    return Holder.instance;
  }

  private static abstract class Holder {
    static final InstanceProvider instance = new InstanceProvider();
  }

  public static RoadClosureMapper newInstance() {
    return new RoadClosureMapper();
  }
}
