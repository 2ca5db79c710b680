/*
 * Builds FeaturedScreenViewModel instances by joining three injected dependencies with
 * caller-supplied Params. The static create wires arguments directly, while createRoute pulls
 * fresh dependencies from the providers on every call. RouteFactoryProvider delegates to
 * createRoute.
 */
package app.featured.compose2;

import app.context2.ErrorMapper;
import dagger.internal.Provider;

import app.tracking.FeaturedTracking;

import park.featured.FeaturedParksMapper;

public final class RouteComponentFactory {

  /**
   * Must yield a FeaturedParksMapper; the cast in createRoute throws ClassCastException otherwise.
   */
  private final Provider firstProvider;

  private final Provider secondProvider;

  /**
   * Must yield a FeaturedTracking, passed as the view model's fourth constructor argument.
   */
  private final Provider thirdProvider;

  public RouteComponentFactory(
      Provider firstProvider,
      Provider secondProvider,
      Provider thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static RouteComponentFactory of(Provider firstProvider,
      Provider secondProvider, Provider thirdProvider) {
    return new RouteComponentFactory(firstProvider, secondProvider, thirdProvider);
  }

  public static FeaturedScreenViewModel create(FeaturedParksMapper firstArg,
      ErrorMapper secondArg, FeaturedScreenViewModel.Params thirdArg,
      FeaturedTracking fourthArg) {
    return new FeaturedScreenViewModel(firstArg, secondArg, thirdArg, fourthArg);
  }

  /**
   * Each call asks all three providers again, so whether dependencies are shared depends on the
   * providers' own scoping. The Params goes in third position, between the error mapper and the
   * tracking.
   */
  public FeaturedScreenViewModel createRoute(FeaturedScreenViewModel.Params from) {
    return create((FeaturedParksMapper) firstProvider.get(),
        (ErrorMapper) secondProvider.get(), from, (FeaturedTracking) thirdProvider.get());
  }
}
