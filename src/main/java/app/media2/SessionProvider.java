/*
 * Dagger factory that builds a MediaStoreRepository from three providers. get() resolves each
 * dependency and passes them to instantiate, which constructs a new repository on every call.
 * create and instantiate are static entry points for wiring without or with ready-made
 * dependencies.
 */
package app.media2;

import android.content.Context;

import app.data.dao.MediaItemDao;

import app.media.MediaLocationReader;

import dagger.internal.Factory;

import dagger.internal.Provider;

public final class SessionProvider implements Factory<MediaStoreRepository> {
  private final Provider<MediaItemDao> contextProvider;

  private final Provider<MediaLocationReader> configProvider;

  private final Provider<Context> clientProvider;

  public SessionProvider(Provider<MediaItemDao> contextProvider,
      Provider<MediaLocationReader> configProvider, Provider<Context> clientProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.clientProvider = clientProvider;
  }

  public static SessionProvider create(Provider<MediaItemDao> contextProvider,
      Provider<MediaLocationReader> configProvider, Provider<Context> clientProvider) {
    return new SessionProvider(contextProvider, configProvider, clientProvider);
  }

  public static MediaStoreRepository instantiate(MediaItemDao context,
      MediaLocationReader config, Context client) {
    return new MediaStoreRepository(context, config, client);
  }

  @Override
  public MediaStoreRepository get() {
    // The order is the MediaItemDao from contextProvider, the MediaLocationReader from
    // configProvider, then the Context from clientProvider, matching the MediaStoreRepository
    // constructor.
    return instantiate(contextProvider.get(), configProvider.get(), clientProvider.get());
  }
}
