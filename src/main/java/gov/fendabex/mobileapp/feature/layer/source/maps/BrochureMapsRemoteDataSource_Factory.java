package gov.fendabex.mobileapp.feature.layer.source.maps;

import Za.c_2;
import Za.f_2;

import app.network.NpsApi;

/**
 * Nothing is fetched at construction. Each get() reads a NetworkApi and returns a new
 * BrochureMapsRemoteDataSource.
 */
public final class BrochureMapsRemoteDataSource_Factory implements c_2 {
  private final f_2 networkApiProvider;

  public BrochureMapsRemoteDataSource_Factory(f_2 networkApiProvider) {
    this.networkApiProvider = networkApiProvider;
  }

  public static BrochureMapsRemoteDataSource_Factory create(f_2 networkApiProvider) {
    return new BrochureMapsRemoteDataSource_Factory(networkApiProvider);
  }

  public static BrochureMapsRemoteDataSource newInstance(NpsApi networkApi) {
    return new BrochureMapsRemoteDataSource(networkApi);
  }

  @Override
  public BrochureMapsRemoteDataSource get() {
    // Throws ClassCastException if the held value is not a NetworkApi.
    return newInstance((NpsApi) networkApiProvider.get());
  }
}
