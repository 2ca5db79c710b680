package gov.fendabex.mobileapp.data.source.trails;

import Za.c_2;
import Za.f_2;

import app.network.NpsApi;

public final class TrailsSourceFactory implements c_2 {
  private final f_2 sourceProvider;

  public TrailsSourceFactory(f_2 sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  /**
   * Each call builds a new remote source. The NpsApi is read from the provider at call time, and a
   * wrong type throws ClassCastException.
   */
  @Override
  public TrailsPdfRemoteDataSource get() {
    return newInstance((NpsApi) sourceProvider.get());
  }

  public static TrailsSourceFactory create(f_2 sourceProvider) {
    return new TrailsSourceFactory(sourceProvider);
  }

  public static TrailsPdfRemoteDataSource newInstance(NpsApi api) {
    return new TrailsPdfRemoteDataSource(api);
  }
}
