package app.context;

import Za.c_2;
import Za.f_2;

import app.network.NpsApi;

public final class NetworkClientFactory implements c_2<DesignationsRemoteDataSource> {
  private final f_2<NpsApi> npsApiProvider;

  public NetworkClientFactory(f_2<NpsApi> npsApiProvider) {
    this.npsApiProvider = npsApiProvider;
  }

  @Override
  public DesignationsRemoteDataSource get() {
    // The API is taken from its provider on every get(), and each call wraps it in a new remote
    // data source.
    return newInstance(npsApiProvider.get());
  }

  public static NetworkClientFactory create(f_2<NpsApi> npsApiProvider) {
    return new NetworkClientFactory(npsApiProvider);
  }

  public static DesignationsRemoteDataSource newInstance(NpsApi npsApi) {
    return new DesignationsRemoteDataSource(npsApi);
  }
}
