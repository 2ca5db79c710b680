/*
 * Builds TourDetailsViewModel instances from seven injected services plus a
 * TourDetailsViewModel.Params value the caller supplies on each call. It holds one provider per
 * service and does not implement Factory. createPresenter resolves every provider, adds the params
 * last and calls the constructor through newInstance. TourDetailsPresenterHolder exposes this as
 * the TourDetailsViewModelFactory that TourDetailsInjector stores on the activity.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.details;

import dagger.internal.Provider;

import app.context2.ErrorMapper;
import app.tour.analytics.TourScreenTracking;

import gov.fendabex.mobileapp.feature.layer.interaction.LayerInteractor;
import gov.fendabex.mobileapp.park.data.ParkContainerStore;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.mapper.TourDetailsMapper;
import gov.fendabex.mobileapp.userlists.data.interaction.entry.GetEntriesByItemIdUseCase;
import gov.fendabex.mobileapp.userlists.data.interaction.item.AddItemToFavoritesUseCase;

public final class TourDetailsPresenterFactory {
  private final Provider<ParkContainerStore> storeProvider;

  private final Provider<TourDetailsMapper> mapperProvider;

  private final Provider<AddItemToFavoritesUseCase> favoritesProvider;

  private final Provider<GetEntriesByItemIdUseCase> entriesProvider;

  private final Provider<TourScreenTracking> analyticsProvider;

  private final Provider<LayerInteractor> layerProvider;

  private final Provider<ErrorMapper> trackerProvider;

  /**
   * The constructor only stores the providers; none is resolved until createPresenter runs.
   */
  public TourDetailsPresenterFactory(Provider<ParkContainerStore> storeProvider,
      Provider<TourDetailsMapper> mapperProvider,
      Provider<AddItemToFavoritesUseCase> favoritesProvider,
      Provider<GetEntriesByItemIdUseCase> entriesProvider,
      Provider<TourScreenTracking> analyticsProvider, Provider<LayerInteractor> layerProvider,
      Provider<ErrorMapper> trackerProvider) {
    this.storeProvider = storeProvider;
    this.mapperProvider = mapperProvider;
    this.favoritesProvider = favoritesProvider;
    this.entriesProvider = entriesProvider;
    this.analyticsProvider = analyticsProvider;
    this.layerProvider = layerProvider;
    this.trackerProvider = trackerProvider;
  }

  public static TourDetailsPresenterFactory create(Provider<ParkContainerStore> storeProvider,
      Provider<TourDetailsMapper> mapperProvider,
      Provider<AddItemToFavoritesUseCase> favoritesProvider,
      Provider<GetEntriesByItemIdUseCase> entriesProvider,
      Provider<TourScreenTracking> analyticsProvider, Provider<LayerInteractor> layerProvider,
      Provider<ErrorMapper> trackerProvider) {
    return new TourDetailsPresenterFactory(storeProvider, mapperProvider, favoritesProvider, entriesProvider, analyticsProvider, layerProvider, trackerProvider);
  }

  /**
   * Builds a view model from services that are already resolved, with no provider involved;
   * arguments follow the TourDetailsViewModel constructor order, with args last.
   */
  public static TourDetailsViewModel newInstance(ParkContainerStore store, TourDetailsMapper mapper,
      AddItemToFavoritesUseCase addItemToFavoritesUseCase,
      GetEntriesByItemIdUseCase getEntriesByItemIdUseCase, TourScreenTracking analytics,
      LayerInteractor layerInteractor, ErrorMapper tracker, TourDetailsViewModel.Params args) {
    return new TourDetailsViewModel(store, mapper, addItemToFavoritesUseCase, getEntriesByItemIdUseCase, analytics, layerInteractor, tracker, args);
  }

  /**
   * Every call resolves all seven providers and returns a new view model, so even equal params
   * give separate instances; a provider that throws ends the call before construction.
   */
  public TourDetailsViewModel createPresenter(TourDetailsViewModel.Params args) {
    return newInstance(storeProvider.get(), mapperProvider.get(), favoritesProvider.get(), entriesProvider.get(), analyticsProvider.get(), layerProvider.get(), trackerProvider.get(), args);
  }
}
