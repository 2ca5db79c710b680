/*
 * Dagger factory with no dependencies: the factory itself is shared through a lazily loaded holder
 * class, but get() returns a new ConnectivityProbe on every call.
 */
package app.connectivity;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory {
  public static SingletonFactory getInstance() {
    return SingletonFactory.SingletonHolder.INSTANCE;
  }

  public static ConnectivityProbe newInstance() {
    return new ConnectivityProbe();
  }

  @Override
  public ConnectivityProbe get() {
    return newInstance();
  }

  private abstract static class SingletonHolder {
    static final SingletonFactory INSTANCE = new SingletonFactory();
  }
}
