package app.alerts;

import Za.f_2;

import android.content.Context;

public final class ContextBoundFactory implements Za.c_2 {
  private final f_2 contextProvider;

  public ContextBoundFactory(f_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each call builds a new checker. The provider's value must be a Context, or the cast throws.
   */
  @Override
  public ParkAlertsChecker get() {
    return newInstance((Context) contextProvider.get());
  }

  public static ContextBoundFactory create(f_2 contextProvider) {
    return new ContextBoundFactory(contextProvider);
  }

  public static ParkAlertsChecker newInstance(Context context) {
    return new ParkAlertsChecker(context);
  }
}
