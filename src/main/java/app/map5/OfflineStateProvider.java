package app.map5;

import Za.c_2;

import gov.fendabex.mobileapp.offlineStorage.data.OfflineStateSource;

import app.park.repository.ToggleState;

import app.permission.PermissionFlow;

public final class OfflineStateProvider implements c_2 {

  private final Za.f_2 sourceProvider;

  private final Za.f_2 stateProvider;

  private final Za.f_2 listenerProvider;

  public OfflineStateProvider(
      Za.f_2 sourceProvider,
      Za.f_2 stateProvider,
      Za.f_2 listenerProvider) {
    this.sourceProvider = sourceProvider;
    this.stateProvider = stateProvider;
    this.listenerProvider = listenerProvider;
  }

  public static OfflineStateProvider of(Za.f_2 sourceProvider,
      Za.f_2 stateProvider, Za.f_2 listenerProvider) {
    return new OfflineStateProvider(sourceProvider, stateProvider, listenerProvider);
  }

  public static MapOfflineViewModel create(OfflineStateSource firstArg,
      ToggleState secondArg, PermissionFlow.ResultTracker thirdArg) {
    return new MapOfflineViewModel(firstArg, secondArg, thirdArg);
  }

  /**
   * Each call builds a new MapOfflineViewModel from fresh provider values, in the order source,
   * state, tracker. A cast throws ClassCastException if a provider yields another type.
   */
  @Override
  public MapOfflineViewModel get() {
    return create((OfflineStateSource) sourceProvider.get(), (ToggleState) stateProvider.get(),
        (PermissionFlow.ResultTracker) listenerProvider.get());
  }
}
