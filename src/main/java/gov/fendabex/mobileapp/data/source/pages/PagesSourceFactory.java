package gov.fendabex.mobileapp.data.source.pages;

import Za.c_2;
import Za.f_2;

import app.network.NpsApi;

public final class PagesSourceFactory implements c_2 {
  private final f_2 sourceProvider;

  public PagesSourceFactory(f_2 sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  /**
   * This gives a new PagesRemoteSource per call. A non-NpsApi value from the provider throws
   * ClassCastException here.
   */
  @Override
  public PagesRemoteSource get() {
    return newInstance((NpsApi) sourceProvider.get());
  }

  public static PagesSourceFactory create(f_2 sourceProvider) {
    return new PagesSourceFactory(sourceProvider);
  }

  public static PagesRemoteSource newInstance(NpsApi api) {
    return new PagesRemoteSource(api);
  }
}
