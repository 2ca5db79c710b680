/*
 * Builds an ArRemoteDataSource around the NpsApi returned by a Dagger Provider. Every get() call
 * fetches the api again and builds a new data source, while newInstance accepts an api directly.
 */
package gov.fendabex.mobileapp.data.source.ar.datasource.ar;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.network.NpsApi;

public final class ArSourceFactory implements Factory {
  private final Provider sourceProvider;

  public ArSourceFactory(Provider sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ArRemoteDataSource get() {
    return newInstance((NpsApi) sourceProvider.get());
  }

  public static ArSourceFactory create(Provider sourceProvider) {
    return new ArSourceFactory(sourceProvider);
  }

  public static ArRemoteDataSource newInstance(NpsApi npsApi) {
    return new ArRemoteDataSource(npsApi);
  }
}
