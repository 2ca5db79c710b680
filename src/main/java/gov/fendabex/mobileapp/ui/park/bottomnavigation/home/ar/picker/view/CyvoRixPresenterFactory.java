/*
 * Builds a CyvoRixScreenViewModel by combining four provider-supplied dependencies with the Params
 * the caller passes to get. Every get call reads each provider once and casts the results to their
 * expected types. It then places the Params third and hands everything to newInstance, which
 * forwards the arguments unchanged to the view model constructor. The providers are the only state
 * the factory holds.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.picker.view;

import app.ar.sites.ParkDataSource2;
import app.ar4.Listener;
import app.context2.ErrorMapper;
import dagger.internal.Provider;

import gov.fendabex.mobileapp.feature.layer.interaction.LayerInteractor;

public final class CyvoRixPresenterFactory {
  private final Provider presenterProvider;

  private final Provider interactorProvider;

  private final Provider useCaseProvider;

  private final Provider dispatcherProvider;

  public CyvoRixPresenterFactory(Provider presenterProvider,
      Provider interactorProvider, Provider useCaseProvider,
      Provider dispatcherProvider) {
    this.presenterProvider = presenterProvider;
    this.interactorProvider = interactorProvider;
    this.useCaseProvider = useCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static CyvoRixPresenterFactory create(Provider presenterProvider,
      Provider interactorProvider, Provider useCaseProvider,
      Provider dispatcherProvider) {
    return new CyvoRixPresenterFactory(presenterProvider, interactorProvider, useCaseProvider, dispatcherProvider);
  }

  /**
   * Parameter names are shifted against their types: useCase carries the Params, dispatcher the
   * Listener and params the ErrorMapper. They reach the constructor in this declared order.
   */
  public static CyvoRixScreenViewModel newInstance(
      ParkDataSource2 presenter, LayerInteractor interactor,
      CyvoRixScreenViewModel.Params useCase, Listener dispatcher,
      ErrorMapper params) {
    return new CyvoRixScreenViewModel(presenter, interactor, useCase, dispatcher, params);
  }

  public CyvoRixScreenViewModel get(CyvoRixScreenViewModel.Params params) {
    // Params sits third in the call. useCaseProvider must supply the Listener and
    // dispatcherProvider the ErrorMapper, or the casts fail.
    return newInstance((ParkDataSource2) presenterProvider.get(), (LayerInteractor) interactorProvider.get(), params,
        (Listener) useCaseProvider.get(), (ErrorMapper) dispatcherProvider.get());
  }
}
