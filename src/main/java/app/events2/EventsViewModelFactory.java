/*
 * Dagger factory that assembles an EventsRepository from five dependencies: an NpsApi, an
 * EventsDao, a Context, a ScreenListener and a SavedEventReminderScheduler. create only captures
 * the providers. get() resolves all five in constructor order and passes them through newInstance,
 * so each call yields a separate repository.
 */
package app.events2;

import app.data.dao.EventsDao;
import app.error.ScreenListener;
import app.network.NpsApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

import gov.fendabex.mobileapp.feature.events.SavedEventReminderScheduler;

public final class EventsViewModelFactory implements Factory<EventsRepository> {
  private final Provider<NpsApi> npsApiProvider;

  private final Provider<EventsDao> eventsDaoProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ScreenListener> screenListenerProvider;

  private final Provider<SavedEventReminderScheduler> savedEventReminderSchedulerProvider;

  public EventsViewModelFactory(Provider<NpsApi> npsApiProvider,
      Provider<EventsDao> eventsDaoProvider, Provider<Context> contextProvider,
      Provider<ScreenListener> screenListenerProvider,
      Provider<SavedEventReminderScheduler> savedEventReminderSchedulerProvider) {
    this.npsApiProvider = npsApiProvider;
    this.eventsDaoProvider = eventsDaoProvider;
    this.contextProvider = contextProvider;
    this.screenListenerProvider = screenListenerProvider;
    this.savedEventReminderSchedulerProvider = savedEventReminderSchedulerProvider;
  }

  @Override
  public EventsRepository get() {
    // The five providers are asked left to right on every call; if one throws, no repository is
    // built and the later providers are not consulted.
    return newInstance(npsApiProvider.get(), eventsDaoProvider.get(), contextProvider.get(), screenListenerProvider.get(), savedEventReminderSchedulerProvider.get());
  }

  public static EventsViewModelFactory create(Provider<NpsApi> npsApiProvider,
      Provider<EventsDao> eventsDaoProvider, Provider<Context> contextProvider,
      Provider<ScreenListener> screenListenerProvider,
      Provider<SavedEventReminderScheduler> savedEventReminderSchedulerProvider) {
    return new EventsViewModelFactory(npsApiProvider, eventsDaoProvider, contextProvider, screenListenerProvider, savedEventReminderSchedulerProvider);
  }

  /**
   * Lets code that already holds the dependencies build the repository without providers; the
   * argument order must match the EventsRepository constructor.
   */
  public static EventsRepository newInstance(NpsApi npsApi, EventsDao eventsDao, Context context,
      ScreenListener screenListener, SavedEventReminderScheduler reminderScheduler) {
    return new EventsRepository(npsApi, eventsDao, context, screenListener, reminderScheduler);
  }
}
