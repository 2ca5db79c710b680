/*
 * Supplies ZenveVioRemoteDataSource objects for injection; create() and the constructor only store
 * the provider, and newInstance() builds one from an NpsApi the caller already holds.
 */
package gov.fendabex.mobileapp.feature.layer.source.map;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.network.NpsApi;

/**
 * Nothing is fetched at construction. Each get() reads a NetworkApi and returns a new
 * ZenveVioRemoteDataSource.
 */
public final class ZenveVioRemoteDataSource_Factory implements Factory {
  private final Provider networkServiceProvider;

  public ZenveVioRemoteDataSource_Factory(Provider networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  public static ZenveVioRemoteDataSource_Factory create(Provider networkServiceProvider) {
    return new ZenveVioRemoteDataSource_Factory(networkServiceProvider);
  }

  public static ZenveVioRemoteDataSource newInstance(NpsApi networkApi) {
    return new ZenveVioRemoteDataSource(networkApi);
  }

  @Override
  public ZenveVioRemoteDataSource get() {
    // The provider is raw, so its value is cast; anything that is not an NpsApi throws
    // ClassCastException here.
    return newInstance((NpsApi) networkServiceProvider.get());
  }
}
