package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui;

import Za.d_2;
import Za.f_2;

/**
 * Adapts the factory to PlacesPresenterBuilder. Each get() yields a new PlaceDetailsHelper built
 * from the given args.
 */
public final class PlacesPresenterProvider implements PlaceDetailsHelper.PlacesPresenterBuilder {
  private final PlacesPresenterFactory factory;

  PlacesPresenterProvider(PlacesPresenterFactory factory) {
    this.factory = factory;
  }

  public static f_2<PlaceDetailsHelper.PlacesPresenterBuilder> provide(PlacesPresenterFactory factory) {
    return d_2.a(new PlacesPresenterProvider(factory));
  }

  @Override
  public PlaceDetailsHelper get(PlaceDetailsHelper.PlaceDetailsArgs placesDetailsArgs) {
    return factory.get(placesDetailsArgs);
  }
}
