/*
 * Dagger factory that makes a fresh ConnectivityCache on each get(), built from the
 * ConnectivityProbe supplied by its single stored provider; newInstance builds one directly.
 */
package app.connectivity;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ServiceFactory implements Factory {
  private final Provider provider;

  public ServiceFactory(final Provider provider) {
    this.provider = provider;
  }

  public static ServiceFactory create(final Provider provider) {
    return new ServiceFactory(provider);
  }

  public static ConnectivityCache newInstance(final ConnectivityProbe probe) {
    return new ConnectivityCache(probe);
  }

  @Override
  public ConnectivityCache get() {
    return newInstance((ConnectivityProbe) provider.get());
  }
}
