package gov.fendabex.mobileapp.data.repository.parks;

import Za.c_2;
import Za.f_2;

import android.content.Context;

import app.data.dao.AlertDao;
import app.data.dao.EventDao;
import app.data.dao.IemRoomsDao;
import app.data.dao.ParksDao2;

import gov.fendabex.mobileapp.data.source.IemLocalDataSource;
import gov.fendabex.mobileapp.data.source.IemParksRepository;

/**
 * Builds a new IemParkRepository per get() from a Context, a local data source, an
 * IemParksRepository and four DAOs.
 */
public final class IemParkRepositoryFactory implements c_2 {
  private final f_2 contextProvider;

  private final f_2 iemLocalDataSourceProvider;

  private final f_2 iemParksRepositoryProvider;

  private final f_2 parksDaoProvider;

  private final f_2 alertDaoProvider;

  private final f_2 eventDaoProvider;

  private final f_2 iemRoomsDaoProvider;

  /**
   * Seven parameters of identical type f_2, so the compiler cannot catch a reordering. Keep
   * create(), the fields and get() aligned.
   */
  public IemParkRepositoryFactory(f_2 contextProvider,
      f_2 iemLocalDataSourceProvider,
      f_2 iemParksRepositoryProvider, f_2 parksDaoProvider,
      f_2 alertDaoProvider, f_2 eventDaoProvider,
      f_2 iemRoomsDaoProvider) {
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
    // Suppliers are called left to right, context first and rooms DAO last. Each result is cast to
    // the matching parameter type.
    return provideIemParkRepository((Context) contextProvider.get(), (IemLocalDataSource) iemLocalDataSourceProvider.get(), (IemParksRepository) iemParksRepositoryProvider.get(), (ParksDao2) parksDaoProvider.get(), (AlertDao) alertDaoProvider.get(), (EventDao) eventDaoProvider.get(), (IemRoomsDao) iemRoomsDaoProvider.get());
  }

  public static IemParkRepositoryFactory create(f_2 contextProvider,
      f_2 iemLocalDataSourceProvider,
      f_2 iemParksRepositoryProvider, f_2 parksDaoProvider,
      f_2 alertDaoProvider, f_2 eventDaoProvider,
      f_2 iemRoomsDaoProvider) {
    return new IemParkRepositoryFactory(contextProvider, iemLocalDataSourceProvider, iemParksRepositoryProvider, parksDaoProvider, alertDaoProvider, eventDaoProvider, iemRoomsDaoProvider);
  }

  public static IemParkRepository provideIemParkRepository(Context context,
      IemLocalDataSource iemLocalDataSource, IemParksRepository iemParksRepository, ParksDao2 parksDao, AlertDao alertDao,
      EventDao eventDao, IemRoomsDao iemRoomsDao) {
    return new IemParkRepository(context, iemLocalDataSource, iemParksRepository, parksDao, alertDao, eventDao, iemRoomsDao);
  }
}
