/*
 * Dagger factory that builds a new AlertsRepository on each get() call. The first provider
 * supplies the NpsApi and the second the ScreenListener, in that order, and newInstance passes
 * both to the constructor.
 */
package app.alerts;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.error.ScreenListener;
import app.network.NpsApi;

public final class DualProviderFactory implements Factory {
  private final Provider firstProvider;

  private final Provider secondProvider;

  public DualProviderFactory(
      Provider firstProvider, Provider secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public AlertsRepository get() {
    // The providers are raw types, so these casts throw ClassCastException if either one supplies
    // an object of another type.
    return newInstance((NpsApi) firstProvider.get(), (ScreenListener) secondProvider.get());
  }

  public static DualProviderFactory create(
      Provider firstProvider, Provider secondProvider) {
    return new DualProviderFactory(firstProvider, secondProvider);
  }

  public static AlertsRepository newInstance(NpsApi networkService,
      ScreenListener errorTracker) {
    return new AlertsRepository(networkService, errorTracker);
  }
}
