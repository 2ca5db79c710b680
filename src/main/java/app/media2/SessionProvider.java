package app.media2;

import android.content.Context;

import app.data.dao.MediaItemDao;

import app.media.MediaLocationReader;

import Za.c_2;

import Za.f_2;

/**
 * Creates a new MediaStoreRepository on every get call and keeps no instance between calls.
 */
public final class SessionProvider implements c_2<MediaStoreRepository> {
  private final f_2<MediaItemDao> contextProvider;

  private final f_2<MediaLocationReader> configProvider;

  private final f_2<Context> clientProvider;

  public SessionProvider(f_2<MediaItemDao> contextProvider,
      f_2<MediaLocationReader> configProvider, f_2<Context> clientProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.clientProvider = clientProvider;
  }

  public static SessionProvider create(f_2<MediaItemDao> contextProvider,
      f_2<MediaLocationReader> configProvider, f_2<Context> clientProvider) {
    return new SessionProvider(contextProvider, configProvider, clientProvider);
  }

  /**
   * Go by the types, not the names: context is the DAO, config the location reader, and client the
   * Android Context.
   */
  public static MediaStoreRepository instantiate(MediaItemDao context,
      MediaLocationReader config, Context client) {
    return new MediaStoreRepository(context, config, client);
  }

  @Override
  public MediaStoreRepository get() {
    return instantiate(contextProvider.get(), configProvider.get(), clientProvider.get());
  }
}
