/*
 * Adapts PlacesPresenterFactory to the PlaceDetailsHelper.PlacesPresenterBuilder interface.
 * provide wraps a single adapter in a Dagger InstanceFactory, so every injection of the builder
 * gets that same object. Each get(args) call forwards to factory.get(args) and returns a new
 * helper.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class PlacesPresenterProvider implements PlaceDetailsHelper.PlacesPresenterBuilder {
  private final PlacesPresenterFactory factory;

  PlacesPresenterProvider(PlacesPresenterFactory factory) {
    this.factory = factory;
  }

  public static Provider<PlaceDetailsHelper.PlacesPresenterBuilder> provide(PlacesPresenterFactory factory) {
    return InstanceFactory.create(new PlacesPresenterProvider(factory));
  }

  @Override
  public PlaceDetailsHelper get(PlaceDetailsHelper.PlaceDetailsArgs placesDetailsArgs) {
    return factory.get(placesDetailsArgs);
  }
}
