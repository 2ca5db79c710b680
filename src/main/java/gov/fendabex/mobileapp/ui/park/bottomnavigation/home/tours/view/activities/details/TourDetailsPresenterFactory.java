package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.details;

import Za.f_2;

import app.context2.ErrorMapper;
import app.tour.analytics.TourScreenTracking;

import gov.fendabex.mobileapp.feature.layer.interaction.LayerInteractor;
import gov.fendabex.mobileapp.park.data.ParkContainerStore;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.mapper.TourDetailsMapper;
import gov.fendabex.mobileapp.userlists.data.interaction.entry.GetEntriesByItemIdUseCase;
import gov.fendabex.mobileapp.userlists.data.interaction.item.AddItemToFavoritesUseCase;

/**
 * Creates TourDetailsViewModel instances from graph-provided dependencies plus per-screen Params
 * supplied by the caller.
 */
public final class TourDetailsPresenterFactory {
  private final f_2<ParkContainerStore> storeProvider;

  private final f_2<TourDetailsMapper> mapperProvider;

  private final f_2<AddItemToFavoritesUseCase> favoritesProvider;

  private final f_2<GetEntriesByItemIdUseCase> entriesProvider;

  private final f_2<TourScreenTracking> analyticsProvider;

  private final f_2<LayerInteractor> layerProvider;

  private final f_2<ErrorMapper> trackerProvider;

  /**
   * Keeps providers only; no dependency is resolved until createPresenter.
   */
  public TourDetailsPresenterFactory(f_2<ParkContainerStore> storeProvider,
      f_2<TourDetailsMapper> mapperProvider,
      f_2<AddItemToFavoritesUseCase> favoritesProvider,
      f_2<GetEntriesByItemIdUseCase> entriesProvider,
      f_2<TourScreenTracking> analyticsProvider, f_2<LayerInteractor> layerProvider,
      f_2<ErrorMapper> trackerProvider) {
    this.storeProvider = storeProvider;
    this.mapperProvider = mapperProvider;
    this.favoritesProvider = favoritesProvider;
    this.entriesProvider = entriesProvider;
    this.analyticsProvider = analyticsProvider;
    this.layerProvider = layerProvider;
    this.trackerProvider = trackerProvider;
  }

  public static TourDetailsPresenterFactory create(f_2<ParkContainerStore> storeProvider,
      f_2<TourDetailsMapper> mapperProvider,
      f_2<AddItemToFavoritesUseCase> favoritesProvider,
      f_2<GetEntriesByItemIdUseCase> entriesProvider,
      f_2<TourScreenTracking> analyticsProvider, f_2<LayerInteractor> layerProvider,
      f_2<ErrorMapper> trackerProvider) {
    return new TourDetailsPresenterFactory(storeProvider, mapperProvider, favoritesProvider, entriesProvider, analyticsProvider, layerProvider, trackerProvider);
  }

  /**
   * Arguments go to the TourDetailsViewModel constructor by position, with args last. A change to
   * that constructor must be mirrored here and in createPresenter.
   */
  public static TourDetailsViewModel newInstance(ParkContainerStore store, TourDetailsMapper mapper,
      AddItemToFavoritesUseCase addItemToFavoritesUseCase,
      GetEntriesByItemIdUseCase getEntriesByItemIdUseCase, TourScreenTracking analytics,
      LayerInteractor layerInteractor, ErrorMapper tracker, TourDetailsViewModel.Params args) {
    return new TourDetailsViewModel(store, mapper, addItemToFavoritesUseCase, getEntriesByItemIdUseCase, analytics, layerInteractor, tracker, args);
  }

  /**
   * Resolves all seven providers on each call and returns a new view model; args are passed
   * through unchanged.
   */
  public TourDetailsViewModel createPresenter(TourDetailsViewModel.Params args) {
    return newInstance(storeProvider.get(), mapperProvider.get(), favoritesProvider.get(), entriesProvider.get(), analyticsProvider.get(), layerProvider.get(), trackerProvider.get(), args);
  }
}
