/*
 * Builds a GeyserScreenViewModel from four dependencies drawn from providers plus the Params the
 * caller hands to get. Each get call reads every provider once, casts to the types newInstance
 * expects and appends the params last. newInstance then just invokes the view model constructor.
 * The factory holds only the provider references, so instances share state only through what the
 * providers return.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.geyser.screen;


import dagger.internal.Provider;
import app.context2.ErrorMapper;
import app.park.analytics.GeyserModule;
import geyser.GeyserPredictionRepository;

import gov.fendabex.mobileapp.park.data.ParkContainerStore;

public final class GeyserPresenterFactory {
  private final Provider repositoryProvider;

  private final Provider storeProvider;

  private final Provider useCaseProvider;

  private final Provider dispatcherProvider;

  public GeyserPresenterFactory(Provider repositoryProvider,
      Provider storeProvider, Provider useCaseProvider,
      Provider dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
    this.useCaseProvider = useCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static GeyserPresenterFactory create(Provider repositoryProvider,
      Provider storeProvider, Provider useCaseProvider,
      Provider dispatcherProvider) {
    return new GeyserPresenterFactory(repositoryProvider, storeProvider, useCaseProvider, dispatcherProvider);
  }

  public static GeyserScreenViewModel newInstance(GeyserModule repository,
      ParkContainerStore store, GeyserPredictionRepository useCase,
      ErrorMapper dispatcher, GeyserScreenViewModel.Params params) {
    return new GeyserScreenViewModel(repository, store, useCase, dispatcher, params);
  }

  public GeyserScreenViewModel get(GeyserScreenViewModel.Params params) {
    // Go by the casts: repositoryProvider must yield a GeyserModule, useCaseProvider a
    // GeyserPredictionRepository and dispatcherProvider an ErrorMapper. A mismatch throws
    // ClassCastException here.
    return newInstance((GeyserModule) repositoryProvider.get(), (ParkContainerStore) storeProvider.get(),
        (GeyserPredictionRepository) useCaseProvider.get(), (ErrorMapper) dispatcherProvider.get(), params);
  }
}
