/*
 * Supplies AlertsRepository objects for Dagger-style injection. The constructor or create stores
 * four providers. Each get call asks every provider for a value, casts it, and hands all four to
 * newInstance, which calls the AlertsRepository constructor in that same order. Nothing is cached
 * here, so whether instances are shared depends only on what the providers return.
 */
package alerts;


import dagger.internal.Provider;
import dagger.internal.Factory;
import app.data.dao.ParksOfflineStorageDao;
import app.data.dao.ParksDao;
import app.data.dao.MapCoordinatesDao;

import app.network.NpsApi;

public final class ScreenPresenterFactory implements Factory {
  private final Provider screenProvider;

  private final Provider listProvider;

  private final Provider sessionProvider;

  private final Provider settingsProvider;

  public ScreenPresenterFactory(Provider screenProvider,
      Provider listProvider, Provider sessionProvider,
      Provider settingsProvider) {
    this.screenProvider = screenProvider;
    this.listProvider = listProvider;
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public AlertsRepository get() {
    // Providers are matched by position. screenProvider must yield ParksDao, listProvider
    // ParksOfflineStorageDao, sessionProvider MapCoordinatesDao and settingsProvider NpsApi. Any other
    // type throws ClassCastException here.
    return newInstance((ParksDao) screenProvider.get(), (ParksOfflineStorageDao) listProvider.get(), (MapCoordinatesDao) sessionProvider.get(), (NpsApi) settingsProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It does no null checks, so a null provider
   * only fails with a NullPointerException once get is called.
   */
  public static ScreenPresenterFactory create(Provider screenProvider,
      Provider listProvider, Provider sessionProvider,
      Provider settingsProvider) {
    return new ScreenPresenterFactory(screenProvider, listProvider, sessionProvider, settingsProvider);
  }

  public static AlertsRepository newInstance(ParksDao screen, ParksOfflineStorageDao list,
      MapCoordinatesDao session, NpsApi settings) {
    return new AlertsRepository(screen, list, session, settings);
  }
}
