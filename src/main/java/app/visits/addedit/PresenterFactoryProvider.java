/*
 * Adapts VisitsPresenterFactoryInputs to AddEditVisitViewModel.AssistedFactory: create forwards
 * params to createPresenter, and provide wraps one new adapter in a dagger InstanceFactory.
 */
package app.visits.addedit;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class PresenterFactoryProvider implements AddEditVisitViewModel.AssistedFactory {
  private final VisitsPresenterFactoryInputs holder;

  PresenterFactoryProvider(VisitsPresenterFactoryInputs holder) {
    this.holder = holder;
  }

  public static Provider provide(VisitsPresenterFactoryInputs holder) {
    return InstanceFactory.create(new PresenterFactoryProvider(holder));
  }

  @Override
  public AddEditVisitViewModel create(AddEditVisitViewModel.Params params) {
    return holder.createPresenter(params);
  }
}
