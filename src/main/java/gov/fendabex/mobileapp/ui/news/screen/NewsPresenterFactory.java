package gov.fendabex.mobileapp.ui.news.screen;

import app.context2.ErrorMapper;
import app.news4.NewsFetcher;
import app.park.analytics.ParkNewsTracking;
import app.provider.Provider2;
import app.singleton.NewsItemMapper;

public final class NewsPresenterFactory {
  private final Provider2 repositoryProvider;

  private final Provider2 storeProvider;

  private final Provider2 useCaseProvider;

  private final Provider2 dispatcherProvider;

  public NewsPresenterFactory(Provider2 repositoryProvider,
      Provider2 storeProvider, Provider2 useCaseProvider,
      Provider2 dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
    this.useCaseProvider = useCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static NewsPresenterFactory create(Provider2 repositoryProvider,
      Provider2 storeProvider, Provider2 useCaseProvider,
      Provider2 dispatcherProvider) {
    return new NewsPresenterFactory(repositoryProvider, storeProvider, useCaseProvider, dispatcherProvider);
  }

  /**
   * Here the error mapper is second and params is last. Keep this order in step with the view
   * model constructor.
   */
  public static ParkNewsViewModel newInstance(NewsFetcher repository,
      ErrorMapper store, NewsItemMapper useCase, ParkNewsTracking dispatcher,
      ParkNewsViewModel.Params params) {
    return new ParkNewsViewModel(repository, store, useCase, dispatcher, params);
  }

  /**
   * Every call asks each provider once for its dependency, so a new view model gets whatever the
   * providers return at that moment. A wrong type fails the cast.
   */
  public ParkNewsViewModel get(ParkNewsViewModel.Params params) {
    return newInstance((NewsFetcher) repositoryProvider.get(), (ErrorMapper) storeProvider.get(),
        (NewsItemMapper) useCaseProvider.get(), (ParkNewsTracking) dispatcherProvider.get(), params);
  }
}
