/*
 * Lets code that depends on SearchParkViewModel.AssistedFactory build view models from Params
 * alone, without seeing the eight dependencies that the wrapped factory holds.
 */
package gov.fendabex.mobileapp.search.global.presentation.view;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * Delegates to SearchPresenterFactory.
 */
public final class SearchPresenterFactoryProvider implements SearchParkViewModel.AssistedFactory {
  private final SearchPresenterFactory factory;

  SearchPresenterFactoryProvider(SearchPresenterFactory factory) {
    this.factory = factory;
  }

  @Override
  public SearchParkViewModel create(SearchParkViewModel.Params params) {
    return factory.createPresenter(params);
  }

  /**
   * Returns a provider that hands out the same adapter on every get, so all injections share one
   * wrapper around the factory.
   */
  public static Provider<SearchParkViewModel.AssistedFactory> createProvider(
      SearchPresenterFactory factory) {
    return InstanceFactory.create(
        new SearchPresenterFactoryProvider(factory)
    );
  }
}
