package gov.fendabex.mobileapp.data.source;

import Za.c_2;
import Za.f_2;

import app.error.ScreenListener;
import app.network.NpsApi;

/**
 * Builds a GlobalMessageRepository from NpsApi and a ScreenListener. mapperProvider supplies the
 * ScreenListener, and each get() returns a new repository.
 */
public final class CacheSourceFactory implements c_2<GlobalMessageRepository> {
  private final f_2<NpsApi> apiProvider;

  private final f_2<ScreenListener> mapperProvider;

  public CacheSourceFactory(f_2<NpsApi> apiProvider,
      f_2<ScreenListener> mapperProvider) {
    this.apiProvider = apiProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GlobalMessageRepository get() {
    return newInstance(apiProvider.get(), mapperProvider.get());
  }

  public static CacheSourceFactory create(f_2<NpsApi> apiProvider,
      f_2<ScreenListener> mapperProvider) {
    return new CacheSourceFactory(apiProvider, mapperProvider);
  }

  public static GlobalMessageRepository newInstance(NpsApi apiProvider,
      ScreenListener mapperProvider) {
    return new GlobalMessageRepository(apiProvider, mapperProvider);
  }
}
