/*
 * Typed factory whose get() builds a new PickerViewModel on each call; the factory itself is one
 * shared instance, created when getInstance first loads the holder class.
 */
package app.ui.injection;

import dagger.internal.Factory;

public final class VisitSingletonProvider implements Factory<PickerViewModel> {
  private abstract static class SingletonHolder {
    static final VisitSingletonProvider INSTANCE = new VisitSingletonProvider();
  }

  public static VisitSingletonProvider getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static PickerViewModel create() {
    return new PickerViewModel();
  }

  @Override
  public PickerViewModel get() {
    return create();
  }
}
