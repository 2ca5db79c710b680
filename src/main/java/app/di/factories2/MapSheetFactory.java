/*
 * Dagger factory that builds an EventsRepository. get() pulls one value from each of its five raw
 * providers, casts it to the matching constructor parameter type and passes all five to
 * newInstance, which calls the constructor directly; create() only wraps this class's constructor.
 */
package app.di.factories2;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.data.dao.EventsDao;

import app.error.ScreenListener;

import app.network.NpsApi;

import gov.fendabex.mobileapp.data.repository.parks.ParkCacheRepository;
import gov.fendabex.mobileapp.feature.events.SavedEventReminderScheduler;

/**
 * A factory helper for {@link EventsRepository}
 */
public final class MapSheetFactory implements Factory {
  /**
   * Despite its name, this supplies the NpsApi. Likewise, userProvider gives the EventsDao,
   * resourcesProvider the ScreenListener and eventsProvider the SavedEventReminderScheduler.
   */
  private final Provider mapProvider;

  private final Provider userProvider;

  private final Provider parkRepositoryProvider;

  private final Provider resourcesProvider;

  private final Provider eventsProvider;

  public MapSheetFactory(Provider mapProvider, Provider userProvider,
      Provider parkRepositoryProvider, Provider resourcesProvider, Provider eventsProvider) {
    this.mapProvider = mapProvider;
    this.userProvider = userProvider;
    this.parkRepositoryProvider = parkRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.eventsProvider = eventsProvider;
  }

  public static MapSheetFactory create(Provider mapProvider,
      Provider userProvider, Provider parkRepositoryProvider,
      Provider resourcesProvider, Provider eventsProvider) {
    return new MapSheetFactory(mapProvider, userProvider, parkRepositoryProvider, resourcesProvider, eventsProvider);
  }

  public static EventsRepository newInstance(NpsApi network, EventsDao eventsDao,
      ParkCacheRepository parkCacheRepository, ScreenListener appErrorTracker, SavedEventReminderScheduler savedEventReminderScheduler) {
    return new EventsRepository(network, eventsDao, parkCacheRepository, appErrorTracker, savedEventReminderScheduler);
  }

  @Override
  public EventsRepository get() {
    // Each call builds a new repository. The casts throw ClassCastException if a provider yields
    // another type, so the order in which providers are passed to the constructor must match this
    // argument order.
    return newInstance((NpsApi) mapProvider.get(), (EventsDao) userProvider.get(), (ParkCacheRepository) parkRepositoryProvider.get(),
        (ScreenListener) resourcesProvider.get(), (SavedEventReminderScheduler) eventsProvider.get());
  }
}
