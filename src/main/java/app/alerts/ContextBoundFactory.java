/*
 * Dagger factory that produces a ParkAlertsChecker from a provided Context. Each get() call asks
 * the provider for a Context and builds a new checker, while the static newInstance takes the
 * Context directly.
 */
package app.alerts;

import dagger.internal.Provider;

import android.content.Context;

public final class ContextBoundFactory implements dagger.internal.Factory {
  private final Provider contextProvider;

  public ContextBoundFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ParkAlertsChecker get() {
    return newInstance((Context) contextProvider.get());
  }

  public static ContextBoundFactory create(Provider contextProvider) {
    return new ContextBoundFactory(contextProvider);
  }

  public static ParkAlertsChecker newInstance(Context context) {
    return new ParkAlertsChecker(context);
  }
}
