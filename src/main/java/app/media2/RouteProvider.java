package app.media2;

import app.data.dao.VisitsDao;

import Za.c_2;

import Za.f_2;

/**
 * Creates a new VisitsRepositoryImpl from the visits DAO on every get call and caches nothing.
 */
public final class RouteProvider implements c_2<VisitsRepositoryImpl> {
  private final f_2<VisitsDao> sourceProvider;

  public RouteProvider(f_2<VisitsDao> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static RouteProvider create(f_2<VisitsDao> sourceProvider) {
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
