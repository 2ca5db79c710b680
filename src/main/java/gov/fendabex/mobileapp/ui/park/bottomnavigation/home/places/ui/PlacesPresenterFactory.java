package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui;

import Za.f_2;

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

/**
 * Builds PlaceDetailsHelper instances that need both graph-provided dependencies and a per-screen
 * PlaceDetailsArgs, which only the caller can supply.
 */
public final class PlacesPresenterFactory {
  private final f_2<ParkContainerStore> storeProvider;

  private final f_2<GetEntriesByItemIdUseCase> entriesUseCaseProvider;

  private final f_2<ParkDataSource2> placeRepositoryProvider;

  private final f_2<MultimediaService> routerProvider;

  private final f_2<IemFacade> mapperProvider;

  private final f_2<AddItemToFavoritesUseCase> favoritesUseCaseProvider;

  private final f_2<Settings> userListsProvider;

  private final f_2<GeyserRepository> locationProvider;

  private final f_2<PlaceUiMapper> contentProvider;

  private final f_2<PlaceTypeListMapper> filterProvider;

  private final f_2<TourStopDetailsAssembler> sortProvider;

  private final f_2<LayerInteractor> layerInteractorProvider;

  private final f_2<PlaceLoader> toursProvider;

  private final f_2<SwitchableDetailsTracking> analyticsProvider;

  private final f_2<ErrorMapper> eventsProvider;

  /**
   * Only stores the providers. Nothing is resolved here, so building the factory creates none of
   * the fifteen dependencies.
   */
  public PlacesPresenterFactory(f_2<ParkContainerStore> storeProvider,
      f_2<GetEntriesByItemIdUseCase> entriesUseCaseProvider,
      f_2<ParkDataSource2> placeRepositoryProvider,
      f_2<MultimediaService> routerProvider, f_2<IemFacade> mapperProvider,
      f_2<AddItemToFavoritesUseCase> favoritesUseCaseProvider,
      f_2<Settings> userListsProvider, f_2<GeyserRepository> locationProvider,
      f_2<PlaceUiMapper> contentProvider, f_2<PlaceTypeListMapper> filterProvider,
      f_2<TourStopDetailsAssembler> sortProvider,
      f_2<LayerInteractor> layerInteractorProvider, f_2<PlaceLoader> toursProvider,
      f_2<SwitchableDetailsTracking> analyticsProvider,
      f_2<ErrorMapper> eventsProvider) {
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
   * Static entry point for the generated graph; same result as calling the constructor.
   */
  public static PlacesPresenterFactory create(f_2<ParkContainerStore> storeProvider,
      f_2<GetEntriesByItemIdUseCase> entriesUseCaseProvider,
      f_2<ParkDataSource2> placeRepositoryProvider,
      f_2<MultimediaService> routerProvider, f_2<IemFacade> mapperProvider,
      f_2<AddItemToFavoritesUseCase> favoritesUseCaseProvider,
      f_2<Settings> userListsProvider, f_2<GeyserRepository> locationProvider,
      f_2<PlaceUiMapper> contentProvider, f_2<PlaceTypeListMapper> filterProvider,
      f_2<TourStopDetailsAssembler> sortProvider,
      f_2<LayerInteractor> layerInteractorProvider, f_2<PlaceLoader> toursProvider,
      f_2<SwitchableDetailsTracking> analyticsProvider,
      f_2<ErrorMapper> eventsProvider) {
    return new PlacesPresenterFactory(storeProvider, entriesUseCaseProvider, placeRepositoryProvider, routerProvider, mapperProvider, favoritesUseCaseProvider, userListsProvider, locationProvider, contentProvider, filterProvider, sortProvider, layerInteractorProvider, toursProvider, analyticsProvider, eventsProvider);
  }

  /**
   * Arguments go to the PlaceDetailsHelper constructor by position. Adding or reordering a
   * dependency means changing this list, get() and the constructor together.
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
   * Each call resolves all fifteen providers again and returns a new PlaceDetailsHelper. Whether
   * the dependencies themselves are shared depends on each provider's scope. The args are passed
   * through unchanged.
   */
  public PlaceDetailsHelper get(PlaceDetailsHelper.PlaceDetailsArgs placesDetailsArgs) {
    return newPresenter(storeProvider.get(), entriesUseCaseProvider.get(), placeRepositoryProvider.get(), routerProvider.get(), mapperProvider.get(), favoritesUseCaseProvider.get(), userListsProvider.get(), locationProvider.get(), contentProvider.get(), filterProvider.get(), sortProvider.get(), layerInteractorProvider.get(), toursProvider.get(), analyticsProvider.get(), eventsProvider.get(), placesDetailsArgs);
  }
}
