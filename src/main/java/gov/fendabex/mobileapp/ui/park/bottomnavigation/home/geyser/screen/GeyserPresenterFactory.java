package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.geyser.screen;

import app.context2.ErrorMapper;
import app.park.analytics.GeyserModule;
import app.provider.Provider2;

import geyser.GeyserPredictionRepository;

import gov.fendabex.mobileapp.park.data.ParkContainerStore;

public final class GeyserPresenterFactory {
  private final Provider2 repositoryProvider;

  private final Provider2 storeProvider;

  private final Provider2 useCaseProvider;

  private final Provider2 dispatcherProvider;

  public GeyserPresenterFactory(Provider2 repositoryProvider,
      Provider2 storeProvider, Provider2 useCaseProvider,
      Provider2 dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
    this.useCaseProvider = useCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static GeyserPresenterFactory create(Provider2 repositoryProvider,
      Provider2 storeProvider, Provider2 useCaseProvider,
      Provider2 dispatcherProvider) {
    return new GeyserPresenterFactory(repositoryProvider, storeProvider, useCaseProvider, dispatcherProvider);
  }

  /**
   * Parameter order must match the view model constructor. Here params comes last, after the error
   * mapper.
   */
  public static GeyserScreenViewModel newInstance(GeyserModule repository,
      ParkContainerStore store, GeyserPredictionRepository useCase,
      ErrorMapper dispatcher, GeyserScreenViewModel.Params params) {
    return new GeyserScreenViewModel(repository, store, useCase, dispatcher, params);
  }

  /**
   * Each call fetches every dependency from its provider once and builds a new view model. A
   * provider of the wrong type fails the cast with ClassCastException.
   */
  public GeyserScreenViewModel get(GeyserScreenViewModel.Params params) {
    return newInstance((GeyserModule) repositoryProvider.get(), (ParkContainerStore) storeProvider.get(),
        (GeyserPredictionRepository) useCaseProvider.get(), (ErrorMapper) dispatcherProvider.get(), params);
  }
}
