/*
 * Dagger factory that pairs an NpsApi with a NewsDao to build a ParkNewsRepository. It needs no
 * ScreenListener or cache repository, and each get() creates a new instance.
 */
package gov.fendabex.mobileapp.data.repository.parks;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.data.dao.NewsDao;

import app.network.NpsApi;

public final class ParkNewsRepositoryFactory implements Factory {
  private final Provider npsApiProvider;

  private final Provider newsDaoProvider;

  /**
   * Both parameters are Provider; swapping them compiles but fails at the casts in get().
   */
  public ParkNewsRepositoryFactory(Provider npsApiProvider, Provider newsDaoProvider) {
    this.npsApiProvider = npsApiProvider;
    this.newsDaoProvider = newsDaoProvider;
  }

  @Override
  public ParkNewsRepository get() {
    // Both Providers are queried on every call, in API-then-DAO order.
    return provideParkNewsRepository((NpsApi) npsApiProvider.get(), (NewsDao) newsDaoProvider.get());
  }

  public static ParkNewsRepositoryFactory create(Provider npsApiProvider,
      Provider newsDaoProvider) {
    return new ParkNewsRepositoryFactory(npsApiProvider, newsDaoProvider);
  }

  /**
   * Static path for callers that already hold both dependencies; it skips Providers and casts
   * entirely.
   */
  public static ParkNewsRepository provideParkNewsRepository(NpsApi npsApi, NewsDao newsDao) {
    return new ParkNewsRepository(npsApi, newsDao);
  }
}
