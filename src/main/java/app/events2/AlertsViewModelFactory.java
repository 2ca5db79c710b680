/*
 * Dagger factory that builds a SavedEventsRepository from a SavedEventsDao and a
 * SavedEventReminderScheduler. create stores the two providers, and get() reads both and hands
 * them to newInstance, which constructs a new repository on every call.
 */
package app.events2;

import app.data.dao.SavedEventsDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

import gov.fendabex.mobileapp.feature.events.SavedEventReminderScheduler;

public final class AlertsViewModelFactory implements Factory<SavedEventsRepository> {
  private final Provider<SavedEventsDao> savedEventsDaoProvider;

  private final Provider<SavedEventReminderScheduler> savedEventReminderSchedulerProvider;

  public AlertsViewModelFactory(Provider<SavedEventsDao> savedEventsDaoProvider,
      Provider<SavedEventReminderScheduler> savedEventReminderSchedulerProvider) {
    this.savedEventsDaoProvider = savedEventsDaoProvider;
    this.savedEventReminderSchedulerProvider = savedEventReminderSchedulerProvider;
  }

  @Override
  public SavedEventsRepository get() {
    // The DAO is fetched before the scheduler, in the same order that newInstance and the
    // repository constructor take them, and no repository is built if either provider throws.
    return newInstance(savedEventsDaoProvider.get(), savedEventReminderSchedulerProvider.get());
  }

  public static AlertsViewModelFactory create(Provider<SavedEventsDao> savedEventsDaoProvider,
      Provider<SavedEventReminderScheduler> savedEventReminderSchedulerProvider) {
    return new AlertsViewModelFactory(savedEventsDaoProvider, savedEventReminderSchedulerProvider);
  }

  public static SavedEventsRepository newInstance(SavedEventsDao savedEventsDao,
      SavedEventReminderScheduler reminderScheduler) {
    return new SavedEventsRepository(savedEventsDao, reminderScheduler);
  }
}
