/*
 * Dagger factory that builds a SavedEventReminderScheduler from a Context. The Context provider is
 * read only when get() runs, and each get() constructs a new scheduler, so sharing one scheduler
 * must come from how this factory is bound.
 */
package app.events2;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

import gov.fendabex.mobileapp.feature.events.SavedEventReminderScheduler;

public final class EventsTrackerFactory implements Factory<SavedEventReminderScheduler> {
  private final Provider<Context> contextProvider;

  public EventsTrackerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SavedEventReminderScheduler get() {
    return newInstance(contextProvider.get());
  }

  public static EventsTrackerFactory create(Provider<Context> contextProvider) {
    return new EventsTrackerFactory(contextProvider);
  }

  public static SavedEventReminderScheduler newInstance(Context context) {
    return new SavedEventReminderScheduler(context);
  }
}
