package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.details;

import Za.d_2;
import Za.f_2;

/**
 * Adapts the factory to TourDetailsViewModelFactory. Every create() returns a new view model for
 * the given Params.
 */
public final class TourDetailsPresenterHolder implements TourDetailsViewModel.TourDetailsViewModelFactory {
  private final TourDetailsPresenterFactory factory;

  TourDetailsPresenterHolder(TourDetailsPresenterFactory factory) {
    this.factory = factory;
  }

  public static f_2<TourDetailsViewModel.TourDetailsViewModelFactory> provide(
      TourDetailsPresenterFactory factory) {
    return d_2.a(new TourDetailsPresenterHolder(factory));
  }

  @Override
  public TourDetailsViewModel create(TourDetailsViewModel.Params args) {
    return factory.createPresenter(args);
  }
}
