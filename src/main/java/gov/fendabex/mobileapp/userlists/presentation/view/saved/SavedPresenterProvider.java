package gov.fendabex.mobileapp.userlists.presentation.view.saved;

import Za.d_2;
import Za.f_2;

/**
 * Exposes SavedPresenterFactory through ParkSavedListViewModel.ViewModelFactory, whose method here
 * is create.
 */
public final class SavedPresenterProvider implements ParkSavedListViewModel.ViewModelFactory {
  private final SavedPresenterFactory factory;

  /**
   * Package-private. Outside callers go through provide().
   */
  SavedPresenterProvider(SavedPresenterFactory factory) {
    this.factory = factory;
  }

  public static f_2 provide(
      SavedPresenterFactory factory) {
    return d_2.a(new SavedPresenterProvider(factory));
  }

  @Override
  public ParkSavedListViewModel create(ParkSavedListViewModel.Params input) {
    return factory.createPresenter(input);
  }
}
