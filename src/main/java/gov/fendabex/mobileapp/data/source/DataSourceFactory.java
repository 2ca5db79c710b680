package gov.fendabex.mobileapp.data.source;

import Za.c_2;
import Za.f_2;

import app.network.NpsApi;

/**
 * Wraps NpsApi in a NetworkGlobalHomeDataSource. Every get() returns a new data source rather than
 * a shared one.
 */
public final class DataSourceFactory implements c_2<NetworkGlobalHomeDataSource> {
  private final f_2<NpsApi> apiProvider;

  public DataSourceFactory(f_2<NpsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public NetworkGlobalHomeDataSource get() {
    return newInstance(apiProvider.get());
  }

  public static DataSourceFactory create(f_2<NpsApi> apiProvider) {
    return new DataSourceFactory(apiProvider);
  }

  public static NetworkGlobalHomeDataSource newInstance(NpsApi apiProvider) {
    return new NetworkGlobalHomeDataSource(apiProvider);
  }
}
