package app.events2;

import app.data.dao.EventsDao;
import app.error.ScreenListener;
import app.network.NpsApi;

import Za.c_2;
import Za.f_2;

import android.content.Context;

import gov.fendabex.mobileapp.feature.events.SavedEventReminderScheduler;

/**
 * Despite the name, this supplies EventsRepository instances, built from five dependencies that
 * are each resolved per call.
 */
public final class EventsViewModelFactory implements c_2<EventsRepository> {
  private final f_2<NpsApi> npsApiProvider;

  private final f_2<EventsDao> eventsDaoProvider;

  private final f_2<Context> contextProvider;

  private final f_2<ScreenListener> screenListenerProvider;

  private final f_2<SavedEventReminderScheduler> savedEventReminderSchedulerProvider;

  public EventsViewModelFactory(f_2<NpsApi> npsApiProvider,
      f_2<EventsDao> eventsDaoProvider, f_2<Context> contextProvider,
      f_2<ScreenListener> screenListenerProvider,
      f_2<SavedEventReminderScheduler> savedEventReminderSchedulerProvider) {
    this.npsApiProvider = npsApiProvider;
    this.eventsDaoProvider = eventsDaoProvider;
    this.contextProvider = contextProvider;
    this.screenListenerProvider = screenListenerProvider;
    this.savedEventReminderSchedulerProvider = savedEventReminderSchedulerProvider;
  }

  @Override
  public EventsRepository get() {
    // Argument order must match newInstance: API, DAO, context, screen listener, reminder
    // scheduler. Each provider is asked once, so every call yields a new repository.
    return newInstance(npsApiProvider.get(), eventsDaoProvider.get(), contextProvider.get(), screenListenerProvider.get(), savedEventReminderSchedulerProvider.get());
  }

  public static EventsViewModelFactory create(f_2<NpsApi> npsApiProvider,
      f_2<EventsDao> eventsDaoProvider, f_2<Context> contextProvider,
      f_2<ScreenListener> screenListenerProvider,
      f_2<SavedEventReminderScheduler> savedEventReminderSchedulerProvider) {
    return new EventsViewModelFactory(npsApiProvider, eventsDaoProvider, contextProvider, screenListenerProvider, savedEventReminderSchedulerProvider);
  }

  /**
   * Builds the repository from already resolved dependencies, without going through the providers.
   */
  public static EventsRepository newInstance(NpsApi npsApi, EventsDao eventsDao, Context context,
      ScreenListener screenListener, SavedEventReminderScheduler reminderScheduler) {
    return new EventsRepository(npsApi, eventsDao, context, screenListener, reminderScheduler);
  }
}
