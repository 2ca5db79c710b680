/*
 * Produces ParkWidgetFetcher objects backed by an NpsApi; the constructor and create() only store
 * the provider, and each get() reads it and delegates to newInstance().
 */
package gov.fendabex.mobileapp.feature.widget.source;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.network.NpsApi;

public final class WidgetRemoteDataSource_Factory implements Factory {
  private final Provider networkServiceProvider;

  public WidgetRemoteDataSource_Factory(Provider networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  public static WidgetRemoteDataSource_Factory create(Provider networkServiceProvider) {
    return new WidgetRemoteDataSource_Factory(networkServiceProvider);
  }

  public static ParkWidgetFetcher newInstance(NpsApi networkApi) {
    return new ParkWidgetFetcher(networkApi);
  }

  @Override
  public ParkWidgetFetcher get() {
    // A provider value that is not an NpsApi causes a ClassCastException here.
    return newInstance((NpsApi) networkServiceProvider.get());
  }
}
