package app.di.factories2;

import Za.c_2;
import Za.f_2;

import app.data.dao.EventsDao;

import app.error.ScreenListener;

import app.network.NpsApi;

import gov.fendabex.mobileapp.data.repository.parks.ParkCacheRepository;
import gov.fendabex.mobileapp.feature.events.SavedEventReminderScheduler;

/**
 * A factory helper for {@link EventsRepository}
 */
public final class MapSheetFactory implements c_2 {
  /**
   * The field names do not match what get() casts them to. mapProvider gives NpsApi, userProvider
   * EventsDao, resourcesProvider ScreenListener and eventsProvider SavedEventReminderScheduler.
   */
  private final f_2 mapProvider;

  private final f_2 userProvider;

  private final f_2 parkRepositoryProvider;

  private final f_2 resourcesProvider;

  private final f_2 eventsProvider;

  public MapSheetFactory(f_2 mapProvider, f_2 userProvider,
      f_2 parkRepositoryProvider, f_2 resourcesProvider, f_2 eventsProvider) {
    this.mapProvider = mapProvider;
    this.userProvider = userProvider;
    this.parkRepositoryProvider = parkRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.eventsProvider = eventsProvider;
  }

  public static MapSheetFactory create(f_2 mapProvider,
      f_2 userProvider, f_2 parkRepositoryProvider,
      f_2 resourcesProvider, f_2 eventsProvider) {
    return new MapSheetFactory(mapProvider, userProvider, parkRepositoryProvider, resourcesProvider, eventsProvider);
  }

  /**
   * Builds the repository straight from its arguments, without using any provider.
   */
  public static EventsRepository newInstance(NpsApi network, EventsDao eventsDao,
      ParkCacheRepository parkCacheRepository, ScreenListener appErrorTracker, SavedEventReminderScheduler savedEventReminderScheduler) {
    return new EventsRepository(network, eventsDao, parkCacheRepository, appErrorTracker, savedEventReminderScheduler);
  }

  @Override
  public EventsRepository get() {
    // Every call pulls all five providers and returns a new EventsRepository. A provider of the
    // wrong type throws ClassCastException here.
    return newInstance((NpsApi) mapProvider.get(), (EventsDao) userProvider.get(), (ParkCacheRepository) parkRepositoryProvider.get(),
        (ScreenListener) resourcesProvider.get(), (SavedEventReminderScheduler) eventsProvider.get());
  }
}
