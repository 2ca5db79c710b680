/*
 * Factory whose get() returns a new TourStopDetailsAssembler on every call, while getInstance
 * returns one shared factory that is created when the nested holder class is first initialized.
 */
package app.data.providers;

import dagger.internal.Factory;

public final class ManagerSingletonProvider implements Factory {
  private abstract static class SingletonHolder {
    static final ManagerSingletonProvider INSTANCE = new ManagerSingletonProvider();
  }

  public static ManagerSingletonProvider getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static TourStopDetailsAssembler create() {
    return new TourStopDetailsAssembler();
  }

  @Override
  public TourStopDetailsAssembler get() {
    return create();
  }
}
