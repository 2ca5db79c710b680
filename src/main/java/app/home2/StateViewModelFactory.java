/*
 * Dagger factory for GlobalMenuViewModel. It stores two untyped providers, and each get() resolves
 * both, casts them to NavigationItems and MaybeSupplier, and builds a new view model through
 * newInstance.
 */
package app.home2;

import dagger.internal.Factory;

import dagger.internal.Provider;

import app.events.MaybeSupplier;
import app.navigation11.NavigationItems;

public final class StateViewModelFactory implements Factory {
  /**
   * get() casts this provider's value to NavigationItems, and the other provider's value to
   * MaybeSupplier.
   */
  private final Provider navigationItemsProvider;

  private final Provider globalMessageProvider;

  public StateViewModelFactory(Provider navigationItemsProvider, Provider globalMessageProvider) {
    this.navigationItemsProvider = navigationItemsProvider;
    this.globalMessageProvider = globalMessageProvider;
  }

  /**
   * Every call resolves both providers again and constructs a new view model. A provider that
   * yields another type fails here with ClassCastException.
   */
  @Override
  public GlobalMenuViewModel get() {
    return newInstance((NavigationItems) navigationItemsProvider.get(),
        (MaybeSupplier) globalMessageProvider.get());
  }

  public static StateViewModelFactory create(Provider navigationItemsProvider,
      Provider globalMessageProvider) {
    return new StateViewModelFactory(navigationItemsProvider, globalMessageProvider);
  }

  public static GlobalMenuViewModel newInstance(NavigationItems navigationItems,
      MaybeSupplier globalMessage) {
    return new GlobalMenuViewModel(navigationItems, globalMessage);
  }
}
