package app.events2;

import Za.c_2;
import Za.f_2;

import android.content.Context;

import gov.fendabex.mobileapp.feature.events.SavedEventReminderScheduler;

/**
 * Supplies the reminder scheduler type that both the events and the saved-events factories take as
 * a dependency.
 */
public final class EventsTrackerFactory implements c_2<SavedEventReminderScheduler> {
  private final f_2<Context> contextProvider;

  public EventsTrackerFactory(f_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SavedEventReminderScheduler get() {
    // Each call gives a new scheduler built from the provider's current context.
    return newInstance(contextProvider.get());
  }

  public static EventsTrackerFactory create(f_2<Context> contextProvider) {
    return new EventsTrackerFactory(contextProvider);
  }

  public static SavedEventReminderScheduler newInstance(Context context) {
    return new SavedEventReminderScheduler(context);
  }
}
