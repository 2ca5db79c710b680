/*
 * Adapts TourDetailsPresenterFactory to TourDetailsViewModel.TourDetailsViewModelFactory. provide
 * wraps one adapter in a Dagger InstanceFactory so every injection shares it, and each
 * create(args) forwards to createPresenter for a new view model.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.details;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class TourDetailsPresenterHolder implements TourDetailsViewModel.TourDetailsViewModelFactory {
  private final TourDetailsPresenterFactory factory;

  TourDetailsPresenterHolder(TourDetailsPresenterFactory factory) {
    this.factory = factory;
  }

  public static Provider<TourDetailsViewModel.TourDetailsViewModelFactory> provide(
      TourDetailsPresenterFactory factory) {
    return InstanceFactory.create(new TourDetailsPresenterHolder(factory));
  }

  @Override
  public TourDetailsViewModel create(TourDetailsViewModel.Params args) {
    return factory.createPresenter(args);
  }
}
