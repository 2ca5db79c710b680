/*
 * Factory that builds a new NearbyTrailFinder on each get(), first pulling a DistanceCalculator
 * from the wrapped provider; the cast fails with ClassCastException if that provider yields
 * another type.
 */
package app.data.providers;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.ui2.DistanceCalculator;

public final class RepositoryProvider implements Factory {
  private final Provider factory;

  public RepositoryProvider(Provider factory) {
    this.factory = factory;
  }

  public static RepositoryProvider of(Provider p) {
    return new RepositoryProvider(p);
  }

  public static NearbyTrailFinder create(DistanceCalculator calculator) {
    return new NearbyTrailFinder(calculator);
  }

  @Override
  public NearbyTrailFinder get() {
    return create((DistanceCalculator) factory.get());
  }
}
