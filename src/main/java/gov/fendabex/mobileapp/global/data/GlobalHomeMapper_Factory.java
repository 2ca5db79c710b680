/*
 * Dagger factory for GlobalHomeMapper, which has no dependencies. create() hands out one shared
 * factory, built on first use through the holder class, while get() still builds a new mapper on
 * every call.
 */
package gov.fendabex.mobileapp.global.data;

import dagger.internal.Factory;

public final class GlobalHomeMapper_Factory implements Factory {
  @Override
  public GlobalHomeMapper get() {
    return newInstance();
  }

  public static GlobalHomeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GlobalHomeMapper newInstance() {
    return new GlobalHomeMapper();
  }

  private static final class InstanceHolder {
    static final GlobalHomeMapper_Factory INSTANCE = new GlobalHomeMapper_Factory();
  }
}
