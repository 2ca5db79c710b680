package gov.fendabex.mobileapp.data.source.ar.datasource.ar;

import Za.c_2;
import Za.f_2;

import app.data.dao.AmenityRefreshTemplate;

import android.content.Context;

public final class ArContextSourceFactory implements c_2 {
  private final f_2 contextProvider;

  private final f_2 sourceProvider;

  public ArContextSourceFactory(f_2 contextProvider,
      f_2 sourceProvider) {
    this.contextProvider = contextProvider;
    this.sourceProvider = sourceProvider;
  }

  /**
   * Each call builds a new ArLocalDataSource. Java evaluates arguments left to right, so the
   * context provider is read before the source provider.
   */
  @Override
  public ArLocalDataSource get() {
    return newInstance((Context) contextProvider.get(), (AmenityRefreshTemplate) sourceProvider.get());
  }

  /**
   * This only wraps the providers. Nothing is fetched from them until get() runs.
   */
  public static ArContextSourceFactory create(f_2 contextProvider,
      f_2 sourceProvider) {
    return new ArContextSourceFactory(contextProvider, sourceProvider);
  }

  public static ArLocalDataSource newInstance(Context context,
      AmenityRefreshTemplate amenityRefreshTemplate) {
    return new ArLocalDataSource(context, amenityRefreshTemplate);
  }
}
