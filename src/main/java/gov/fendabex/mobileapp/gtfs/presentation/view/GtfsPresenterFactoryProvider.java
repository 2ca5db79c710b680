/*
 * Adapts a GtfsPresenterFactory to GtfsViewModel.AssistedFactory, so code holding that interface
 * can make view models from GtfsParams; create forwards the params unchanged.
 */
package gov.fendabex.mobileapp.gtfs.presentation.view;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class GtfsPresenterFactoryProvider implements GtfsViewModel.AssistedFactory {
  private final GtfsPresenterFactory factory;

  GtfsPresenterFactoryProvider(GtfsPresenterFactory factory) {
    this.factory = factory;
  }

  @Override
  public GtfsViewModel create(GtfsViewModel.GtfsParams gtfsParams) {
    return factory.createPresenter(gtfsParams);
  }

  /**
   * Wraps a single adapter in an InstanceFactory, so every get on the returned provider gives back
   * that same adapter.
   */
  public static Provider<GtfsViewModel.AssistedFactory> createProvider(
      GtfsPresenterFactory factory) {
    return InstanceFactory.create(
        new GtfsPresenterFactoryProvider(factory)
    );
  }
}
