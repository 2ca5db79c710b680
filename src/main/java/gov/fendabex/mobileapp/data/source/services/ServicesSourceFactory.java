/*
 * Builds a ServicesRemoteSource around an NpsApi drawn from a Dagger Provider. get() fetches the
 * api and returns a new source on each call, and newInstance skips the provider when an api is at
 * hand.
 */
package gov.fendabex.mobileapp.data.source.services;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.network.NpsApi;

public final class ServicesSourceFactory implements Factory {
  private final Provider sourceProvider;

  public ServicesSourceFactory(Provider sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ServicesRemoteSource get() {
    return newInstance((NpsApi) sourceProvider.get());
  }

  public static ServicesSourceFactory create(Provider sourceProvider) {
    return new ServicesSourceFactory(sourceProvider);
  }

  public static ServicesRemoteSource newInstance(NpsApi api) {
    return new ServicesRemoteSource(api);
  }
}
