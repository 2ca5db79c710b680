package app.events2;

import app.data.dao.SavedEventsDao;

import Za.c_2;
import Za.f_2;

import gov.fendabex.mobileapp.feature.events.SavedEventReminderScheduler;

/**
 * Supplies SavedEventsRepository. Whether it shares a reminder scheduler with the events
 * repository depends only on what the scheduler provider returns.
 */
public final class AlertsViewModelFactory implements c_2<SavedEventsRepository> {
  private final f_2<SavedEventsDao> savedEventsDaoProvider;

  private final f_2<SavedEventReminderScheduler> savedEventReminderSchedulerProvider;

  public AlertsViewModelFactory(f_2<SavedEventsDao> savedEventsDaoProvider,
      f_2<SavedEventReminderScheduler> savedEventReminderSchedulerProvider) {
    this.savedEventsDaoProvider = savedEventsDaoProvider;
    this.savedEventReminderSchedulerProvider = savedEventReminderSchedulerProvider;
  }

  @Override
  public SavedEventsRepository get() {
    // A new repository per call, with the DAO first and the scheduler second, as the constructor
    // expects.
    return newInstance(savedEventsDaoProvider.get(), savedEventReminderSchedulerProvider.get());
  }

  public static AlertsViewModelFactory create(f_2<SavedEventsDao> savedEventsDaoProvider,
      f_2<SavedEventReminderScheduler> savedEventReminderSchedulerProvider) {
    return new AlertsViewModelFactory(savedEventsDaoProvider, savedEventReminderSchedulerProvider);
  }

  public static SavedEventsRepository newInstance(SavedEventsDao savedEventsDao,
      SavedEventReminderScheduler reminderScheduler) {
    return new SavedEventsRepository(savedEventsDao, reminderScheduler);
  }
}
