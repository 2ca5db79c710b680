/*
 * Builds MapPinsViewModel instances for Dagger from four providers. create keeps the providers,
 * and get resolves each of them on every call and passes the results to newInstance, which calls
 * the MapPinsViewModel constructor. There is no runtime parameter, so this class can serve
 * directly as a Provider of the view model.
 */
package gov.fendabex.mobileapp.ui.global.findapark.view.fragments;

import app.amenities2.TourMarkerFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import gov.fendabex.mobileapp.feature.layer.interaction.LayerInteractor;
import gov.fendabex.mobileapp.park.data.ParkContainerStore;

import app.pins.PinFactory;

public final class FindAParkFragmentFactory implements Factory<MapPinsViewModel> {
  private final Provider<ParkContainerStore> storeProvider;

  private final Provider<LayerInteractor> interactorProvider;

  /**
   * stateProvider yields a TourMarkerFactory and resourceProvider yields a PinFactory; newInstance
   * receives them as state and resource.
   */
  private final Provider<TourMarkerFactory> stateProvider;

  private final Provider<PinFactory> resourceProvider;

  public FindAParkFragmentFactory(Provider<ParkContainerStore> storeProvider,
      Provider<LayerInteractor> interactorProvider, Provider<TourMarkerFactory> stateProvider,
      Provider<PinFactory> resourceProvider) {
    this.storeProvider = storeProvider;
    this.interactorProvider = interactorProvider;
    this.stateProvider = stateProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public MapPinsViewModel get() {
    // Each get makes a new view model; whether its dependencies are shared between view models
    // depends on how their providers are scoped.
    return newInstance(storeProvider.get(), interactorProvider.get(), stateProvider.get(), resourceProvider.get());
  }

  public static FindAParkFragmentFactory create(Provider<ParkContainerStore> storeProvider,
      Provider<LayerInteractor> interactorProvider, Provider<TourMarkerFactory> stateProvider,
      Provider<PinFactory> resourceProvider) {
    return new FindAParkFragmentFactory(storeProvider, interactorProvider, stateProvider, resourceProvider);
  }

  public static MapPinsViewModel newInstance(ParkContainerStore store, LayerInteractor interactor,
      TourMarkerFactory state, PinFactory resource) {
    return new MapPinsViewModel(store, interactor, state, resource);
  }
}
