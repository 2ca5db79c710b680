/*
 * Gives out BrochureMapsRemoteDataSource objects backed by an NpsApi: get() reads
 * networkApiProvider, casts the result and hands it to newInstance(), which just calls the
 * constructor.
 */
package gov.fendabex.mobileapp.feature.layer.source.maps;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.network.NpsApi;

public final class BrochureMapsRemoteDataSource_Factory implements Factory {
  private final Provider networkApiProvider;

  public BrochureMapsRemoteDataSource_Factory(Provider networkApiProvider) {
    this.networkApiProvider = networkApiProvider;
  }

  public static BrochureMapsRemoteDataSource_Factory create(Provider networkApiProvider) {
    return new BrochureMapsRemoteDataSource_Factory(networkApiProvider);
  }

  public static BrochureMapsRemoteDataSource newInstance(NpsApi networkApi) {
    return new BrochureMapsRemoteDataSource(networkApi);
  }

  @Override
  public BrochureMapsRemoteDataSource get() {
    // A provider that yields anything other than an NpsApi fails here with ClassCastException.
    return newInstance((NpsApi) networkApiProvider.get());
  }
}
