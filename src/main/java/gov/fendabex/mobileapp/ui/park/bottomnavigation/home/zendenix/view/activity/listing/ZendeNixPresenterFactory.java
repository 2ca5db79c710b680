/*
 * Builds a ZendeNixViewModel from five provider-supplied dependencies plus the Params given to
 * get. Each get call reads every provider once and casts each value. It then slots the params
 * fourth, between the LayerInteractor and the SheetValue, and calls newInstance, which passes
 * everything unchanged to the view model constructor. The five provider references are the
 * factory's only state.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.zendenix.view.activity.listing;


import dagger.internal.Provider;
import app.context2.ErrorMapper;
import app.park.analytics.SheetValue;
import app.passport.render.PassportStampMapper;
import gov.fendabex.mobileapp.feature.layer.interaction.LayerInteractor;
import gov.fendabex.mobileapp.park.data.ParkContainerStore;

public final class ZendeNixPresenterFactory {
  private final Provider storeProvider;

  private final Provider repositoryProvider;

  private final Provider interactorProvider;

  private final Provider mapperProvider;

  private final Provider dispatcherProvider;

  public ZendeNixPresenterFactory(Provider storeProvider,
      Provider repositoryProvider, Provider interactorProvider,
      Provider mapperProvider, Provider dispatcherProvider) {
    this.storeProvider = storeProvider;
    this.repositoryProvider = repositoryProvider;
    this.interactorProvider = interactorProvider;
    this.mapperProvider = mapperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static ZendeNixPresenterFactory create(Provider storeProvider,
      Provider repositoryProvider, Provider interactorProvider,
      Provider mapperProvider, Provider dispatcherProvider) {
    return new ZendeNixPresenterFactory(storeProvider, repositoryProvider, interactorProvider, mapperProvider, dispatcherProvider);
  }

  /**
   * Argument order matches the constructor: store, stateMapper, interactor, params, mapper,
   * dispatcher.
   */
  public static ZendeNixViewModel newInstance(ParkContainerStore store,
      PassportStampMapper stateMapper, LayerInteractor interactor,
      ZendeNixViewModel.Params params, SheetValue mapper,
      ErrorMapper dispatcher) {
    return new ZendeNixViewModel(store, stateMapper, interactor, params, mapper, dispatcher);
  }

  public ZendeNixViewModel get(ZendeNixViewModel.Params params) {
    // repositoryProvider must yield a PassportStampMapper, which fills stateMapper, and
    // mapperProvider a SheetValue. A provider of another type fails the cast with
    // ClassCastException.
    return newInstance((ParkContainerStore) storeProvider.get(), (PassportStampMapper) repositoryProvider.get(),
        (LayerInteractor) interactorProvider.get(), params, (SheetValue) mapperProvider.get(),
        (ErrorMapper) dispatcherProvider.get());
  }
}
