package gov.fendabex.mobileapp.data.repository.parks;

import Za.c_2;
import Za.f_2;

import app.data.dao.NewsDao;

import app.network.NpsApi;

/**
 * Each get() fetches both dependencies anew and builds a fresh ParkNewsRepository.
 */
public final class ParkNewsRepositoryFactory implements c_2 {
  private final f_2 npsApiProvider;

  private final f_2 newsDaoProvider;

  /**
   * Both parameters are f_2; swapping them compiles but fails at the casts in get().
   */
  public ParkNewsRepositoryFactory(f_2 npsApiProvider, f_2 newsDaoProvider) {
    this.npsApiProvider = npsApiProvider;
    this.newsDaoProvider = newsDaoProvider;
  }

  @Override
  public ParkNewsRepository get() {
    return provideParkNewsRepository((NpsApi) npsApiProvider.get(), (NewsDao) newsDaoProvider.get());
  }

  public static ParkNewsRepositoryFactory create(f_2 npsApiProvider,
      f_2 newsDaoProvider) {
    return new ParkNewsRepositoryFactory(npsApiProvider, newsDaoProvider);
  }

  public static ParkNewsRepository provideParkNewsRepository(NpsApi npsApi, NewsDao newsDao) {
    return new ParkNewsRepository(npsApi, newsDao);
  }
}
