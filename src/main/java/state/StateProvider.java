package state;

import app.state.StateViewModel;
import dagger.internal.Factory;

/** The view model factory entry for the AR scene fragment's StateViewModel (its map key in the component). */
public final class StateProvider implements Factory<StateViewModel> {
  @Override
  public StateViewModel get() {
    return newInstance();
  }

  public static StateProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static StateViewModel newInstance() {
    return new StateViewModel();
  }

  private abstract static class InstanceHolder {
    static final StateProvider INSTANCE = new StateProvider();
  }
}
