package gov.fendabex.mobileapp.data.source;

import Za.c_2;
import Za.f_2;

import android.content.Context;

/**
 * Builds an IemLocalDataSource from a Context. Each get() creates a new instance from the
 * provider's current value.
 */
public final class FileStorageFactory implements c_2<IemLocalDataSource> {
  private final f_2<Context> contextProvider;

  public FileStorageFactory(f_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IemLocalDataSource get() {
    return newInstance(contextProvider.get());
  }

  public static FileStorageFactory create(f_2<Context> contextProvider) {
    return new FileStorageFactory(contextProvider);
  }

  public static IemLocalDataSource newInstance(Context contextProvider) {
    return new IemLocalDataSource(contextProvider);
  }
}
