/*
 * Dagger factory for IemParksRepository. Each get() call resolves an Android Context and an NpsApi
 * and passes them, in that order, to newInstance, which constructs a new repository. create() only
 * stores the providers.
 */
package gov.fendabex.mobileapp.data.source;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

import app.network.NpsApi;

public final class SettingsFactory implements Factory<IemParksRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<NpsApi> apiProvider;

  public SettingsFactory(Provider<Context> contextProvider, Provider<NpsApi> apiProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public IemParksRepository get() {
    // The Context is resolved before the NpsApi, and a new repository is created on every call.
    return newInstance(contextProvider.get(), apiProvider.get());
  }

  public static SettingsFactory create(Provider<Context> contextProvider,
      Provider<NpsApi> apiProvider) {
    return new SettingsFactory(contextProvider, apiProvider);
  }

  public static IemParksRepository newInstance(Context contextProvider, NpsApi apiProvider) {
    return new IemParksRepository(contextProvider, apiProvider);
  }
}
