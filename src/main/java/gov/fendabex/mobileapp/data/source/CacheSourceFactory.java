/*
 * Dagger factory for GlobalMessageRepository. Each get() call resolves an NpsApi and a
 * ScreenListener from the two providers and passes them to newInstance, which constructs a new
 * repository. create() only stores the providers.
 */
package gov.fendabex.mobileapp.data.source;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.error.ScreenListener;
import app.network.NpsApi;

public final class CacheSourceFactory implements Factory<GlobalMessageRepository> {
  private final Provider<NpsApi> apiProvider;

  /**
   * Despite its name, this field supplies the ScreenListener, which is the second constructor
   * argument.
   */
  private final Provider<ScreenListener> mapperProvider;

  public CacheSourceFactory(Provider<NpsApi> apiProvider,
      Provider<ScreenListener> mapperProvider) {
    this.apiProvider = apiProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GlobalMessageRepository get() {
    return newInstance(apiProvider.get(), mapperProvider.get());
  }

  public static CacheSourceFactory create(Provider<NpsApi> apiProvider,
      Provider<ScreenListener> mapperProvider) {
    return new CacheSourceFactory(apiProvider, mapperProvider);
  }

  public static GlobalMessageRepository newInstance(NpsApi apiProvider,
      ScreenListener mapperProvider) {
    return new GlobalMessageRepository(apiProvider, mapperProvider);
  }
}
