package app.visits.addedit;

import Za.d_2;
import Za.f_2;

public final class PresenterFactoryProvider implements AddEditVisitViewModel.AssistedFactory {
  private final VisitsPresenterFactoryInputs holder;

  /**
   * Package-private; outside code obtains it through provide(), and each create() delegates to
   * holder.
   */
  PresenterFactoryProvider(VisitsPresenterFactoryInputs holder) {
    this.holder = holder;
  }

  public static f_2 provide(VisitsPresenterFactoryInputs holder) {
    return d_2.a(new PresenterFactoryProvider(holder));
  }

  @Override
  public AddEditVisitViewModel create(AddEditVisitViewModel.Params params) {
    return holder.createPresenter(params);
  }
}
