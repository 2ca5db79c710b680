/*
 * Creates GtfsViewModel instances that need a runtime GtfsParams value alongside two graph
 * dependencies. The providers are kept, and createPresenter resolves them only when a caller
 * supplies the params, then passes all three to newInstance. GtfsPresenterFactoryProvider wraps
 * this class to expose it as GtfsViewModel.AssistedFactory.
 */
package gov.fendabex.mobileapp.gtfs.presentation.view;

import app.map.view.MapBoundsProvider;

import gtfs.overlay.GtfsOverlayPresenter;

import dagger.internal.Provider;

public final class GtfsPresenterFactory {
  private final Provider<GtfsOverlayPresenter> interactorProvider;

  private final Provider<MapBoundsProvider> repositoryProvider;

  public GtfsPresenterFactory(Provider<GtfsOverlayPresenter> interactorProvider,
      Provider<MapBoundsProvider> repositoryProvider) {
    this.interactorProvider = interactorProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public GtfsViewModel createPresenter(GtfsViewModel.GtfsParams gtfsParams) {
    // Both providers are resolved again on each call, and the values are passed by position in the
    // order interactor, repository, params.
    return newInstance(interactorProvider.get(), repositoryProvider.get(), gtfsParams);
  }

  public static GtfsPresenterFactory create(
      Provider<GtfsOverlayPresenter> interactorProvider,
      Provider<MapBoundsProvider> repositoryProvider) {
    return new GtfsPresenterFactory(interactorProvider, repositoryProvider);
  }

  public static GtfsViewModel newInstance(GtfsOverlayPresenter interactor,
      MapBoundsProvider repository, GtfsViewModel.GtfsParams gtfsParams) {
    return new GtfsViewModel(interactor, repository, gtfsParams);
  }
}
