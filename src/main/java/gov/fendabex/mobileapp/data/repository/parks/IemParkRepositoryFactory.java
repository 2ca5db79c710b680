/*
 * Dagger factory that assembles an IemParkRepository from seven dependencies: a Context, an
 * IemLocalDataSource, an IemParksRepository and four DAOs. The constructor and create() only store
 * the Providers. get() pulls one value from each, casts it to the expected type and hands all
 * seven to the static provideIemParkRepository, which calls the repository constructor. Because
 * every call to get() reaches a new expression, the factory itself never reuses a repository
 * instance.
 */
package gov.fendabex.mobileapp.data.repository.parks;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

import app.data.dao.AlertDao;
import app.data.dao.EventDao;
import app.data.dao.IemRoomsDao;
import app.data.dao.ParksDao;

import gov.fendabex.mobileapp.data.source.IemLocalDataSource;
import gov.fendabex.mobileapp.data.source.IemParksRepository;

public final class IemParkRepositoryFactory implements Factory {
  private final Provider contextProvider;

  private final Provider iemLocalDataSourceProvider;

  private final Provider iemParksRepositoryProvider;

  private final Provider parksDaoProvider;

  private final Provider alertDaoProvider;

  private final Provider eventDaoProvider;

  private final Provider iemRoomsDaoProvider;

  /**
   * Seven parameters of identical type Provider, so the compiler cannot catch a reordering. Keep
   * create(), the fields and get() aligned.
   */
  public IemParkRepositoryFactory(Provider contextProvider,
      Provider iemLocalDataSourceProvider,
      Provider iemParksRepositoryProvider, Provider parksDaoProvider,
      Provider alertDaoProvider, Provider eventDaoProvider,
      Provider iemRoomsDaoProvider) {
    this.contextProvider = contextProvider;
    this.iemLocalDataSourceProvider = iemLocalDataSourceProvider;
    this.iemParksRepositoryProvider = iemParksRepositoryProvider;
    this.parksDaoProvider = parksDaoProvider;
    this.alertDaoProvider = alertDaoProvider;
    this.eventDaoProvider = eventDaoProvider;
    this.iemRoomsDaoProvider = iemRoomsDaoProvider;
  }

  @Override
  public IemParkRepository get() {
    // Each Provider is queried once per call, left to right. A wrong type from any of them fails
    // here with ClassCastException before the repository is built.
    return provideIemParkRepository((Context) contextProvider.get(), (IemLocalDataSource) iemLocalDataSourceProvider.get(), (IemParksRepository) iemParksRepositoryProvider.get(), (ParksDao) parksDaoProvider.get(), (AlertDao) alertDaoProvider.get(), (EventDao) eventDaoProvider.get(), (IemRoomsDao) iemRoomsDaoProvider.get());
  }

  /**
   * Static wrapper around the constructor that takes its arguments in the same order and performs
   * no checks.
   */
  public static IemParkRepositoryFactory create(Provider contextProvider,
      Provider iemLocalDataSourceProvider,
      Provider iemParksRepositoryProvider, Provider parksDaoProvider,
      Provider alertDaoProvider, Provider eventDaoProvider,
      Provider iemRoomsDaoProvider) {
    return new IemParkRepositoryFactory(contextProvider, iemLocalDataSourceProvider, iemParksRepositoryProvider, parksDaoProvider, alertDaoProvider, eventDaoProvider, iemRoomsDaoProvider);
  }

  /**
   * Usable without a factory instance: it takes already resolved, properly typed dependencies and
   * passes them straight to the constructor in the same order.
   */
  public static IemParkRepository provideIemParkRepository(Context context,
      IemLocalDataSource iemLocalDataSource, IemParksRepository iemParksRepository, ParksDao parksDao, AlertDao alertDao,
      EventDao eventDao, IemRoomsDao iemRoomsDao) {
    return new IemParkRepository(context, iemLocalDataSource, iemParksRepository, parksDao, alertDao, eventDao, iemRoomsDao);
  }
}
