/*
 * Dagger factory producing a DesignationsRemoteDataSource around an NpsApi. create only stores the
 * provider, which is read when get() runs, so every get() call asks it for an NpsApi and
 * constructs a fresh data source.
 */
package app.context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.network.NpsApi;

public final class NetworkClientFactory implements Factory<DesignationsRemoteDataSource> {
  private final Provider<NpsApi> npsApiProvider;

  public NetworkClientFactory(Provider<NpsApi> npsApiProvider) {
    this.npsApiProvider = npsApiProvider;
  }

  @Override
  public DesignationsRemoteDataSource get() {
    return newInstance(npsApiProvider.get());
  }

  public static NetworkClientFactory create(Provider<NpsApi> npsApiProvider) {
    return new NetworkClientFactory(npsApiProvider);
  }

  public static DesignationsRemoteDataSource newInstance(NpsApi npsApi) {
    return new DesignationsRemoteDataSource(npsApi);
  }
}
