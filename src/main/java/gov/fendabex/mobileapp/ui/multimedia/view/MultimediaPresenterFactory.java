/*
 * Builds a MultimediaScreenViewModel from four dependencies pulled from providers plus
 * MultimediaParams supplied by the caller. The constructor, or the static create, stores the
 * providers. Each get call then reads every provider once, casts the values and passes them with
 * the params to newInstance, which runs the view model constructor. The factory keeps no other
 * state, so two view models share only what the providers themselves hand back.
 */
package gov.fendabex.mobileapp.ui.multimedia.view;

import app.context2.ErrorMapper;
import app.park.analytics.ActionRouter;
import app.park.images.ItemColorPalette;
import dagger.internal.Provider;

import gov.fendabex.mobileapp.park.data.ParkContainerStore;

public final class MultimediaPresenterFactory {
  private final Provider dataProvider;

  private final Provider storeProvider;

  private final Provider useCaseProvider;

  private final Provider dispatcherProvider;

  public MultimediaPresenterFactory(Provider dataProvider, Provider storeProvider,
      Provider useCaseProvider, Provider dispatcherProvider) {
    this.dataProvider = dataProvider;
    this.storeProvider = storeProvider;
    this.useCaseProvider = useCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static MultimediaPresenterFactory create(Provider dataProvider,
      Provider storeProvider, Provider useCaseProvider,
      Provider dispatcherProvider) {
    return new MultimediaPresenterFactory(dataProvider, storeProvider, useCaseProvider, dispatcherProvider);
  }

  public static MultimediaScreenViewModel newInstance(ActionRouter data,
      ParkContainerStore store, ItemColorPalette useCase, MultimediaScreenViewModel.MultimediaParams params,
      ErrorMapper dispatcher) {
    return new MultimediaScreenViewModel(data, store, useCase, params, dispatcher);
  }

  public MultimediaScreenViewModel get(MultimediaScreenViewModel.MultimediaParams params) {
    // Go by the casts, not the field names: dataProvider must yield an ActionRouter and
    // useCaseProvider an ItemColorPalette. The params go fourth, as the constructor expects.
    // Provider is raw here, so any wrong type fails at once with ClassCastException.
    return newInstance((ActionRouter) dataProvider.get(), (ParkContainerStore) storeProvider.get(),
        (ItemColorPalette) useCaseProvider.get(), params, (ErrorMapper) dispatcherProvider.get());
  }
}
