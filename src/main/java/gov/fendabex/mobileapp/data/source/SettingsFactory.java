package gov.fendabex.mobileapp.data.source;

import Za.c_2;
import Za.f_2;

import android.content.Context;

import app.network.NpsApi;

/**
 * Builds an IemParksRepository from a Context and NpsApi, in that order. Each call to get() yields
 * a new repository.
 */
public final class SettingsFactory implements c_2<IemParksRepository> {
  private final f_2<Context> contextProvider;

  private final f_2<NpsApi> apiProvider;

  public SettingsFactory(f_2<Context> contextProvider, f_2<NpsApi> apiProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public IemParksRepository get() {
    return newInstance(contextProvider.get(), apiProvider.get());
  }

  public static SettingsFactory create(f_2<Context> contextProvider,
      f_2<NpsApi> apiProvider) {
    return new SettingsFactory(contextProvider, apiProvider);
  }

  public static IemParksRepository newInstance(Context contextProvider, NpsApi apiProvider) {
    return new IemParksRepository(contextProvider, apiProvider);
  }
}
