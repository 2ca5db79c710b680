/*
 * Creates ParkNavigationHandler objects from an Android Context and AppPreferences, drawing both
 * from the stored providers on every get and building a new handler each time.
 */
package gov.fendabex.mobileapp.utils.handler;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

import app.preferences.AppPreferences;

public final class HandlerFactory implements Factory {
  private final Provider contextProvider;

  /**
   * get casts the value from this provider to AppPreferences, so whatever is bound here must
   * supply that type or get throws ClassCastException.
   */
  private final Provider dispatcherProvider;

  public HandlerFactory(Provider contextProvider,
      Provider dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static HandlerFactory create(Provider contextProvider,
      Provider dispatcherProvider) {
    return new HandlerFactory(contextProvider, dispatcherProvider);
  }

  public static ParkNavigationHandler newInstance(Context context, AppPreferences preferences) {
    return new ParkNavigationHandler(context, preferences);
  }

  @Override
  public ParkNavigationHandler get() {
    return newInstance((Context) contextProvider.get(), (AppPreferences) dispatcherProvider.get());
  }
}
