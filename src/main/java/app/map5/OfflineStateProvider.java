/*
 * Supplies MapOfflineViewModel instances by pulling an OfflineStateSource, a ToggleState and a
 * PermissionFlow.ResultTracker from three injected providers. Construction happens in the static
 * create, which get calls with freshly fetched values, so each get returns a new view model. The
 * static of is a shorthand for the constructor.
 */
package app.map5;

import dagger.internal.Provider;

import dagger.internal.Factory;

import gov.fendabex.mobileapp.offlineStorage.data.OfflineStateSource;

import app.park.repository.ToggleState;

import app.permission.PermissionFlow;

public final class OfflineStateProvider implements Factory {

  /**
   * Expected to yield OfflineStateSource; any other type fails at the cast in get.
   */
  private final Provider sourceProvider;

  private final Provider stateProvider;

  /**
   * Expected to yield a PermissionFlow.ResultTracker, passed as the third constructor argument.
   */
  private final Provider listenerProvider;

  public OfflineStateProvider(
      Provider sourceProvider,
      Provider stateProvider,
      Provider listenerProvider) {
    this.sourceProvider = sourceProvider;
    this.stateProvider = stateProvider;
    this.listenerProvider = listenerProvider;
  }

  public static OfflineStateProvider of(Provider sourceProvider,
      Provider stateProvider, Provider listenerProvider) {
    return new OfflineStateProvider(sourceProvider, stateProvider, listenerProvider);
  }

  public static MapOfflineViewModel create(OfflineStateSource firstArg,
      ToggleState secondArg, PermissionFlow.ResultTracker thirdArg) {
    return new MapOfflineViewModel(firstArg, secondArg, thirdArg);
  }

  /**
   * Fetches all three dependencies anew on every call, in constructor order: source, toggle state,
   * result tracker.
   */
  @Override
  public MapOfflineViewModel get() {
    return create((OfflineStateSource) sourceProvider.get(), (ToggleState) stateProvider.get(),
        (PermissionFlow.ResultTracker) listenerProvider.get());
  }
}
