package gov.fendabex.mobileapp.data.source;

import Za.c_2;
import Za.f_2;

import android.content.Context;

import app.syreto.mapping.CssImportMapper;

/**
 * Builds a WebPageStyleDataSource from a Context and a CssImportMapper; settingsProvider is the
 * one that supplies the mapper.
 */
public final class OfflineStorageFactory implements c_2<WebPageStyleDataSource> {
  private final f_2<Context> contextProvider;

  private final f_2<CssImportMapper> settingsProvider;

  public OfflineStorageFactory(f_2<Context> contextProvider,
      f_2<CssImportMapper> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public WebPageStyleDataSource get() {
    // Context first, mapper second, matching the constructor. A new data source is made on each
    // call.
    return newInstance(contextProvider.get(), settingsProvider.get());
  }

  public static OfflineStorageFactory create(f_2<Context> contextProvider,
      f_2<CssImportMapper> settingsProvider) {
    return new OfflineStorageFactory(contextProvider, settingsProvider);
  }

  public static WebPageStyleDataSource newInstance(Context contextProvider,
      CssImportMapper settingsProvider) {
    return new WebPageStyleDataSource(contextProvider, settingsProvider);
  }
}
