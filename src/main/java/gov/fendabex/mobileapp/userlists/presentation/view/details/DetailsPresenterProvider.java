/*
 * Adapts DetailsPresenterFactory to ListDetailsViewModel.ViewModelFactory, so create(params)
 * forwards straight to createPresenter.
 */
package gov.fendabex.mobileapp.userlists.presentation.view.details;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class DetailsPresenterProvider implements ListDetailsViewModel.ViewModelFactory {
  private final DetailsPresenterFactory factory;

  DetailsPresenterProvider(DetailsPresenterFactory factory) {
    this.factory = factory;
  }

  /**
   * Wraps one new adapter in an InstanceFactory, so every get on the returned provider yields that
   * same adapter.
   */
  public static Provider provide(
      DetailsPresenterFactory factory) {
    return InstanceFactory.create(new DetailsPresenterProvider(factory));
  }

  @Override
  public ListDetailsViewModel create(ListDetailsViewModel.Params input) {
    return factory.createPresenter(input);
  }
}
