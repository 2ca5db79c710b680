/*
 * Dagger factory for WebPageStyleDataSource. Each get() call resolves an Android Context and a
 * CssImportMapper and passes them, in that order, to newInstance, which constructs a new data
 * source. create() only captures the providers.
 */
package gov.fendabex.mobileapp.data.source;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

import app.syreto.mapping.CssImportMapper;

public final class OfflineStorageFactory implements Factory<WebPageStyleDataSource> {
  private final Provider<Context> contextProvider;

  /**
   * Despite its name, this field supplies the CssImportMapper, which is passed second.
   */
  private final Provider<CssImportMapper> settingsProvider;

  public OfflineStorageFactory(Provider<Context> contextProvider,
      Provider<CssImportMapper> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public WebPageStyleDataSource get() {
    return newInstance(contextProvider.get(), settingsProvider.get());
  }

  public static OfflineStorageFactory create(Provider<Context> contextProvider,
      Provider<CssImportMapper> settingsProvider) {
    return new OfflineStorageFactory(contextProvider, settingsProvider);
  }

  public static WebPageStyleDataSource newInstance(Context contextProvider,
      CssImportMapper settingsProvider) {
    return new WebPageStyleDataSource(contextProvider, settingsProvider);
  }
}
