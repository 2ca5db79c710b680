package app.park.home;

import wiring.Provider;
import wiring.Provider2;

import app.context2.ErrorMapper;
import app.home.HomeItemMapper;
import app.news4.ServicesFetcher;
import app.rx.SingleProviderB;
import app.tracking.ArticlesTracking;

/**
 * Builds a new HomeViewModel on every get() from the five providers.
 */
public final class PresenterFactory implements Provider {
  private final Provider2 sourceProvider;

  private final Provider2 repositoryProvider;

  private final Provider2 dispatcherProvider;

  private final Provider2 clockProvider;

  private final Provider2 loggerProvider;

  public PresenterFactory(Provider2 sourceProvider, Provider2 repositoryProvider, Provider2 dispatcherProvider, Provider2 clockProvider, Provider2 loggerProvider) {
    this.sourceProvider = sourceProvider;
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.clockProvider = clockProvider;
    this.loggerProvider = loggerProvider;
  }

  public static PresenterFactory create(
      Provider2 sourceProvider, Provider2 repositoryProvider, Provider2 dispatcherProvider, Provider2 clockProvider, Provider2 loggerProvider) {
    return new PresenterFactory(sourceProvider, repositoryProvider, dispatcherProvider, clockProvider, loggerProvider);
  }

  /**
   * Arguments are passed straight to HomeViewModel in this order.
   */
  public static HomeViewModel newInstance(ServicesFetcher source, SingleProviderB repository, HomeItemMapper dispatcher, ErrorMapper clock, ArticlesTracking logger) {
    return new HomeViewModel(source, repository, dispatcher, clock, logger);
  }

  @Override
  public HomeViewModel get() {
    // Each provider is cast to the type at its position in the HomeViewModel constructor:
    // ServicesFetcher, SingleProviderB, HomeItemMapper, ErrorMapper, ArticlesTracking. Wiring them
    // in another order fails with ClassCastException.
    return newInstance((ServicesFetcher) sourceProvider.get(), (SingleProviderB) repositoryProvider.get(), (HomeItemMapper) dispatcherProvider.get(), (ErrorMapper) clockProvider.get(), (ArticlesTracking) loggerProvider.get());
  }
}
