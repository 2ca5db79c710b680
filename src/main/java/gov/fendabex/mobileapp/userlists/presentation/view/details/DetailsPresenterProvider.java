package gov.fendabex.mobileapp.userlists.presentation.view.details;

import Za.d_2;
import Za.f_2;

/**
 * Adapts DetailsPresenterFactory to ListDetailsViewModel.ViewModelFactory, so the activity depends
 * only on that interface.
 */
public final class DetailsPresenterProvider implements ListDetailsViewModel.ViewModelFactory {
  private final DetailsPresenterFactory factory;

  /**
   * Package-private. Other packages get an instance only through provide().
   */
  DetailsPresenterProvider(DetailsPresenterFactory factory) {
    this.factory = factory;
  }

  public static f_2 provide(
      DetailsPresenterFactory factory) {
    return d_2.a(new DetailsPresenterProvider(factory));
  }

  @Override
  public ListDetailsViewModel createPresenter(ListDetailsViewModel.Params input) {
    return factory.createPresenter(input);
  }
}
