package app.alerts;

import Za.f_2;

import app.error.ScreenListener;
import app.network.NpsApi;

public final class DualProviderFactory implements Za.c_2 {
  private final f_2 firstProvider;

  private final f_2 secondProvider;

  public DualProviderFactory(
      f_2 firstProvider, f_2 secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  /**
   * Each call returns a new repository. The first provider must supply an NpsApi and the second a
   * ScreenListener, or the casts throw.
   */
  @Override
  public AlertsRepository get() {
    return newInstance((NpsApi) firstProvider.get(), (ScreenListener) secondProvider.get());
  }

  public static DualProviderFactory create(
      f_2 firstProvider, f_2 secondProvider) {
    return new DualProviderFactory(firstProvider, secondProvider);
  }

  /**
   * The arguments are passed in the repository constructor's order.
   */
  public static AlertsRepository newInstance(NpsApi networkService,
      ScreenListener errorTracker) {
    return new AlertsRepository(networkService, errorTracker);
  }
}
