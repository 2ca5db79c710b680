package gov.fendabex.mobileapp.data.source.services;

import Za.c_2;
import Za.f_2;

import app.network.NpsApi;

public final class ServicesSourceFactory implements c_2 {
  private final f_2 sourceProvider;

  public ServicesSourceFactory(f_2 sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  /**
   * This makes a new ServicesRemoteSource each call. The provider is consulted then, and a wrong
   * type fails with ClassCastException.
   */
  @Override
  public ServicesRemoteSource get() {
    return newInstance((NpsApi) sourceProvider.get());
  }

  public static ServicesSourceFactory create(f_2 sourceProvider) {
    return new ServicesSourceFactory(sourceProvider);
  }

  public static ServicesRemoteSource newInstance(NpsApi api) {
    return new ServicesRemoteSource(api);
  }
}
