/*
 * Builds a ParkNewsViewModel from four provider-supplied dependencies plus
 * ParkNewsViewModel.Params from the caller. get reads each stored provider once, casts the results
 * and passes them to newInstance, which calls the view model constructor. Nothing else is kept
 * between calls, so each get yields a separate view model over whatever the providers return.
 */
package gov.fendabex.mobileapp.ui.news.screen;


import dagger.internal.Provider;
import app.context2.ErrorMapper;
import app.news4.NewsFetcher;
import app.park.analytics.ParkNewsTracking;
import app.singleton.NewsItemMapper;

public final class NewsPresenterFactory {
  private final Provider repositoryProvider;

  private final Provider storeProvider;

  private final Provider useCaseProvider;

  private final Provider dispatcherProvider;

  public NewsPresenterFactory(Provider repositoryProvider,
      Provider storeProvider, Provider useCaseProvider,
      Provider dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
    this.useCaseProvider = useCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static NewsPresenterFactory create(Provider repositoryProvider,
      Provider storeProvider, Provider useCaseProvider,
      Provider dispatcherProvider) {
    return new NewsPresenterFactory(repositoryProvider, storeProvider, useCaseProvider, dispatcherProvider);
  }

  public static ParkNewsViewModel newInstance(NewsFetcher repository,
      ErrorMapper store, NewsItemMapper useCase, ParkNewsTracking dispatcher,
      ParkNewsViewModel.Params params) {
    return new ParkNewsViewModel(repository, store, useCase, dispatcher, params);
  }

  public ParkNewsViewModel get(ParkNewsViewModel.Params params) {
    // Argument order follows the constructor, with params last after the ParkNewsTracking.
    // storeProvider must yield an ErrorMapper and useCaseProvider a NewsItemMapper, whatever the
    // field names say. Otherwise the cast throws ClassCastException.
    return newInstance((NewsFetcher) repositoryProvider.get(), (ErrorMapper) storeProvider.get(),
        (NewsItemMapper) useCaseProvider.get(), (ParkNewsTracking) dispatcherProvider.get(), params);
  }
}
