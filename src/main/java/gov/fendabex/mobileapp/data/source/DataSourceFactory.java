/*
 * Dagger factory for NetworkGlobalHomeDataSource. Each get() call takes an NpsApi from the single
 * provider and passes it to newInstance, which constructs a new data source. create() only stores
 * the provider.
 */
package gov.fendabex.mobileapp.data.source;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.network.NpsApi;

public final class DataSourceFactory implements Factory<NetworkGlobalHomeDataSource> {
  private final Provider<NpsApi> apiProvider;

  public DataSourceFactory(Provider<NpsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public NetworkGlobalHomeDataSource get() {
    return newInstance(apiProvider.get());
  }

  public static DataSourceFactory create(Provider<NpsApi> apiProvider) {
    return new DataSourceFactory(apiProvider);
  }

  public static NetworkGlobalHomeDataSource newInstance(NpsApi apiProvider) {
    return new NetworkGlobalHomeDataSource(apiProvider);
  }
}
