/*
 * Dagger factory for StateViewModel: one shared factory instance, created lazily by the holder
 * class, that builds a new view model on every get().
 */
package state;

import app.state.StateViewModel;
import dagger.internal.Factory;

public final class StateProvider implements Factory<StateViewModel> {
  private abstract static class SingletonHolder {
    static final StateProvider INSTANCE = new StateProvider();
  }

  public static StateProvider getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static StateViewModel create() {
    return new StateViewModel();
  }

  @Override
  public StateViewModel get() {
    return create();
  }
}
