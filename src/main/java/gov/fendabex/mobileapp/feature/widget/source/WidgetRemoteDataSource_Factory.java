package gov.fendabex.mobileapp.feature.widget.source;

import Za.c_2;
import Za.f_2;

import app.network.NpsApi;

/**
 * Produces a ParkWidgetFetcher. A NetworkApi is read and a new fetcher is built on every get().
 */
public final class WidgetRemoteDataSource_Factory implements c_2 {
  private final f_2 networkServiceProvider;

  public WidgetRemoteDataSource_Factory(f_2 networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  public static WidgetRemoteDataSource_Factory create(f_2 networkServiceProvider) {
    return new WidgetRemoteDataSource_Factory(networkServiceProvider);
  }

  public static ParkWidgetFetcher newInstance(NpsApi networkApi) {
    return new ParkWidgetFetcher(networkApi);
  }

  @Override
  public ParkWidgetFetcher get() {
    return newInstance((NpsApi) networkServiceProvider.get());
  }
}
