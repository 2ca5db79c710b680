/*
 * Adapts a RouteComponentFactory to FeaturedScreenViewModel.AssistedFactory, so callers supply
 * only Params and the factory fills the remaining dependencies.
 */
package app.featured.compose2;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class RouteFactoryProvider implements FeaturedScreenViewModel.AssistedFactory {

  private final RouteComponentFactory factory;

  RouteFactoryProvider(RouteComponentFactory factory) {
    this.factory = factory;
  }

  /**
   * Wraps a new adapter in an InstanceFactory, so the returned provider always hands back that one
   * adapter.
   */
  public static Provider providerOf(RouteComponentFactory factory) {
    return InstanceFactory.create(new RouteFactoryProvider(factory));
  }

  @Override
  public FeaturedScreenViewModel create(FeaturedScreenViewModel.Params params) {
    return factory.createRoute(params);
  }
}
