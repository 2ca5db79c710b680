package app.data.providers;

import Za.c_2;
import Za.f_2;

import app.ui2.DistanceCalculator;

public final class RepositoryProvider implements c_2 {
  private final f_2 factory;

  public RepositoryProvider(f_2 factory) {
    this.factory = factory;
  }

  public static RepositoryProvider of(f_2 p) {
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
