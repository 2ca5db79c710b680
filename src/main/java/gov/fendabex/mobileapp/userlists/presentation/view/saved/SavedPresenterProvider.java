/*
 * Forwards each create call unchanged to the wrapped SavedPresenterFactory's createPresenter, so
 * the Params given by the caller reach the new view model as is.
 */
package gov.fendabex.mobileapp.userlists.presentation.view.saved;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * Exposes SavedPresenterFactory through ParkSavedListViewModel.Factory, whose method here
 * is create.
 */
public final class SavedPresenterProvider implements ParkSavedListViewModel.Factory {
  private final SavedPresenterFactory factory;

  SavedPresenterProvider(SavedPresenterFactory factory) {
    this.factory = factory;
  }

  /**
   * The constructor is package-private, so code outside the package gets an adapter through this
   * method, whose InstanceFactory returns the same adapter on every get.
   */
  public static Provider provide(
      SavedPresenterFactory factory) {
    return InstanceFactory.create(new SavedPresenterProvider(factory));
  }

  @Override
  public ParkSavedListViewModel create(ParkSavedListViewModel.Params input) {
    return factory.createPresenter(input);
  }
}
