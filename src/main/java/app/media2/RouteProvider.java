/*
 * Dagger factory for VisitsRepositoryImpl: get() asks sourceProvider for a VisitsDao on each call
 * and passes it to instantiate, which builds a new repository every time; create only wraps the
 * provider.
 */
package app.media2;

import app.data.dao.VisitsDao;

import dagger.internal.Factory;

import dagger.internal.Provider;

public final class RouteProvider implements Factory<VisitsRepositoryImpl> {
  private final Provider<VisitsDao> sourceProvider;

  public RouteProvider(Provider<VisitsDao> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static RouteProvider create(Provider<VisitsDao> sourceProvider) {
    return new RouteProvider(sourceProvider);
  }

  public static VisitsRepositoryImpl instantiate(VisitsDao source) {
    return new VisitsRepositoryImpl(source);
  }

  @Override
  public VisitsRepositoryImpl get() {
    return instantiate(sourceProvider.get());
  }
}
