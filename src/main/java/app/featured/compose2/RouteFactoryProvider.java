package app.featured.compose2;

/**
 * Every create call is passed unchanged to the same RouteComponentFactory.
 */
public final class RouteFactoryProvider implements FeaturedScreenViewModel.AssistedFactory {

  private final RouteComponentFactory factory;

  RouteFactoryProvider(RouteComponentFactory factory) {
    this.factory = factory;
  }

  public static Za.f_2 providerOf(RouteComponentFactory factory) {
    return Za.d_2.a(new RouteFactoryProvider(factory));
  }

  @Override
  public FeaturedScreenViewModel create(FeaturedScreenViewModel.Params params) {
    return factory.createRoute(params);
  }
}
