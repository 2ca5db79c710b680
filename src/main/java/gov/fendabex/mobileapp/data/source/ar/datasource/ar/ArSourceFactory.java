package gov.fendabex.mobileapp.data.source.ar.datasource.ar;

import Za.c_2;
import Za.f_2;

import app.network.NpsApi;

public final class ArSourceFactory implements c_2 {
  private final f_2 sourceProvider;

  public ArSourceFactory(f_2 sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  /**
   * This gives a new ArRemoteDataSource per call. A provider returning something other than NpsApi
   * throws ClassCastException.
   */
  @Override
  public ArRemoteDataSource get() {
    return newInstance((NpsApi) sourceProvider.get());
  }

  public static ArSourceFactory create(f_2 sourceProvider) {
    return new ArSourceFactory(sourceProvider);
  }

  public static ArRemoteDataSource newInstance(NpsApi npsApi) {
    return new ArRemoteDataSource(npsApi);
  }
}
