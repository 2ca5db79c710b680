package app.home2;

import Za.f_2;

import app.events.MaybeSupplier;
import app.navigation11.NavigationItems;

public final class StateViewModelFactory implements Za.c_2 {
  private final f_2 navigationItemsProvider;

  private final f_2 globalMessageProvider;

  public StateViewModelFactory(f_2 navigationItemsProvider, f_2 globalMessageProvider) {
    this.navigationItemsProvider = navigationItemsProvider;
    this.globalMessageProvider = globalMessageProvider;
  }

  /**
   * Each call builds a new GlobalMenuViewModel. A provider yielding the wrong type fails here with
   * ClassCastException.
   */
  @Override
  public GlobalMenuViewModel get() {
    return newInstance((NavigationItems) navigationItemsProvider.get(),
        (MaybeSupplier) globalMessageProvider.get());
  }

  public static StateViewModelFactory create(f_2 navigationItemsProvider,
      f_2 globalMessageProvider) {
    return new StateViewModelFactory(navigationItemsProvider, globalMessageProvider);
  }

  /**
   * Bypasses the providers, so callers must supply both dependencies directly.
   */
  public static GlobalMenuViewModel newInstance(NavigationItems navigationItems,
      MaybeSupplier globalMessage) {
    return new GlobalMenuViewModel(navigationItems, globalMessage);
  }
}
