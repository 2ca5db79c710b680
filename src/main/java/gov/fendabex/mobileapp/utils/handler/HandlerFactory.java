package gov.fendabex.mobileapp.utils.handler;

import Za.c_2;
import Za.f_2;

import android.content.Context;

import app.preferences.AppPreferences;

/**
 * Builds a ParkNavigationHandler from a Context and AppPreferences. get() always constructs a new
 * handler.
 */
public final class HandlerFactory implements c_2 {
  private final f_2 contextProvider;

  private final f_2 dispatcherProvider;

  public HandlerFactory(f_2 contextProvider,
      f_2 dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static HandlerFactory create(f_2 contextProvider,
      f_2 dispatcherProvider) {
    return new HandlerFactory(contextProvider, dispatcherProvider);
  }

  public static ParkNavigationHandler newInstance(Context context, AppPreferences preferences) {
    return new ParkNavigationHandler(context, preferences);
  }

  @Override
  public ParkNavigationHandler get() {
    // Whatever its field name says, dispatcherProvider must yield AppPreferences. The constructor
    // takes the Context first and the preferences second.
    return newInstance((Context) contextProvider.get(), (AppPreferences) dispatcherProvider.get());
  }
}
