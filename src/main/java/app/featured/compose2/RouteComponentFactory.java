package app.featured.compose2;

import app.context2.ErrorMapper;

import app.tracking.FeaturedTracking;

import park.featured.FeaturedParksMapper;

/**
 * Holds three providers and pairs their values with a caller-supplied Params, so each route gets
 * its own view model built around that Params.
 */
public final class RouteComponentFactory {

  private final Za.f_2 firstProvider;

  private final Za.f_2 secondProvider;

  private final Za.f_2 thirdProvider;

  public RouteComponentFactory(
      Za.f_2 firstProvider,
      Za.f_2 secondProvider,
      Za.f_2 thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static RouteComponentFactory of(Za.f_2 firstProvider,
      Za.f_2 secondProvider, Za.f_2 thirdProvider) {
    return new RouteComponentFactory(firstProvider, secondProvider, thirdProvider);
  }

  public static FeaturedScreenViewModel create(FeaturedParksMapper firstArg,
      ErrorMapper secondArg, FeaturedScreenViewModel.Params thirdArg,
      FeaturedTracking fourthArg) {
    return new FeaturedScreenViewModel(firstArg, secondArg, thirdArg, fourthArg);
  }

  /**
   * Reads all three providers on every call; each cast throws ClassCastException if a provider
   * yields another type.
   */
  public FeaturedScreenViewModel createRoute(FeaturedScreenViewModel.Params from) {
    return create((FeaturedParksMapper) firstProvider.get(),
        (ErrorMapper) secondProvider.get(), from, (FeaturedTracking) thirdProvider.get());
  }
}
