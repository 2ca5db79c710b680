/*
 * Supplies RemoveMapPinHiddenAmenitiesUseCase instances through Dagger; the use case takes no
 * constructor arguments.
 */
package gov.fendabex.mobileapp.park.data;

import dagger.internal.Factory;

public final class RemoveMapPinHiddenAmenitiesUseCase_Factory implements Factory<RemoveMapPinHiddenAmenitiesUseCase> {
  @Override
  public RemoveMapPinHiddenAmenitiesUseCase get() {
    return newInstance();
  }

  public static RemoveMapPinHiddenAmenitiesUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoveMapPinHiddenAmenitiesUseCase newInstance() {
    return new RemoveMapPinHiddenAmenitiesUseCase();
  }

  /**
   * Holds the one shared factory, which the JVM creates the first time create is called; get still
   * returns a new use case on every call.
   */
  private static final class InstanceHolder {
    static final RemoveMapPinHiddenAmenitiesUseCase_Factory INSTANCE = new RemoveMapPinHiddenAmenitiesUseCase_Factory();
  }
}
