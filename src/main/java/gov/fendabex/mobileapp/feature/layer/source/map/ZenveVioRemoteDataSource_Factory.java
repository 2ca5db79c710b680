package gov.fendabex.mobileapp.feature.layer.source.map;

import Za.c_2;
import Za.f_2;

import app.network.NpsApi;

/**
 * Nothing is fetched at construction. Each get() reads a NetworkApi and returns a new
 * ZenveVioRemoteDataSource.
 */
public final class ZenveVioRemoteDataSource_Factory implements c_2 {
  private final f_2 networkServiceProvider;

  public ZenveVioRemoteDataSource_Factory(f_2 networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  public static ZenveVioRemoteDataSource_Factory create(f_2 networkServiceProvider) {
    return new ZenveVioRemoteDataSource_Factory(networkServiceProvider);
  }

  public static ZenveVioRemoteDataSource newInstance(NpsApi networkApi) {
    return new ZenveVioRemoteDataSource(networkApi);
  }

  @Override
  public ZenveVioRemoteDataSource get() {
    // Throws ClassCastException if the held value is not a NetworkApi.
    return newInstance((NpsApi) networkServiceProvider.get());
  }
}
