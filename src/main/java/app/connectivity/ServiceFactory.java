package app.connectivity;

import Za.c_2;
import Za.f_2;

/**
 * Each get returns a new ConnectivityCache built from the provider's current value.
 */
public final class ServiceFactory implements c_2 {
  private final f_2 provider;

  public ServiceFactory(final f_2 provider) {
    this.provider = provider;
  }

  public static ServiceFactory create(final f_2 provider) {
    return new ServiceFactory(provider);
  }

  public static ConnectivityCache newInstance(final ConnectivityProbe probe) {
    return new ConnectivityCache(probe);
  }

  @Override
  public ConnectivityCache get() {
    // Unchecked cast. A non-ConnectivityProbe value throws ClassCastException.
    return newInstance((ConnectivityProbe) provider.get());
  }
}
