/*
 * Builds PlaceDetailsHelper instances that need fifteen injected services plus a PlaceDetailsArgs
 * value the caller supplies on each call. It holds one provider per service and does not implement
 * Factory. get(args) resolves every provider, adds the args as the last constructor argument and
 * returns a new helper. PlacesPresenterProvider exposes this through the
 * PlaceDetailsHelper.PlacesPresenterBuilder interface, so a screen gets a helper by passing args
 * and never touches the providers.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui;

import dagger.internal.Provider;

import app.ar.sites.ParkDataSource2;
import app.context2.ErrorMapper;
import app.data.multimedia.MultimediaService;
import app.data.providers.PlaceTypeListMapper;
import app.data.providers.PlaceUiMapper;
import app.data.providers.TourStopDetailsAssembler;
import app.details.tracking.SwitchableDetailsTracking;
import app.geyser2.GeyserRepository;
import app.park2.IemFacade;
import app.preferences.Settings;

import gov.fendabex.mobileapp.feature.layer.interaction.LayerInteractor;
import gov.fendabex.mobileapp.park.data.ParkContainerStore;
import gov.fendabex.mobileapp.userlists.data.interaction.entry.GetEntriesByItemIdUseCase;
import gov.fendabex.mobileapp.userlists.data.interaction.item.AddItemToFavoritesUseCase;

public final class PlacesPresenterFactory {
  /**
   * Each provider's generic type and its position in the newPresenter call decide what it
   * supplies, so reordering fields or arguments must keep the two in step.
   */
  private final Provider<ParkContainerStore> storeProvider;

  private final Provider<GetEntriesByItemIdUseCase> entriesUseCaseProvider;

  private final Provider<ParkDataSource2> placeRepositoryProvider;

  private final Provider<MultimediaService> routerProvider;

  private final Provider<IemFacade> mapperProvider;

  private final Provider<AddItemToFavoritesUseCase> favoritesUseCaseProvider;

  private final Provider<Settings> userListsProvider;

  private final Provider<GeyserRepository> locationProvider;

  private final Provider<PlaceUiMapper> contentProvider;

  private final Provider<PlaceTypeListMapper> filterProvider;

  private final Provider<TourStopDetailsAssembler> sortProvider;

  private final Provider<LayerInteractor> layerInteractorProvider;

  /**
   * This supplies a PlaceLoader, the type PlacesInteractorFactory builds, so every place details
   * helper depends on such a loader.
   */
  private final Provider<PlaceLoader> toursProvider;

  private final Provider<SwitchableDetailsTracking> analyticsProvider;

  private final Provider<ErrorMapper> eventsProvider;

  /**
   * The constructor only stores the providers; none is resolved until get(args) runs.
   */
  public PlacesPresenterFactory(Provider<ParkContainerStore> storeProvider,
      Provider<GetEntriesByItemIdUseCase> entriesUseCaseProvider,
      Provider<ParkDataSource2> placeRepositoryProvider,
      Provider<MultimediaService> routerProvider, Provider<IemFacade> mapperProvider,
      Provider<AddItemToFavoritesUseCase> favoritesUseCaseProvider,
      Provider<Settings> userListsProvider, Provider<GeyserRepository> locationProvider,
      Provider<PlaceUiMapper> contentProvider, Provider<PlaceTypeListMapper> filterProvider,
      Provider<TourStopDetailsAssembler> sortProvider,
      Provider<LayerInteractor> layerInteractorProvider, Provider<PlaceLoader> toursProvider,
      Provider<SwitchableDetailsTracking> analyticsProvider,
      Provider<ErrorMapper> eventsProvider) {
    this.storeProvider = storeProvider;
    this.entriesUseCaseProvider = entriesUseCaseProvider;
    this.placeRepositoryProvider = placeRepositoryProvider;
    this.routerProvider = routerProvider;
    this.mapperProvider = mapperProvider;
    this.favoritesUseCaseProvider = favoritesUseCaseProvider;
    this.userListsProvider = userListsProvider;
    this.locationProvider = locationProvider;
    this.contentProvider = contentProvider;
    this.filterProvider = filterProvider;
    this.sortProvider = sortProvider;
    this.layerInteractorProvider = layerInteractorProvider;
    this.toursProvider = toursProvider;
    this.analyticsProvider = analyticsProvider;
    this.eventsProvider = eventsProvider;
  }

  /**
   * Returns a new factory over the same fifteen providers and resolves none of them.
   */
  public static PlacesPresenterFactory create(Provider<ParkContainerStore> storeProvider,
      Provider<GetEntriesByItemIdUseCase> entriesUseCaseProvider,
      Provider<ParkDataSource2> placeRepositoryProvider,
      Provider<MultimediaService> routerProvider, Provider<IemFacade> mapperProvider,
      Provider<AddItemToFavoritesUseCase> favoritesUseCaseProvider,
      Provider<Settings> userListsProvider, Provider<GeyserRepository> locationProvider,
      Provider<PlaceUiMapper> contentProvider, Provider<PlaceTypeListMapper> filterProvider,
      Provider<TourStopDetailsAssembler> sortProvider,
      Provider<LayerInteractor> layerInteractorProvider, Provider<PlaceLoader> toursProvider,
      Provider<SwitchableDetailsTracking> analyticsProvider,
      Provider<ErrorMapper> eventsProvider) {
    return new PlacesPresenterFactory(storeProvider, entriesUseCaseProvider, placeRepositoryProvider, routerProvider, mapperProvider, favoritesUseCaseProvider, userListsProvider, locationProvider, contentProvider, filterProvider, sortProvider, layerInteractorProvider, toursProvider, analyticsProvider, eventsProvider);
  }

  /**
   * Builds a helper from values that are already resolved, with no provider involved; the argument
   * order must match the PlaceDetailsHelper constructor, with placesDetailsArgs last.
   */
  public static PlaceDetailsHelper newPresenter(ParkContainerStore store,
      GetEntriesByItemIdUseCase getEntriesByItemIdUseCase, ParkDataSource2 placeRepository,
      MultimediaService router, IemFacade mapper,
      AddItemToFavoritesUseCase addItemToFavoritesUseCase, Settings userListsRouter,
      GeyserRepository locationRepository, PlaceUiMapper content, PlaceTypeListMapper filter,
      TourStopDetailsAssembler sort, LayerInteractor layerInteractor, PlaceLoader tours,
      SwitchableDetailsTracking analytics, ErrorMapper events,
      PlaceDetailsHelper.PlaceDetailsArgs placesDetailsArgs) {
    return new PlaceDetailsHelper(store, getEntriesByItemIdUseCase, placeRepository, router, mapper, addItemToFavoritesUseCase, userListsRouter, locationRepository, content, filter, sort, layerInteractor, tours, analytics, events, placesDetailsArgs);
  }

  /**
   * Each call resolves all fifteen providers in field order and constructs a new helper, so two
   * calls with equal args still give two distinct helpers. The args value is passed through
   * unchecked, and a provider that throws stops the call before the constructor runs.
   */
  public PlaceDetailsHelper get(PlaceDetailsHelper.PlaceDetailsArgs placesDetailsArgs) {
    return newPresenter(storeProvider.get(), entriesUseCaseProvider.get(), placeRepositoryProvider.get(), routerProvider.get(), mapperProvider.get(), favoritesUseCaseProvider.get(), userListsProvider.get(), locationProvider.get(), contentProvider.get(), filterProvider.get(), sortProvider.get(), layerInteractorProvider.get(), toursProvider.get(), analyticsProvider.get(), eventsProvider.get(), placesDetailsArgs);
  }
}
