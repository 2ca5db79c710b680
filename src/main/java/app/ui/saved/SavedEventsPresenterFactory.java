/*
 * Supplies SavedEventsViewModel objects for Dagger-style injection. Four providers are stored at
 * construction. Each get call queries every provider once, casts the values, and passes them
 * through newInstance to the SavedEventsViewModel constructor, so nothing is cached here.
 */
package app.ui.saved;

import app.data.dao.EventsDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

import gov.fendabex.mobileapp.park.data.ParkSavedEventsRepository;

import app.context2.ErrorMapper;

import park.events.EventMapper;

public final class SavedEventsPresenterFactory implements Factory {
  private final Provider repositoryProvider;

  private final Provider parkProvider;

  private final Provider dispatcherProvider;

  private final Provider analyticsProvider;

  public SavedEventsPresenterFactory(Provider repositoryProvider,
      Provider parkProvider, Provider dispatcherProvider,
      Provider analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.parkProvider = parkProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SavedEventsViewModel get() {
    // The casts go by position: repositoryProvider must yield ParkSavedEventsRepository,
    // parkProvider EventsDao, dispatcherProvider EventMapper and analyticsProvider ErrorMapper.
    // Any other type throws ClassCastException.
    return newInstance((ParkSavedEventsRepository) repositoryProvider.get(), (EventsDao) parkProvider.get(), (EventMapper) dispatcherProvider.get(), (ErrorMapper) analyticsProvider.get());
  }

  public static SavedEventsPresenterFactory create(
      Provider repositoryProvider, Provider parkProvider,
      Provider dispatcherProvider, Provider analyticsProvider) {
    return new SavedEventsPresenterFactory(repositoryProvider, parkProvider, dispatcherProvider, analyticsProvider);
  }

  /**
   * Builds the view model directly from resolved dependencies, without providers.
   */
  public static SavedEventsViewModel newInstance(ParkSavedEventsRepository repository,
      EventsDao park, EventMapper dispatcher, ErrorMapper analytics) {
    return new SavedEventsViewModel(repository, park, dispatcher, analytics);
  }
}
