/*
 * Dagger factory for HomeViewModel. It holds five providers and, on each get, pulls one value from
 * each and passes them to newInstance, which calls the HomeViewModel constructor. The static
 * create and newInstance let generated components build the factory or the view model without
 * going through get.
 */
package app.park.home;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.context2.ErrorMapper;
import app.home.HomeItemMapper;
import app.news4.ServicesFetcher;
import app.rx.FeaturedParksSource;
import app.tracking.ArticlesTracking;

public final class PresenterFactory implements Factory {
  /**
   * Field names do not match what they carry: sourceProvider yields the ServicesFetcher,
   * repositoryProvider the FeaturedParksSource, dispatcherProvider the HomeItemMapper,
   * clockProvider the ErrorMapper and loggerProvider the ArticlesTracking.
   */
  private final Provider sourceProvider;

  private final Provider repositoryProvider;

  private final Provider dispatcherProvider;

  private final Provider clockProvider;

  private final Provider loggerProvider;

  public PresenterFactory(Provider sourceProvider, Provider repositoryProvider, Provider dispatcherProvider, Provider clockProvider, Provider loggerProvider) {
    this.sourceProvider = sourceProvider;
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.clockProvider = clockProvider;
    this.loggerProvider = loggerProvider;
  }

  public static PresenterFactory create(
      Provider sourceProvider, Provider repositoryProvider, Provider dispatcherProvider, Provider clockProvider, Provider loggerProvider) {
    return new PresenterFactory(sourceProvider, repositoryProvider, dispatcherProvider, clockProvider, loggerProvider);
  }

  /**
   * Parameter names follow the fields, so clock is an ErrorMapper and dispatcher a HomeItemMapper.
   */
  public static HomeViewModel newInstance(ServicesFetcher source, FeaturedParksSource repository, HomeItemMapper dispatcher, ErrorMapper clock, ArticlesTracking logger) {
    return new HomeViewModel(source, repository, dispatcher, clock, logger);
  }

  @Override
  public HomeViewModel get() {
    // Each provider is cast to the type at its position in the HomeViewModel constructor:
    // ServicesFetcher, FeaturedParksSource, HomeItemMapper, ErrorMapper, ArticlesTracking. Wiring them
    // in another order fails with ClassCastException.
    return newInstance((ServicesFetcher) sourceProvider.get(), (FeaturedParksSource) repositoryProvider.get(), (HomeItemMapper) dispatcherProvider.get(), (ErrorMapper) clockProvider.get(), (ArticlesTracking) loggerProvider.get());
  }
}
