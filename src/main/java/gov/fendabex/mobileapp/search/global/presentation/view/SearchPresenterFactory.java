/*
 * Creates SearchParkViewModel instances from a runtime Params value plus eight graph dependencies.
 * The constructor and create keep eight providers, and createPresenter resolves all of them each
 * time it is called. It then passes the values, with the params last, to newInstance, where the
 * view model constructor is invoked. SearchPresenterFactoryProvider exposes this class as
 * SearchParkViewModel.AssistedFactory.
 */
package gov.fendabex.mobileapp.search.global.presentation.view;

import app.search.LoadContract;

import app.search.SaveContract;

import app.search.SearchContract;

import app.map.overlay.SearchListener;

import app.search.mapper.ExploreFilterMapper;

import app.search.mapper.SearchResultMapper;

import app.search.mapper.ParkRecentMapper;

import app.context2.ErrorMapper;

import dagger.internal.Provider;

public final class SearchPresenterFactory {
  /**
   * The type parameter, not the field name, decides what each provider yields; for example,
   * locationProvider yields a SaveContract and analyticsProvider yields an ErrorMapper.
   */
  private final Provider<LoadContract> parkSearchProvider;

  private final Provider<SaveContract> locationProvider;

  private final Provider<SearchContract> filterProvider;

  private final Provider<ExploreFilterMapper> mapperProvider;

  private final Provider<SearchResultMapper> interactorProvider;

  private final Provider<ParkRecentMapper> sortProvider;

  private final Provider<ErrorMapper> analyticsProvider;

  private final Provider<SearchListener> fetcherProvider;

  public SearchPresenterFactory(Provider<LoadContract> parkSearchProvider,
      Provider<SaveContract> locationProvider, Provider<SearchContract> filterProvider,
      Provider<ExploreFilterMapper> mapperProvider,
      Provider<SearchResultMapper> interactorProvider,
      Provider<ParkRecentMapper> sortProvider, Provider<ErrorMapper> analyticsProvider,
      Provider<SearchListener> fetcherProvider) {
    this.parkSearchProvider = parkSearchProvider;
    this.locationProvider = locationProvider;
    this.filterProvider = filterProvider;
    this.mapperProvider = mapperProvider;
    this.interactorProvider = interactorProvider;
    this.sortProvider = sortProvider;
    this.analyticsProvider = analyticsProvider;
    this.fetcherProvider = fetcherProvider;
  }

  public SearchParkViewModel createPresenter(SearchParkViewModel.Params params) {
    // Values are passed by position: parkSearchProvider becomes parkSearchUseCase,
    // locationProvider becomes locationUseCase, filterProvider becomes useCase and sortProvider
    // becomes sortProducer, and the providers are asked left to right.
    return newInstance(parkSearchProvider.get(), locationProvider.get(), filterProvider.get(), mapperProvider.get(), interactorProvider.get(), sortProvider.get(), analyticsProvider.get(), fetcherProvider.get(), params);
  }

  public static SearchPresenterFactory create(Provider<LoadContract> parkSearchProvider,
      Provider<SaveContract> locationProvider, Provider<SearchContract> filterProvider,
      Provider<ExploreFilterMapper> mapperProvider,
      Provider<SearchResultMapper> interactorProvider,
      Provider<ParkRecentMapper> sortProvider, Provider<ErrorMapper> analyticsProvider,
      Provider<SearchListener> fetcherProvider) {
    return new SearchPresenterFactory(parkSearchProvider, locationProvider, filterProvider, mapperProvider, interactorProvider, sortProvider, analyticsProvider, fetcherProvider);
  }

  /**
   * Takes dependencies that are already built, so a manual caller can make the view model without
   * any providers; params always goes last.
   */
  public static SearchParkViewModel newInstance(LoadContract parkSearchUseCase,
      SaveContract locationUseCase, SearchContract useCase, ExploreFilterMapper mapper,
      SearchResultMapper interactor, ParkRecentMapper sortProducer,
      ErrorMapper analytics, SearchListener fetcher, SearchParkViewModel.Params params) {
    return new SearchParkViewModel(parkSearchUseCase, locationUseCase, useCase, mapper, interactor, sortProducer, analytics, fetcher, params);
  }
}
